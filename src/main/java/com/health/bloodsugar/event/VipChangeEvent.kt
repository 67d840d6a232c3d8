package com.health.bloodsugar.event

import com.health.bloodsugar.network.UserControl

/**
 * curVipType is not stored; only curIsVip (also read as isVip) and isBigChange are readable.
 */
class VipChangeEvent(
    val curIsVip: Boolean,
    curVipType: UserControl.VipType,
    val isBigChange: Boolean
) {
    val isVip: Boolean
        get() = curIsVip
}
