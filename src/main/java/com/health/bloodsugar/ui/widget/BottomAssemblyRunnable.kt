/*
 * Shows or hides a bottom panel. Type 0 reveals it and queues its slide-in, and any other type
 * hides it and reports the hidden state.
 */
package com.health.bloodsugar.ui.widget

import android.view.View
import com.health.bloodsugar.databinding.LayoutMainBottomAssemblyViewBinding
import com.health.bloodsugar.ext.dpToPx

class BottomAssemblyRunnable(private val binding: LayoutMainBottomAssemblyViewBinding, private val view:MainBottomAssemblyView, private val type:Int) :
    Runnable {
    override fun run() {
        if (type == 0) {
            binding.clContent.visibility = View.VISIBLE

            // Before layout the height is 0, so a 400dp offset is used to start the content below
            // its place.
            val defaultTranslationY = if (binding.clContent.height == 0) {
                400.dpToPx()
            } else {
                binding.clContent.height.toFloat()
            }

            binding.clContent.translationY = defaultTranslationY

            // Posting delays the animation until the offset set above has taken effect.
            view.post(AnimatorRunnable(binding, defaultTranslationY, view))
        } else {

            binding.clContent.visibility = View.INVISIBLE
            view.hideOrShowAction?.invoke(false)
            view.visibility = View.GONE
        }
    }
}
