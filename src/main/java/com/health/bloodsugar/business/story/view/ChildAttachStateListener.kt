package com.health.bloodsugar.business.story.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.utils.logDebug

/**
 * RecyclerView child attach state listener.
 *
 * Called when items are attached to the window.
 * Looks up the story id of the item at the attached position and passes it to the repository.
 */
class ChildAttachStateListener(
    private val recyclerView: RecyclerView,
    private val hor: StoryAssemblyViewHor
) : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Runs on every attach, so an item scrolled back into view is reported again.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        // Find the position of this child
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        logDebug("MusicAssemblyView position $position")
        // Get the story for this position
        val adapter = hor.adapter
        val battery = adapter?.data?.get(position)
        // Reports id 0 when the adapter, the item or its entity is null.
        val id = battery?.entity?.id ?: 0
        // Pass this story's id to the repository
        StoryRepository.cache.markShowed(id.toString())
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // No-op
    }
}
