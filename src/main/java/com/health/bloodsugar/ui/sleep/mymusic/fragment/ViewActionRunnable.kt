/*
 * Runs one deferred UI action chosen by type: it hides an ImageView, or turns off edit mode on a
 * collect or history adapter and redraws it. The view is cast to the class that its type implies,
 * so a mismatched pair throws ClassCastException. Any type other than 0 or 1, TYPE_CANCEL_LIST
 * included, takes the history-adapter branch.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import android.view.View
import android.widget.ImageView

class ViewActionRunnable(private val view: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            TYPE_HIDE_BT -> {
                (view as ImageView).visibility = View.GONE
            }
            TYPE_CANCEL_COLLECT -> {
                (view as MyMusicCollectFragment.RvAdapter).apply {
                    this.editMode = false
                    this.notifyDataSetChanged()
                }
            }
            else -> {
                (view as MyMusicHistoryFragment.RvAdapter).apply {
                    this.editMode = false
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val TYPE_HIDE_BT = 0
        const val TYPE_CANCEL_COLLECT = 1
        const val TYPE_CANCEL_LIST = 2
    }
}
