/*
 * Image view that shrinks to 90% scale when pressed or focused, and passes itself to
 * AnimationUtil.playScaleBounce on release or focus loss. setPressed and onFocusChanged both call
 * super first and then route the new state into setTint. The 150 ms shrink sets running until its
 * end callback clears it. A release that arrives while running is still true waits 80 ms before
 * the bounce; otherwise the bounce is posted with no delay.
 */
package com.health.bloodsugar.ui.widget.spring

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.health.bloodsugar.utils.AnimationUtil

class ImageSpringButton : AppCompatImageView {
    companion object {
        fun applyTintAnimation(view: ImageSpringButton) {
            AnimationUtil.playScaleBounce(view)
        }
    }

    constructor(context: Context):super(context)
    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttr:Int):super(context,attributeSet,defaultStyleAttr)

    /**
     * Applied to both axes, so a 100 px wide view shrinks to 90 px.
     */
    private val pressedScale = 0.9f
    var running = false
    private fun setTint(pressed: Boolean) {
        if (pressed) {
            // Stops any animation in progress so the new shrink starts from the current scale.
            animate().cancel()
            running = true
            animate().setDuration(150).scaleX(pressedScale).scaleY(pressedScale)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Clearing the flag here makes a later release post its bounce with a 0 ms
                        // delay.
                        running = false
                    }
                }).start()
        } else {
            // Give a still running press animation a moment before springing back
            postDelayed({ applyTintAnimation(this) },if (running) 80 else 0)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setTint(gainFocus)
    }
    /**
     * Both touch presses and focus changes lead to the same animation path.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setTint(pressed)
    }
}
