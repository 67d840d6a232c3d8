/*
 * Press-and-hold variant of CircleProgressView. A touch down reports onPress and schedules
 * progressRunnable to run after 500 ms. Lifting or cancelling removes that runnable, stops
 * progressAnimator, resets the progress to 0, redraws and reports onCancel. Detaching also removes
 * the pending runnable.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class TouchCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultCode
) : CircleProgressView(context, attrs, defStyleAttr) {

    companion object {
        const val defaultCode = 0
    }

    interface IPress {
        fun onPress()

        fun onCancel()
    }

    var iPress: IPress? = null

    /**
     * Created once, so removeCallbacks matches the same instance that postDelayed queued.
     */
    private val progressRunnable = ViewActionRunnable(this, 1)

    val progressHandler: Runnable get() = progressRunnable

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(progressHandler)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_DOWN -> {
                iPress?.onPress()
                // A release within 500 ms removes the runnable before it runs.
                postDelayed(progressHandler, 500)
            }
            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP -> {
                removeCallbacks(progressHandler)
                if (progressAnimator?.isRunning == true) progressAnimator?.cancel()
                progressAnimator?.removeAllListeners()
                currentProgress = 0f
                this.invalidate()
                iPress?.onCancel()
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true  // intercept event
    }
}
