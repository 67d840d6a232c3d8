/*
 * Ad settings for five formats: open, interstitial, native, banner and rewarded. Each format has
 * an on/off flag, a list of places and a take-effect day. The defaults turn every format on, with
 * empty place lists and day 0.
 */
package com.health.bloodsugar.model

class AdShowSwitch(
        val open: Boolean = true,
        val openNewUser: Boolean = true,
        val openPlace: Array<String> = arrayOf(),
        val openTakeEffectDay: Int = 0,
        val inter: Boolean = true,
        val interPlace: Array<String> = arrayOf(),
        val interTakeEffectDay: Int = 0,
        val native: Boolean = true,
        val nativePlace: Array<String> = arrayOf(),
        val nativeTakeEffectDay: Int = 0,
        val banner: Boolean = true,
        val bannerPlace: Array<String> = arrayOf(),
        val bannerTakeEffectDay: Int = 0,
        val reward: Boolean = true,
        val rewardPlace: Array<String> = arrayOf(),
        val rewardTakeEffectDay: Int = 0
)
