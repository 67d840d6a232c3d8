// Stands in for a shrinker-named Yandex Mobile Ads internal that the app's AnimatorRunnable passes to ue0.q.
package com.yandex.mobile.ads.impl

class kg0
