/*
 * Forwards the visible range and the visible positions to optional callbacks. It then asks the
 * adapter to check ads for each visible position.
 */
package com.health.bloodsugar.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.callback.SimpleScrollStateCallback

internal class BaseDataAdapterVisibleItemsListener(
    private val itemsCallback: ((List<Int>) -> Unit)?,
    private val adapter: BaseDataAdapter<*>,
    private val recyclerView: RecyclerView?,
    private val scrollCallback: ((first: Int, last: Int) -> Unit)?,
) : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
    override fun onVisibleRangeChanged(firstVisibleItem: Int, lastVisibleItem: Int) {
        scrollCallback?.invoke(firstVisibleItem, lastVisibleItem)
    }

    override fun onVisibleItems(items: ArrayList<Int>, callByAdapter: Boolean) {
        itemsCallback?.invoke(items)

        // Example: with callByAdapter false, checkAdOnScroll false and checkAdOnAttach true, the
        // ad check is skipped. BaseDataAdapterChildAttachListener checks rows as they attach in
        // that setup.
        if (!callByAdapter && !adapter.checkAdOnScroll && adapter.checkAdOnAttach) {
            return
        }
        if (!adapter.checkAdEnabled) {
            return
        }
        items.forEach {
            // recyclerView may be null and is passed on as it is.
            adapter.checkADShow(it, recyclerView, callByAdapter)
        }
    }
}
