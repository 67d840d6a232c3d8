// Stands in for a shrinker-named Yandex Mobile Ads internal: with no ad shown there is nothing for q to move.
package com.yandex.mobile.ads.impl

object ue0 {
    @JvmStatic
    fun q(viewIds: HashSet<Int>, target: kg0, value: Float) {
    }
}
