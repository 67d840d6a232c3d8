/*
 * Noise list categories, each pairing a numeric id with a string resource for its label.
 */
package com.health.bloodsugar.network.entity.resp

import androidx.annotation.StringRes
import com.healthapplines.healthsense.bloodsugarhub.R

enum class NoiseCategory (val id:Int,@param:StringRes @get:StringRes val strId:Int){
    ALL(1, R.string.App_All),
    MIXES(2, R.string.App_Music2)
}
