/*
 * Runs the expand and collapse transitions of a MusicPlayControlViewNew card, plus a few small
 * follow-up actions, from one Runnable whose integer kind picks the branch. Kind 0 measures the
 * card parts, builds fifteen or sixteen animators and plays them together, with
 * ExpandAnimatorListener on the whole set. Kind 2 builds the reverse set and attaches
 * CollapseAnimatorListener to the root-height animator only. Both branches read, and may write,
 * the view's cached cardHeight, so the two directions line up only while they use the same dp
 * offsets. Kinds 3 to 5 clear isAnimating, kind 1 resets the seek bar thumb, and any other kind
 * calls target as a plain function.
 */
package com.health.bloodsugar.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * target is typed Any because one class serves two shapes. Kinds 0 to 5 cast it to
 * MusicPlayControlViewNew, and every other kind invokes it as a no-argument function. A mismatched
 * pair is not caught here and only fails with ClassCastException when run() executes.
 */
class CardTransitionRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Each run() does one thing chosen by kind and keeps no state between runs. Running the
        // same instance again rebuilds every animator from the view's current values.
        when (kind) {
            0 -> {
                // expand
                target as MusicPlayControlViewNew
                // cardHeight is cached on the view, and only a value of zero or less triggers a
                // new measure. An already positive value is reused without remeasuring.
                if (target.cardHeight <= 0) {
                    // UNSPECIFIED on both axes lets controlTop report its natural content height,
                    // whatever the parent's current bounds are.
                    target.binding.controlTop.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    target.cardHeight = target.binding.controlTop.measuredHeight
                }
                // Falls back to ConvertUtils.dp2px(62f) when the unconstrained measure still yields
                // zero, so the height animation never starts from 0.
                if (target.cardHeight <= 0) {
                    target.cardHeight = ConvertUtils.dp2px(62f)
                }
                // A local copy keeps one fixed value for every animator range built below, even if
                // the view's field is written again later.
                val cardHeight = target.cardHeight
                // controlBottom is made visible before it is measured and animated. Its alpha
                // animator starts it at 0, so it shows only as that fade proceeds.
                target.binding.controlBottom.visibility = View.VISIBLE
                target.binding.controlBottom.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                // This is controlBottom's full content height, the amount the root grows by on top
                // of the fixed 14 dp gap and the 30 dp card growth.
                val controlBottomHeight = target.binding.controlBottom.measuredHeight

                // For illustration, treat each ConvertUtils.dp2px value as its argument. With
                // cardHeight 62 and controlBottom 100, contentHeight is 62 + 100 + 14 = 176.
                // endHeight adds the 80 - 50 growth of heightAnim, giving 206.
                val contentHeight = cardHeight + controlBottomHeight + ConvertUtils.dp2px(14f)
                val endHeight = contentHeight + ConvertUtils.dp2px(80f) - ConvertUtils.dp2px(50f)
                // The root height runs from the collapsed cardHeight to endHeight. Collapse
                // derives its end by subtracting the same three amounts from the live rootLayout
                // height, so changing one offset here needs the matching change there.
                val rootHeightAnim = ValueAnimator.ofInt(cardHeight, endHeight).apply {
                    // All size and position animators share 300 ms and DecelerateInterpolator, so
                    // they move in step. With the default factor the interpolator maps t to 1 - (1
                    // - t)^2, so at 150 ms every value is already 75 percent of the way.
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            8
                        )
                    )
                }

                // This runs from 50 dp to 80 dp, the same 30 dp that endHeight adds on top of
                // contentHeight. Collapse reverses it with cardExpandHeight.
                val heightAnim = ValueAnimator.ofInt(
                    ConvertUtils.dp2px(50f),
                    ConvertUtils.dp2px(80f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            9
                        )
                    )
                }

                // This eases from 25 dp down to 14 dp, the same 14 dp that contentHeight adds.
                // Collapse's cardExpandMarginTop runs it back up to 25 dp.
                val marginAnim = ValueAnimator.ofFloat(
                    ConvertUtils.dp2px(25f).toFloat(), ConvertUtils.dp2px(14f).toFloat()
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            10
                        )
                    )
                }

                // Starts from the current margin and adds ConvertUtils.dp2px(14f). Collapse subtracts
                // the same amount, so the two must stay paired or the margin drifts on every
                // cycle.
                val iconTopAnim = ValueAnimator.ofInt(
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).topMargin,
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).topMargin + ConvertUtils.dp2px(14f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            11
                        )
                    )
                }

                // Relative shift of ConvertUtils.dp2px(12f), undone by the collapse branch. The same
                // pairing rule applies.
                val iconStartAnim = ValueAnimator.ofInt(
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).leftMargin,
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).leftMargin + ConvertUtils.dp2px(12f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            12
                        )
                    )
                }

                // coverAlpha is always built but joins the set only when players exist. Otherwise
                // the cover's alpha is left as it was.
                val coverAlpha = ObjectAnimator.ofFloat(target.binding.icon, "alpha", 0f, 1f).apply {
                    duration = 200
                    interpolator = DecelerateInterpolator()
                }

                // The mask fades out over the same 200 ms and with the same interpolator as the
                // cover fades in. When both run, their alphas add up to 1 at every frame.
                val iconMaskAlpha =
                    ObjectAnimator.ofFloat(target.binding.iconMask, "alpha", 1f, 0f).apply {
                        duration = 200
                        interpolator = DecelerateInterpolator()
                    }

                // Starts from infoLayout's current marginEnd, not a top margin. Collapse moves it
                // back to ConvertUtils.dp2px(134f).
                val infoTopMarginAnim = ValueAnimator.ofInt(
                    (target.binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams).marginEnd,
                    ConvertUtils.dp2px(20f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            13
                        )
                    )
                }
                // The title size values are plain numbers with no dp conversion, unlike the
                // margins around them. Collapse runs the same pair in reverse, 16 to 14.
                val titleFontSizeAnim = ValueAnimator.ofFloat(14f, 16f).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            14
                        )
                    )
                }
                // This turns the arrow half a turn, from 0 to 180 degrees. Because the start value
                // is explicit, an arrow not at 0 jumps there on the first frame, and collapse's
                // 180 to 0 has the same effect in reverse.
                val arrowRotationAnim =
                    ObjectAnimator.ofFloat(target.binding.arrowIcon, "rotation", 0f, 180f).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                // The arrow and close icons move up by the same ConvertUtils.dp2px(9f), and collapse
                // moves both back to 0.
                val arrowTranslationAnim =
                    ObjectAnimator.ofFloat(
                        target.binding.arrowIcon, "translationY",
                        0f, -ConvertUtils.dp2px(9f).toFloat()
                    )
                        .apply {
                            duration = 300
                            interpolator = DecelerateInterpolator()
                        }

                val closeTranslationAnim =
                    ObjectAnimator.ofFloat(
                        target.binding.closeIcon,
                        "translationY",
                        0f,
                        -ConvertUtils.dp2px(9f).toFloat()
                    ).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                // The play icon fades out over 300 ms and the list icon over a faster 200 ms,
                // while controlBottom fades in. An alpha of 0 only hides these views and still
                // leaves them in the layout.
                val playIconAlphaAnim =
                    ObjectAnimator.ofFloat(target.binding.playOrStopIcon, "alpha", 1f, 0f).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                val musicIconAlphaAnim =
                    ObjectAnimator.ofFloat(target.binding.musicListIcon, "alpha", 1f, 0f).apply {
                        duration = 200
                        interpolator = DecelerateInterpolator()
                    }

                val controlBottomAlphaAnim =
                    ObjectAnimator.ofFloat(target.binding.controlBottom, "alpha", 0f, 1f).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                // This starts at half of cardHeight and ends at 20 dp. With cardHeight 62 it runs
                // from 31 to 20. The float division keeps an odd height exact, so 61 gives 30.5.
                val iconMarginBottomAnim = ValueAnimator.ofFloat(
                    cardHeight / 2f,
                    ConvertUtils.dp2px(20f).toFloat()
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            15
                        )
                    )
                }

                // playTogether starts every child on the same frame, and the order of the list
                // does not matter. The set ends when its longest child does, here at 300 ms, and
                // only then does the set's listener get its end callback.
                val animatorSet = AnimatorSet()
                val animList = mutableListOf<Animator>(
                    rootHeightAnim,
                    heightAnim,
                    marginAnim,
                    iconTopAnim,
                    iconStartAnim,
                    iconMaskAlpha,
                    infoTopMarginAnim,
                    titleFontSizeAnim,
                    arrowRotationAnim,
                    arrowTranslationAnim,
                    closeTranslationAnim,
                    playIconAlphaAnim,
                    musicIconAlphaAnim,
                    controlBottomAlphaAnim,
                    iconMarginBottomAnim
                )
                // playerCount is read once, when the set is built. A player added or removed
                // during the animation does not change which animators run.
                if (MultiplePlayersManager.instance.playerCount > 0) {
                    // the cover only fades in while there are players
                    animList += coverAlpha
                }
                animatorSet.playTogether(
                    animList
                )
                // The listener goes on the whole set here. Collapse instead attaches
                // CollapseAnimatorListener to its height animator alone.
                animatorSet.addListener(ExpandAnimatorListener(target))
                animatorSet.start()
            }

            1 -> {
                // reset the seek bar thumb
                target as MusicPlayControlViewNew
                // The thumb is replaced with bg_seekbar_thumb1 and its offset is set to 0.
                // invalidate() then requests a redraw so the new thumb is painted.
                val drawable =
                    ContextCompat.getDrawable(target.context, R.drawable.bg_seekbar_thumb1)
                target.binding.progressBar.thumb = drawable
                target.binding.progressBar.setThumbOffset(0)
                target.binding.progressBar.invalidate()
            }

            2 -> {
                // collapse
                target as MusicPlayControlViewNew
                // Rebuilds cardHeight from controlTop's laid-out height by removing the expand
                // extras, ConvertUtils.dp2px(14f) and ConvertUtils.dp2px(80f) - ConvertUtils.dp2px(50f). It
                // uses height, not a measure, so it needs a completed layout.
                if (target.cardHeight <= 0) {
                    // With a controlTop height of 106 this gives 106 - 14 - 30 = 62, the value
                    // expand would have measured in the earlier example.
                    val rootHeight = target.binding.controlTop.height
                    target.cardHeight =
                        rootHeight - ConvertUtils.dp2px(14f) - (ConvertUtils.dp2px(80f) - ConvertUtils.dp2px(
                            50f
                        ))
                }

                // The start and end come from the rootLayout and controlBottom heights as laid out
                // right now. After an expand that reached 206 with controlBottom at 100, the end
                // is 206 - 100 - 14 - 30 = 62, back at the collapsed height. If an expand is still
                // running, the start is its partial height.
                val collapseHeight = ValueAnimator.ofInt(
                    target.binding.rootLayout.height,
                    target.binding.rootLayout.height - target.binding.controlBottom.height - ConvertUtils.dp2px(
                        14f
                    ) - (ConvertUtils.dp2px(80f) - ConvertUtils.dp2px(
                        50f
                    ))
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            0
                        )
                    )
                    // CollapseAnimatorListener is tied to this 300 ms animator, not to the set.
                    // Its end callback therefore fires while the 400 ms mask animation is still
                    // running.
                    addListener(CollapseAnimatorListener(target))
                }

                val cardExpandHeight = ValueAnimator.ofInt(
                    ConvertUtils.dp2px(80f),
                    ConvertUtils.dp2px(50f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            1
                        )
                    )
                }

                val cardExpandMarginTop = ValueAnimator.ofFloat(
                    ConvertUtils.dp2px(14f).toFloat(), ConvertUtils.dp2px(25f).toFloat()
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            2
                        )
                    )
                }

                // Both icon margins are read at this moment and reduced by the 14 dp and 12 dp
                // that expand added. A collapse that runs without a matching expand first moves
                // the icon past its starting place.
                val iconExpandTop = ValueAnimator.ofInt(
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).topMargin,
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).topMargin - ConvertUtils.dp2px(
                        14f
                    )
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            3
                        )
                    )
                }
                val iconExpandStart = ValueAnimator.ofInt(
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).leftMargin,
                    (target.binding.iconBg.layoutParams as ConstraintLayout.LayoutParams).leftMargin - ConvertUtils.dp2px(
                        12f
                    )
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            4
                        )
                    )
                }

                // The cover fades out over 300 ms here, longer than the 200 ms fade-in in expand.
                val coverAlpha = ObjectAnimator.ofFloat(target.binding.icon, "alpha", 1f, 0f).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                }

                // Five evenly spaced keyframes hold alpha at 0 for three quarters of the
                // interpolated progress, then rise to 1. Since 1 - (1 - t)^2 reaches 0.75 at t =
                // 0.5, the mask stays hidden for the first 200 ms of its 400 ms. By then the
                // cover's alpha is about 0.11.
                val iconMaskAlpha = ObjectAnimator.ofFloat(
                    target.binding.iconMask,
                    "alpha",
                    0f, 0f, 0f, 0f, 1f
                ).apply {
                    // At 400 ms this is the longest child, so expandAnimatorSet runs 100 ms past
                    // every size animator.
                    duration = 400
                    interpolator = DecelerateInterpolator()
                }

                // The end is a fixed 134 dp rather than an offset from the current margin.
                // Repeated collapses therefore land on the same value, whatever marginEnd
                // infoLayout holds now.
                val infoExpandTopAnim = ValueAnimator.ofInt(
                    (target.binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams).marginEnd,
                    ConvertUtils.dp2px(134f)
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            5
                        )
                    )
                }
                val titleExpandFontAnim = ValueAnimator.ofFloat(16f, 14f).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            6
                        )
                    )
                }
                val arrowExpandRotationAnim =
                    ObjectAnimator.ofFloat(target.binding.arrowIcon, "rotation", 180f, 0f).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                val arrowExpandTranslationAnim =
                    ObjectAnimator.ofFloat(
                        target.binding.arrowIcon, "translationY",
                        -ConvertUtils.dp2px(9f).toFloat(), 0f
                    )
                        .apply {
                            duration = 300
                            interpolator = DecelerateInterpolator()
                        }

                val closeExpandTranslationAnim =
                    ObjectAnimator.ofFloat(
                        target.binding.closeIcon,
                        "translationY",
                        -ConvertUtils.dp2px(9f).toFloat(), 0f
                    ).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                val playIconExpandAlphaAnim =
                    ObjectAnimator.ofFloat(target.binding.playOrStopIcon, "alpha", 0f, 1f).apply {
                        duration = 300
                        interpolator = DecelerateInterpolator()
                    }

                val musicIconExpandAlphaAnim =
                    ObjectAnimator.ofFloat(target.binding.musicListIcon, "alpha", 0f, 1f).apply {
                        duration = 200
                        interpolator = DecelerateInterpolator()
                    }

                val controlBottomExpandAlphaAnim =
                    ObjectAnimator.ofFloat(
                        target.binding.controlBottom,
                        "alpha",
                        1f,
                        0f
                    ).apply {
                        duration = 200
                        interpolator = DecelerateInterpolator()
                    }

                // This ends at target.cardHeight / 2, using the value just rebuilt above when the
                // cache was empty. With cardHeight 62 it runs from 20 to 31, the reverse of
                // expand's range.
                val iconMarginExpandBottomAnim = ValueAnimator.ofFloat(
                    ConvertUtils.dp2px(20f).toFloat(),
                    target.cardHeight / 2f
                ).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(
                        CardAnimatorUpdateListener(
                            target,
                            7
                        )
                    )
                }

                val expandAnimatorSet = AnimatorSet()
                val animList = mutableListOf<Animator>(
                    collapseHeight,
                    cardExpandHeight,
                    cardExpandMarginTop,
                    iconExpandTop,
                    iconExpandStart,
                    iconMaskAlpha,
                    infoExpandTopAnim,
                    titleExpandFontAnim,
                    arrowExpandRotationAnim,
                    arrowExpandTranslationAnim,
                    closeExpandTranslationAnim,
                    playIconExpandAlphaAnim,
                    musicIconExpandAlphaAnim,
                    controlBottomExpandAlphaAnim,
                    iconMarginExpandBottomAnim
                )

                // As in expand, playerCount is sampled once here. With no players, the cover keeps
                // whatever alpha it already had.
                if (MultiplePlayersManager.instance.playerCount > 0) {
                    // the cover only fades out while there are players
                    animList += coverAlpha
                }

                expandAnimatorSet.playTogether(
                    animList
                )

                // Unlike expand, no listener is attached to this set. The only end callback in
                // this branch is the one on collapseHeight.
                expandAnimatorSet.start()
            }

            // Kinds 3, 4 and 5 do the same thing: each clears isAnimating on the view and changes
            // nothing else.
            3 -> {
                target as MusicPlayControlViewNew
                target.isAnimating = false
            }

            4 -> {
                // end of the collapse height animation
                target as MusicPlayControlViewNew
                target.isAnimating = false
            }

            5 -> {
                // end of the expand animation
                target as MusicPlayControlViewNew
                target.isAnimating = false
            }

            else -> {
                (target as (() -> Unit))()
            }
        }
    }
}
