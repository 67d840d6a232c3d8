/*
 * Maps one weather condition, given as a main category string plus a finer description string, to
 * an icon drawable, a background drawable, a background color resource and a localized label. Each
 * of the four lookups matches main against the companion constants by exact, case-sensitive string
 * equality. Only the rain/drizzle and cloud branches of getResId and getMainDesc also look at
 * description. The isNight flag picks between dark and light variants, and a null or unrecognized
 * main falls to a cloud-style default. The lookups keep no state, so they can be called in any
 * order.
 */
package com.health.bloodsugar.network.news.entity

import android.content.Context
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * Both strings are nullable and are only read through when-branches, so a null main or description
 * matches no constant and takes that branch's default; no method here reads id.
 */
data class WeatherType(
    val id: Int = 0,
    val main: String?,
    val description: String?
) {
    /**
     * Values of main are capitalized (Clear, Rain, ...) while description values are lowercase
     * phrases, and a description is only checked inside the branch for its main category.
     */
    companion object {
        const val FEW_CLOUDS = "few clouds"
        const val SCATTERED_CLOUDS = "scattered clouds"
        const val BROKEN_CLOUDS = "broken clouds"
        const val OVERCAST_CLOUDS = "overcast clouds"
        const val CLEAR = "Clear"
        const val SQUALL = "Squall"
        const val THUNDERSTORM = "Thunderstorm"
        const val RAIN = "Rain"
        const val DRIZZLE = "Drizzle"
        const val ASH = "Ash"
        const val FOG = "Fog"
        const val DUST = "Dust"
        const val HAZE = "Haze"
        const val MIST = "Mist"
        const val SAND = "Sand"
        const val SNOW = "Snow"
        const val SMOKE = "Smoke"
        const val TORNADO = "Tornado"
        const val CLOUDS = "Clouds"

        /**
         * These rain descriptions are checked under both RAIN and DRIZZLE; the last four name
         * kinds of shower rain and get their own icon and label.
         */
        const val EXTREME_RAIN = "extreme rain"
        const val LIGHT_RAIN = "light rain"
        const val HEAVY_INTENSITY_RAIN = "heavy intensity rain"
        const val FREEZING_RAIN = "freezing rain"
        const val VERY_HEAVY_RAIN = "very heavy rain"
        const val MODERATE_RAIN = "moderate rain"
        const val RAGGED_SHOWER_RAIN = "ragged shower rain"
        const val SHOWER_RAIN = "shower rain"
        const val LIGHT_INTENSITY_SHOWER_RAIN = "light intensity shower rain"
        const val HEAVY_INTENSITY_SHOWER_RAIN = "heavy intensity shower rain"
    }

    /**
     * Returns the condition icon; only CLEAR, FEW_CLOUDS and an unrecognized cloud description
     * change with isNight, and every other branch gives the same icon day or night. Example: main
     * "Rain" with description "shower rain" gives svg_weather_clound_day, while "Drizzle" with an
     * unknown description gives svg_weather_big_rain.
     */
    fun getResId(isNight: Boolean): Int {
        val lightClearResId = R.drawable.svg_weather_light_sunny
        return when (main) {
            CLEAR -> if (isNight) R.drawable.svg_weather_dark_sunny else lightClearResId
            RAIN, DRIZZLE -> when (description) {
                EXTREME_RAIN, LIGHT_RAIN, HEAVY_INTENSITY_RAIN, FREEZING_RAIN, VERY_HEAVY_RAIN, MODERATE_RAIN -> {
                    R.drawable.svg_weather_big_rain
                }
                RAGGED_SHOWER_RAIN, SHOWER_RAIN, LIGHT_INTENSITY_SHOWER_RAIN, HEAVY_INTENSITY_SHOWER_RAIN -> {
                    R.drawable.svg_weather_clound_day
                }
                else -> R.drawable.svg_weather_big_rain
            }
            // Example: main "Clouds" with "few clouds" at night gives
            // svg_weather_dark_sunny_clound; "scattered clouds" gives the light variant even at
            // night, and "broken clouds" and "overcast clouds" share one icon.
            CLOUDS -> when (description) {
                FEW_CLOUDS -> if (isNight) R.drawable.svg_weather_dark_sunny_clound else R.drawable.svg_weather_light_sunny_clound
                SCATTERED_CLOUDS -> R.drawable.svg_weather_light_sunny_clound
                BROKEN_CLOUDS -> R.drawable.svg_weather_clound_day
                OVERCAST_CLOUDS -> R.drawable.svg_weather_clound_day
                else -> if (isNight) R.drawable.svg_weather_dark_sunny_clound else R.drawable.svg_weather_light_sunny_clound
            }
            TORNADO -> R.drawable.svg_weather_tornado
            // Smoke, haze, mist and fog share the mid-fog icon, and sand, dust and ash share the
            // sandstorm icon; an unknown or null main gets the light sunny-cloud icon whatever
            // isNight is.
            SMOKE -> R.drawable.svg_weather_mid_fog
            HAZE -> R.drawable.svg_weather_mid_fog
            SAND -> R.drawable.svg_weather_sandstorm
            DUST -> R.drawable.svg_weather_sandstorm
            MIST -> R.drawable.svg_weather_mid_fog
            SNOW -> R.drawable.svg_weather_mid_snow
            ASH -> R.drawable.svg_weather_sandstorm
            THUNDERSTORM -> R.drawable.svg_weather_thunderstorm
            SQUALL -> R.drawable.svg_weather_fierce_wind
            FOG -> R.drawable.svg_weather_mid_fog
            else -> R.drawable.svg_weather_light_sunny_clound
        }
    }

    /**
     * Returns the background drawable; unlike getResId it ignores description, and every branch,
     * including the default, has a dark and light pair. SQUALL reuses the tornado backgrounds.
     */
    fun getBgResId(isNight: Boolean): Int {
        val lightClearResId = R.drawable.weather_bg_light_sunny
        return when (main) {
            CLEAR -> if (isNight) R.drawable.weather_bg_dark_sunny else lightClearResId
            RAIN, DRIZZLE -> if (isNight) R.drawable.weather_bg_dark_rain else R.drawable.weather_bg_light_rain
            CLOUDS -> if (isNight) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
            DUST -> if (isNight) R.drawable.weather_bg_dark_sandstorm else R.drawable.weather_bg_light_sandstorm
            SAND -> if (isNight) R.drawable.weather_bg_dark_sandstorm else R.drawable.weather_bg_light_sandstorm
            ASH -> if (isNight) R.drawable.weather_bg_dark_sandstorm else R.drawable.weather_bg_light_sandstorm
            SMOKE -> if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
            MIST -> if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
            HAZE -> if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
            FOG -> if (isNight) R.drawable.weather_bg_dark_fog else R.drawable.weather_bg_light_fog
            SNOW -> if (isNight) R.drawable.weather_bg_dark_snow else R.drawable.weather_bg_light_snow
            THUNDERSTORM -> if (isNight) R.drawable.weather_bg_dark_thunderstorm else R.drawable.weather_bg_light_thunderstorm
            SQUALL -> if (isNight) R.drawable.weather_bg_dark_tornado else R.drawable.weather_bg_light_tornado
            TORNADO -> if (isNight) R.drawable.weather_bg_dark_tornado else R.drawable.weather_bg_light_tornado
            else -> if (isNight) R.drawable.weather_bg_dark_cloudy else R.drawable.weather_bg_light_cloudy
        }
    }

    /**
     * Groups categories the same way as getBgResId, so a background drawable and its color always
     * fall in the same category; the default uses the cloud colors.
     */
    fun getBgColorId(isNight: Boolean): Int {
        val lightClearColorId = R.color.color_weather_sunny
        return when (main) {
            CLEAR -> if (isNight) R.color.color_weather_dark_clear else lightClearColorId
            RAIN, DRIZZLE ->
                if (isNight) R.color.color_weather_dark_rain else R.color.color_weather_light_rain
            CLOUDS ->
                if (isNight) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
            DUST ->
                if (isNight) R.color.color_weather_dark_sandstorm else R.color.color_weather_light_sandstorm
            SAND ->
                if (isNight) R.color.color_weather_dark_sandstorm else R.color.color_weather_light_sandstorm
            ASH ->
                if (isNight) R.color.color_weather_dark_sandstorm else R.color.color_weather_light_sandstorm
            SMOKE ->
                if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
            MIST ->
                if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
            HAZE ->
                if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
            FOG ->
                if (isNight) R.color.color_weather_dark_fog else R.color.color_weather_light_fog
            SNOW ->
                if (isNight) R.color.color_weather_dark_snow else R.color.color_weather_light_snow
            THUNDERSTORM ->
                if (isNight) R.color.color_weather_dark_thunderstorm else R.color.color_weather_light_thunderstorm
            SQUALL ->
                if (isNight) R.color.color_weather_dark_tornado else R.color.color_weather_light_tornado
            TORNADO ->
                if (isNight) R.color.color_weather_dark_tornado else R.color.color_weather_light_tornado
            else ->
                if (isNight) R.color.color_weather_dark_cloud else R.color.color_weather_light_cloud
        }
    }

    // 获取天气的主要描述（详细）
    fun getMainDesc(context: Context): String = when (main) {
        // Labels come through the given Context, so they follow that context's locale; isNight
        // plays no part here.
        CLEAR -> {
            context.getString(R.string.App_Weather_Clear)
        }
        // Same description split as getResId: the four shower phrases get the shower-rain label,
        // and any other rain or drizzle description, null included, gets the plain rain label.
        RAIN, DRIZZLE -> when (description) {
            EXTREME_RAIN, LIGHT_RAIN, HEAVY_INTENSITY_RAIN, FREEZING_RAIN, VERY_HEAVY_RAIN, MODERATE_RAIN -> {
                context.getString(R.string.App_Weather_Rain)
            }
            RAGGED_SHOWER_RAIN, SHOWER_RAIN, LIGHT_INTENSITY_SHOWER_RAIN, HEAVY_INTENSITY_SHOWER_RAIN -> {
                context.getString(R.string.App_Weather_ShowerRain)
            }
            else -> context.getString(R.string.App_Weather_Rain)
        }
        CLOUDS -> when (description) {
            FEW_CLOUDS -> context.getString(R.string.App_Weather_FewClouds)
            SCATTERED_CLOUDS -> context.getString(R.string.App_Weather_ScatteredClouds)
            BROKEN_CLOUDS -> context.getString(R.string.App_Weather_BrokenClouds)
            // Overcast shares the broken-clouds label; an unknown cloud description gets the
            // few-clouds label, whereas an unknown main gets the scattered-clouds label below.
            OVERCAST_CLOUDS -> context.getString(R.string.App_Weather_BrokenClouds)
            else -> context.getString(R.string.App_Weather_FewClouds)
        }
        TORNADO -> context.getString(R.string.App_Weather_Tornado)
        // Label groups differ from the icon groups: smoke and haze read as haze, mist and fog as
        // fog, and dust, sand and ash as dust.
        SMOKE -> context.getString(R.string.App_Weather_Haze)
        HAZE -> context.getString(R.string.App_Weather_Haze)
        DUST -> context.getString(R.string.App_Weather_Dust)
        SAND -> context.getString(R.string.App_Weather_Dust)
        MIST -> context.getString(R.string.App_Weather_Fog)
        SNOW -> context.getString(R.string.App_Weather_Snow)
        ASH -> context.getString(R.string.App_Weather_Dust)
        THUNDERSTORM -> context.getString(R.string.App_Weather_Thunderstorm)
        SQUALL -> context.getString(R.string.App_Weather_Squall)
        FOG -> context.getString(R.string.App_Weather_Fog)
        else -> context.getString(R.string.App_Weather_ScatteredClouds)
    }
}
