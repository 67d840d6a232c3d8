/*
 * Applies each frame of a ValueAnimator to one property of the player bar's card, picked by code
 * modulo 8, so an expand code and the collapse code eight below it drive the same view. The
 * animated value must have the type its branch casts to: Int for heights, widths and margins,
 * Float for corner radii and text size, or the cast throws.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.ValueAnimator
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Applies one animated value of the card's expand (codes 8 to 15) or collapse (0 to 7, the same
 * property as code + 8) to the view it belongs to.
 */
class CardAnimatorUpdateListener(
    private val target: MusicPlayControlViewNew,
    private val code: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        val binding = target.binding
        // Example: codes 11 and 3 both give 3 and move the cover's top margin. A negative code
        // leaves a negative remainder in Kotlin, matches no branch, and its frames are ignored.
        when (code % 8) {
            // Layout params are assigned back after the change because setLayoutParams requests a
            // new layout; changing the object alone would not reach the screen.
            0 -> binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.also { it.height = value as Int }
            // Width and height take the same value, so the cover background stays square
            // throughout the animation.
            1 -> binding.iconBg.layoutParams = binding.iconBg.layoutParams.also {
                it.width = value as Int
                it.height = value
            }
            2 -> binding.iconBg.shapeAppearanceModel =
                binding.iconBg.shapeAppearanceModel.toBuilder().setAllCornerSizes(value as Float).build()
            3 -> binding.iconBg.layoutParams = (binding.iconBg.layoutParams as ConstraintLayout.LayoutParams)
                .also { it.topMargin = value as Int }
            4 -> binding.iconBg.layoutParams = (binding.iconBg.layoutParams as ConstraintLayout.LayoutParams)
                .also { it.leftMargin = value as Int }
            5 -> binding.infoLayout.layoutParams = (binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams)
                .also { it.marginEnd = value as Int }
            // The animated Float is read as a size in sp, not in pixels.
            6 -> binding.musicNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value as Float)
            // The main background and the music background get the same radius on every frame, so
            // their corners match throughout the change.
            7 -> {
                val radius = value as Float
                binding.mainBg.shapeAppearanceModel =
                    binding.mainBg.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
                binding.bgMusic.shapeAppearanceModel =
                    binding.bgMusic.shapeAppearanceModel.toBuilder().setAllCornerSizes(radius).build()
            }
        }
    }
}
