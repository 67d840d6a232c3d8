/*
 * Runs an ad check for each row as it attaches, when the adapter has both checkAdOnAttach and
 * checkAdEnabled on. It clears the tag of rows that detach.
 */
package com.health.bloodsugar.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class BaseDataAdapterChildAttachListener(
    private val adapter: BaseDataAdapter<*>,
    private val recyclerView: RecyclerView,
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        if (adapter.checkAdOnAttach && adapter.checkAdEnabled) {
            // The position is RecyclerView.NO_POSITION when the view has no adapter position.
            adapter.checkADShow(
                recyclerView.getChildAdapterPosition(view),
                recyclerView,
                false
            )
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view?.tag = null
    }
}
