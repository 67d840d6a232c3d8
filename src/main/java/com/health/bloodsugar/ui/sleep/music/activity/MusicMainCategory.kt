/*
 * Defines the relaxing-audio tabs in declaration order, each paired with the string resource that
 * titles it; ordinals follow this order.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import androidx.annotation.StringRes
import com.healthapplines.healthsense.bloodsugarhub.R

/** The tabs of the relaxing-audio page; titleRes is also the key its pages ask the ad check with. */
enum class MusicMainCategory(@StringRes val titleRes: Int) {
    MY_MUSIC(R.string.App_Mine),
    WHITE_NOISE(R.string.App_Music1),
    AIDS_MUSIC(R.string.App_Home_Aids_Music),
    MEDITATION(R.string.App_Test7),
    STORY(R.string.App_Home_Aids_Story),
    DREAM(R.string.App_Dream)
}
