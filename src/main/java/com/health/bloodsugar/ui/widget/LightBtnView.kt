/*
 * Draws a button with a light image that sweeps across it in a loop. Label, text size and minimum
 * width come from XML attributes when the view is built. The sweep starts one frame after the view
 * is attached. Each finished sweep resets the image to 0 and calls startAnimation() again.
 * Detaching cancels the animator, and the listener's cancelled flag then stops the loop.
 */
package com.health.bloodsugar.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.health.bloodsugar.R
import com.health.bloodsugar.databinding.LayoutLightBtnBinding

class LightBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var animator: ViewPropertyAnimator? = null

    val binding = LayoutLightBtnBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val DEFAULT_SIZE = 0
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LightBtnView, defStyleAttr, 0)
        // Index 1 of the LightBtnView styleable holds the label. A null or empty value keeps the
        // layout's own text.
        val textStr = typedArray.getString(1)
        val default = intArrayOf(android.R.attr.minWidth)
        val typedArrayMinWidth =
            context.obtainStyledAttributes(attrs, default)
        // android:minWidth is read on its own. A value of 0 means it was not set, and clBg keeps
        // its layout minimum.
        val minWidth = typedArrayMinWidth.getDimensionPixelSize(0, DEFAULT_SIZE)
        typedArrayMinWidth.recycle()

        if (minWidth != DEFAULT_SIZE) {
            binding.clBg.minWidth = minWidth
        }

        if (!textStr.isNullOrEmpty()) {
            binding.tvContent.text = textStr
        }
        // Index 2 holds a text size in pixels, falling back to 16dp converted to pixels. Because
        // the value is already in pixels, it is applied in PX so it is not scaled twice.
        val textSize = typedArray.getDimension(
            2,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
        )
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        typedArray.recycle()
    }

    fun startAnimation() {
        // animate() returns the view's own animator, so setListener replaces the listener from the
        // previous sweep.
        animator = binding.ivLight.animate()
        animator?.duration = 2200
        animator?.setListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                binding.ivLight.translationX = 0f
                startAnimation()
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                if (cancelled) return
                binding.ivLight.translationX = 0f
                startAnimation()
            }
        })
        // The image moves by the view width plus its own width, starting from the translation of 0
        // set before each restart.
        animator?.translationX(this.width.toFloat() + binding.ivLight.width.toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting delays the start until after layout, when both widths are known. Before layout
        // they may still be 0.
        post {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
