package com.health.bloodsugar.business.story.view

import android.view.View
import com.health.bloodsugar.business.story.view.StoryAssemblyViewHor.ListData

/**
 * Runnable that updates the list and adjusts visibility.
 * Scheduled via binding.root.post { }.
 */
class ListUpdateRunnable(
    private val hor: StoryAssemblyViewHor,
    private val items: List<ListData>
) : Runnable {
    /**
     * Runs on the UI thread after post, so the adapter and visibility change there.
     */
    override fun run() {
        // Pass the items to the adapter
        hor.adapter?.setList(items)
        // Set visibility
        val view = hor.binding.root
        // An empty list hides the whole view and frees its space.
        view.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
