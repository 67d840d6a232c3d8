/*
 * Pairs an optional sleep material with the view type that picks its holder.
 */
package com.health.bloodsugar.ui.sleep.bg.adapter

import com.health.bloodsugar.dp.table.SleepMaterialEntity

data class BannerDataBean(val bean: SleepMaterialEntity?, val viewType: Int)
