package com.health.bloodsugar.business.pay

import android.os.Handler
import android.os.Looper

object PayRepairUtil {
    /**
     * Plain HashSet, not thread-safe; confine access to one thread.
     */
    val repairedKeys = HashSet<String>()
    val mainHandler = Handler(Looper.getMainLooper())
}
