package com.health.bloodsugar.event

import com.health.bloodsugar.data.ArticlesType

/**
 * @Description:报告tab切换事件
 */
class TrackerSwitch(val tab: ArticlesType)
