package com.health.bloodsugar.ui.news

import android.view.View
import com.health.bloodsugar.databinding.ActivityNewsOriginalBinding
import com.health.bloodsugar.databinding.LayoutNewsDetailsVideoBinding

// Runs one of several deferred UI tasks on the given target, chosen by id
class NewsTaskRunnable(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        // id selects both the task and the type target must have; a target of another type throws
        // ClassCastException. Any id outside 1–4 expects an ActivityNewsOriginalBinding.
        when (id) {
            1, 3 -> {
                target as NewsDetailsActivity
                target.refreshDetail()
            }
            2 -> {
                target as LayoutNewsDetailsVideoBinding
                target.ivImage.visibility = View.GONE
            }
            4 -> {
                target as NewsFragment
                target.binding?.ivToTop?.visibility = View.GONE
            }
            else -> {
                target as ActivityNewsOriginalBinding
                target.tvMore.alpha = 1f
            }
        }
    }
}
