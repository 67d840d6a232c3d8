/*
 * Wraps SimpleScrollStateCallback. createScrollListener builds a listener that the caller must add
 * to the list, and release removes the last listener built and drops the list.
 */
package com.health.bloodsugar.callback

import androidx.recyclerview.widget.RecyclerView

/** Tells callback which list positions became visible after each scroll. */
class ExposureTracker(recyclerView: RecyclerView, callback: Callback) {

    abstract class Callback : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
        abstract fun onVisibleItems(visibleItems: ArrayList<Int>)

        /**
         * The callByAdapter flag is dropped, so subclasses implement only the one-argument
         * version.
         */
        override fun onVisibleItems(items: ArrayList<Int>, callByAdapter: Boolean) = onVisibleItems(items)
    }

    private var recyclerView: RecyclerView? = recyclerView
    private val scrollCallback = SimpleScrollStateCallback(recyclerView, callback)
    private var listener: RecyclerView.OnScrollListener? = null

    /**
     * Each call builds a new listener but remembers only the latest, so release removes only that
     * one.
     */
    fun createScrollListener(): RecyclerView.OnScrollListener =
        scrollCallback.newScrollCallback().also { listener = it }

    /** Stops listening to the list. */
    fun release() {
        listener?.let { recyclerView?.removeOnScrollListener(it) }
        listener = null
        recyclerView = null
    }
}
