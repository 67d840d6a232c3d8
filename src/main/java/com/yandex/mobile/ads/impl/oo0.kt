/*
 * Maps the ad's b() items through rc.d and keeps the distinct mo0 results.
 */
package com.yandex.mobile.ads.impl

object oo0 {

    @JvmStatic
    fun a(nativeAd: xu0): Set<mo0> {
        return nativeAd.b()
            .map(rc::d)
            .filterIsInstance<mo0>()
            .toSet()
    }
}
