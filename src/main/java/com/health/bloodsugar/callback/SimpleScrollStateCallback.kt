/*
 * Finds the first and last visible adapter positions from a linear or staggered-grid layout
 * manager and reports them to the listener, first as a range and then as a list of every position
 * in between. Scroll reports come only from the listener that newScrollCallback returns, after the
 * caller adds it to the RecyclerView. Each listener step hands the list to the next one by
 * default, so overriding an early step without calling super stops the later ones.
 */
package com.health.bloodsugar.callback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Reports the adapter positions that are on screen whenever a RecyclerView stops scrolling, or
 * when asked through checkVisibleItems.
 */
open class SimpleScrollStateCallback(
    private val recyclerView: RecyclerView,
    private val listener: SimpleVisibleItemsListener,
) {
    /** The report arrives first in onVisibleItems, whose default hands it on down the chain. */
    abstract class SimpleVisibleItemsListener {
        open fun onVisibleRangeChanged(firstVisibleItem: Int, lastVisibleItem: Int) {}
        open fun onVisibleItems(items: ArrayList<Int>, callByAdapter: Boolean) = onItemsVisible(items, callByAdapter)
        /**
         * The flag passes down the chain unchanged, so visible here and firstTime next both hold
         * the callByAdapter value.
         */
        open fun onItemsVisible(visibleItems: ArrayList<Int>, visible: Boolean) = onVisibleItemsChanged(visibleItems, visible)
        open fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, firstTime: Boolean) {}
    }

    /** Computes the visible range now; callByAdapter tells the listener that no scroll caused it. */
    fun checkVisibleItems(callByAdapter: Boolean) {
        val lm = recyclerView.layoutManager ?: return
        val first: Int
        val last: Int
        when (lm) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                // A staggered grid gives one position per span. The smallest first and the largest
                // last cover every span, e.g. firsts [3, 4] and lasts [7, 8] give 3 to 8.
                first = lm.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
                last = lm.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            }
            else -> return
        }
        // NO_POSITION is -1, so an empty list or one with no visible child reports nothing, and
        // the listener never receives an empty list.
        if (first < 0 || last < first) return
        listener.onVisibleRangeChanged(first, last)
        // The list is built fresh on each call and includes both ends, e.g. 3 to 6 gives [3, 4, 5,
        // 6].
        listener.onVisibleItems(ArrayList((first..last).toList()), callByAdapter)
    }

    fun emitVisibleItems(callByAdapter: Boolean) = checkVisibleItems(callByAdapter)

    fun newScrollCallback(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling are ignored, so a fling is reported once, when it stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) checkVisibleItems(false)
        }
    }
}
