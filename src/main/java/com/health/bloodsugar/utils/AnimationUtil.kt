/*
 * Starts view animations with fixed durations and interpolators, and each one begins as soon as it
 * is built. Only the endless rotation hands back its animator, because that is the only one a
 * caller must stop. No state is kept between calls.
 */
package com.health.bloodsugar.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView

object AnimationUtil {

    fun animateAlpha(
        view: View, fromAlpha: Float, toAlpha: Float, onEnd : ((Animator) -> Unit)? = null
    ) {
        // The property is named as a string and driven through the view's alpha setter for 500 ms;
        // onEnd runs from onAnimationEnd, which also fires after a cancel.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha)
        alpha.duration = 500
        alpha.addListener( object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        alpha.start()
    }

    fun startRotation(view: ShapeableImageView): ObjectAnimator {
        // Starts at the current angle folded into (-360, 360) and turns one full circle from
        // there, so a restart continues from where the view sits; rotation 450 runs 90 to 450, and
        // -30 runs -30 to 330.
        val rotationAnim = ObjectAnimator.ofFloat(
            view, "rotation", view.rotation % 360, 360f + view.rotation % 360
        )
        rotationAnim.apply {
            // One turn every 4000 ms at constant speed, repeating until the returned animator is
            // cancelled.
            duration = 4000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        rotationAnim.start()
        return rotationAnim
    }

    // 缩放弹跳
    fun playScaleBounce(v: View) {
        // Springs the scale toward 1 from the view's current scale, so there is no visible bounce
        // unless the caller first sets a different scale; X and Y run as separate springs with the
        // same soft, bouncy settings.
        val scaleX = SpringAnimation(v, DynamicAnimation.SCALE_X, 1f).apply {
            spring.stiffness = SpringForce.STIFFNESS_LOW
            spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        }
        scaleX.start()
        scaleX.addEndListener(null)

        val scaleY = SpringAnimation(v, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.stiffness = SpringForce.STIFFNESS_LOW
            spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        }
        scaleY.start()
    }

    fun animateTranslationY(
        view: LottieAnimationView,
        translationYs: FloatArray,
        updateListener: ValueAnimator.AnimatorUpdateListener? = null,
        listener: AnimatorListenerAdapter? = null
    ) {
        // The values are keyframes spread evenly over 1000 ms. The listeners are attached before
        // start, so they receive the start callback and the first frame.
        val animator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *translationYs)
        animator.apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            updateListener?.let { this.addUpdateListener(it) }
            listener?.let { this.addListener(it) }
            start()
        }
    }

}
