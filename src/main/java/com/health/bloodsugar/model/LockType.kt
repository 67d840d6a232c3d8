/*
 * Lock kinds with an icon resource and an optional background; SKIP uses 0 and null.
 */
package com.health.bloodsugar.model

import com.healthapplines.healthsense.bloodsugarhub.R

enum class LockType(val resId: Int, val background: Int? = null) {
    SKIP(0),
    VIP(R.drawable.svg_vip_moon_2, R.drawable.bg_vip_lock),
    AD(R.drawable.svg_icon_lock, R.drawable.bg_lock)
}
