/*
 * Holds one constellation entry, made of its index and whether it is selected. A title string and
 * a drawable resource are derived from the index on every read.
 */
package com.health.bloodsugar.ui.horoscope

import com.health.bloodsugar.ext.getString2
import com.healthapplines.healthsense.bloodsugarhub.R

data class ConstellationBean(
    val index: Int,
    var isSelect: Boolean,
) {
    /**
     * Indices 1 to 11 map to App_Horoscope3 through App_Horoscope13, so index n uses
     * App_Horoscope(n+2); every other index gets App_Horoscope14.
     */
    val title
        get() = getString2(
            when (index) {
                1 -> R.string.App_Horoscope3
                2 -> R.string.App_Horoscope4
                3 -> R.string.App_Horoscope5
                4 -> R.string.App_Horoscope6
                5 -> R.string.App_Horoscope7
                6 -> R.string.App_Horoscope8
                7 -> R.string.App_Horoscope9
                8 -> R.string.App_Horoscope10
                9 -> R.string.App_Horoscope11
                10 -> R.string.App_Horoscope12
                11 -> R.string.App_Horoscope13
                else -> R.string.App_Horoscope14
            }
        )
    val iconRes
        get() = when (index) {
            1 -> R.drawable.svg_constellation_aries
            2 -> R.drawable.svg_constellation_taurus
            3 -> R.drawable.svg_constellation_gemini
            4 -> R.drawable.svg_constellation_cancer
            5 -> R.drawable.svg_constellation_leo
            6 -> R.drawable.svg_constellation_virgo
            7 -> R.drawable.svg_constellation_libra
            8 -> R.drawable.svg_constellation_scorpio
            9 -> R.drawable.svg_constellation_sagittarius
            10 -> R.drawable.svg_constellation_capricorn
            11 -> R.drawable.svg_constellation_aquarius
            else -> R.drawable.svg_constellation_pisces
        }
}
