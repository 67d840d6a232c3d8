package com.health.bloodsugar.ui.sleep

import com.health.bloodsugar.ui.base.BaseViewModel

/** View model of [HomeSleepFragment]; its pages load their own data. */
class HomeSleepViewModel : BaseViewModel()
