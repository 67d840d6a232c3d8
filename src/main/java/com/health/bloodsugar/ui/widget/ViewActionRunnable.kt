/*
 * Runs a posted view action: type 0 starts a LightBtnView animation, and other types set a
 * TouchCircleView's progress to 100. A view of the wrong type fails the cast.
 */
package com.health.bloodsugar.ui.widget

import android.view.View

class ViewActionRunnable(private val view: View, private val type:Int):Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (view as LightBtnView).startAnimation()
            }

            else -> {
                (view as TouchCircleView).setProgress(100f)
            }
        }
    }

}
