/*
 * When run, hides one of three layouts on the answer screen: index 0 hides layoutTwo, 1 hides
 * layoutThree, and any other value hides layoutOne.
 */
package com.health.bloodsugar.business.answer.ui

import android.view.View
import com.health.bloodsugar.databinding.ActivityAnswerBinding

class HideViewRunnable(private val binding: ActivityAnswerBinding, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> binding.layoutTwo.root.visibility = View.GONE
            1 -> binding.layoutThree.root.visibility = View.GONE
            else -> binding.layoutOne.root.visibility = View.GONE
        }
    }
}
