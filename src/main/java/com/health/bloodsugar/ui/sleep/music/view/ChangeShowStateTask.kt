package com.health.bloodsugar.ui.sleep.music.view

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.report.SleepReportFragment
import com.health.bloodsugar.utils.logDebug
import kotlinx.coroutines.delay

/**
 * Snaps to the expanded layout without animation unless SleepReportFragment is on top, then sets
 * visibility and calls onEnd.
 */
internal suspend fun changeShowStateTask(
    controlView: MusicPlayControlViewNew,
    visible: Boolean,
    onEnd: () -> Unit,
) {
    // Waits once for 100 ms if the default is still unset; it is not checked again afterwards.
    if (MusicPlayControlViewNew.defaultValue() == MusicPlayControlViewNew.UNSET_VALUE) {
        delay(100)
    }

    if (controlView.isLogEnabled) {
        logDebug("PlayControlViewNew=======================changeShowState===currentActivity:${CtxActivityManger.getTopActivity()}")
    }
    // Outside MainActivity this returns early: visibility is not changed and onEnd is never
    // called.
    if (CtxActivityManger.getTopActivity() !is MainActivity) {
        return
    }
    val topFragment =
        (controlView.context as MainActivity).activeFragment
    if (topFragment !is SleepReportFragment) {
        val binding = controlView.binding
        // Both flags are set before any layout work, so a second call cannot repeat the margin
        // additions below.
        if (!controlView.isExpanded && !controlView.isExpanding) {
            controlView.isExpanded = true
            controlView.isExpanding = true
            controlView.coverAnimator?.cancel()
            binding.musicCover.rotation = 0f
            // Measured lazily. If measuring still yields zero, ConvertUtils.dp2px(62F) is used
            // instead.
            if (controlView.headerHeight <= 0) {
                binding.collapsedInfoLayout.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                controlView.headerHeight =
                    binding.collapsedInfoLayout.measuredHeight
            }
            if (controlView.headerHeight <= 0) {
                controlView.headerHeight = ConvertUtils.dp2px(62F)
            }
            val ot =
                controlView.headerHeight
            binding.expandedControlLayout.visibility = View.VISIBLE
            binding.expandedControlLayout.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val topOffset =
                ot + binding.expandedControlLayout.measuredHeight + ConvertUtils.dp2px(14F)
            // Card height is header + expanded + a(14F) - a(50F) + a(80F). With 62 and 100 and a()
            // results 14, 50, 80 it is 206.
            val height =
                topOffset - ConvertUtils.dp2px(50F) + ConvertUtils.dp2px(80F)
            binding.cardLayout.layoutParams.height = height
            binding.cardLayout.requestLayout()
            binding.musicCover.layoutParams.width = ConvertUtils.dp2px(80F)
            binding.musicCover.layoutParams.height = ConvertUtils.dp2px(80F)
            binding.musicCover.requestLayout()
            binding.musicCover.shapeAppearanceModel = binding.musicCover.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(14F).toFloat()).build()
            // Margins are added to the current value, so they grow on every pass that reaches
            // here.
            binding.musicCover.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.topMargin = it.topMargin + ConvertUtils.dp2px(14F)
                binding.musicCover.layoutParams = it
            }
            binding.musicCover.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.leftMargin = it.leftMargin + ConvertUtils.dp2px(12F)
                binding.musicCover.layoutParams = it
            }
            binding.rightControlLayout.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                // The end margin is set outright, not added, so repeats do not accumulate.
                it.marginEnd = ConvertUtils.dp2px(20F)
                binding.rightControlLayout.layoutParams = it
            }
            binding.musicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.arrowIcon.rotation = 180f
            binding.arrowIcon.translationY = -ConvertUtils.dp2px(9F).toFloat()
            binding.arrowBackground.translationY = -ConvertUtils.dp2px(9F).toFloat()
            binding.collapsedPlayIcon.alpha = 0f
            // The indicator's alpha is left unchanged when no multiple player is playing.
            if (MultiplePlayersManager.getPlayingCount() > 0) {
                binding.multiPlayerIndicator.alpha = 1f
            }
            binding.collapsedNextIcon.alpha = 0f
            binding.collapsedListIcon.alpha = 0f
            binding.expandedControlLayout.alpha = 1f
            binding.cardBackground.shapeAppearanceModel = binding.cardBackground.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(20F).toFloat()).build()
            binding.cardOverlay.shapeAppearanceModel = binding.cardOverlay.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(20F).toFloat()).build()
            binding.cardLayout.post(CardTransitionRunnable(controlView, 3))
        }
        // Dismissed on every call outside SleepReportFragment, even when already expanded.
        controlView.dismissPanel()
    }
    controlView.visibility = if (!visible) View.GONE else View.VISIBLE
    controlView.alpha = 1f
    onEnd()
}
