/*
 * Tab index, optional ArticlesType defaulting to null, and position defaulting to 0.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.data.ArticlesType

class MainSwitch(
    val tab: Int,
    val articlesType: ArticlesType? = null,
    val position: Int = 0
)
