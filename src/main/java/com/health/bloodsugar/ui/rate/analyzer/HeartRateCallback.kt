package com.health.bloodsugar.ui.rate.analyzer

/**
 * RateAnalyzer both implements this and forwards each event to its own callback.
 */
interface HeartRateCallback {
    /** 表示手指是否在捕捉区域放好的状态 */
    fun onPressStateChanged(pressed: Boolean)
    /** 表示正在捕捉。 value为当前测量的心率 */
    fun onUpdate(value: Int)
    /** 报告测量结束。 value为测量的最终心率 */
    fun onAnalyzerEnd(value: Int)
    /** 向UI报告进度 */
    fun onProgress(value: Int)
    /** 向UI报告正在运行的状态 */
    fun onRunningState()
}
