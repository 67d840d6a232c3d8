/*
 * Runnable that sets the width of the holder's cv_root view to widthRef.element, read only when it
 * runs, so the ref can be filled after construction.
 */
package com.health.bloodsugar.ui.recipe.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlin.jvm.internal.Ref

internal class CardWidthRunnable(
    private val view: View,
    private val holder: BaseViewHolder,
    private val widthRef: Ref.IntRef
) : Runnable {
    override fun run() {
        val cvRoot = holder.getView<View>(R.id.cv_root)
        val lp = cvRoot.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = widthRef.element
        // Reassigning layoutParams makes the view request a new layout; editing lp alone would not
        // take effect.
        cvRoot.layoutParams = lp
    }
}
