package com.health.bloodsugar.ui.rate

import com.health.bloodsugar.ui.base.BaseViewModel

/**
 * 心率页子类
 */
class HeartRateChildActivity : HeartRateActivity<BaseViewModel>()
