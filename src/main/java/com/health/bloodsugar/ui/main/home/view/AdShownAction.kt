/*
 * Runs once a reward ad has been shown: it stores the current time under a key built from the
 * noise id, redraws that row, and then reports success to the callback.
 */
package com.health.bloodsugar.ui.main.home.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.utils.MMKVUtils

internal class AdShownAction(private val data: NoiseData, private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        MMKVUtils.putLong("key_noise_all_ad_show_time_" + data.id, System.currentTimeMillis())
        adapter.notifyItemChanged(position)
        callback(true)
    }
}
