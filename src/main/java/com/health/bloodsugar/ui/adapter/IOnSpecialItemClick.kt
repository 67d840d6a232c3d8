/*
 * Callback for clicks on a row's child views; it receives the adapter weakly, the clicked view's
 * id, the row's holder and its item.
 */
package com.health.bloodsugar.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/** Click on a registered child view (clId) of a row. */
interface IOnSpecialItemClick<VH : BaseViewHolder, T> {
    fun onSpecialClick(ref: WeakReference<BaseQuickAdapter<T, VH>>, clId: Int, holder: VH, data: T)
}
