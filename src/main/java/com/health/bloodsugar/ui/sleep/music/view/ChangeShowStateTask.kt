/*
 * Switches the control view to its expanded card layout and then applies the requested visibility,
 * but does nothing at all unless MainActivity is the top activity. The expanded layout is applied
 * only when the active fragment is not SleepReportFragment and the view is neither expanded nor
 * expanding. It measures the header and bottom controls, sizes the root, enlarges and rounds the
 * cover, shifts the icons and posts card transition 3. The panel is then dismissed, visibility is
 * set directly without animation, and onEnd runs last.
 */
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

internal suspend fun changeShowStateTask(
    controlView: MusicPlayControlViewNew,
    visible: Boolean,
    onEnd: () -> Unit,
) {
    // When defaultValue() still equals UNSET_VALUE, the task waits 100 ms once and does not check
    // again afterwards.
    if (MusicPlayControlViewNew.defaultValue() == MusicPlayControlViewNew.UNSET_VALUE) {
        delay(100)
    }

    if (controlView.isLogEnabled) {
        logDebug("PlayControlViewNew=======================changeShowState===currentActivity:${CtxActivityManger.getTopActivity()}")
    }
    // Returning here also skips the visibility change and onEnd.
    if (CtxActivityManger.getTopActivity() !is MainActivity) {
        return
    }
    val topFragment =
        (controlView.context as MainActivity).activeFragment
    if (topFragment !is SleepReportFragment) {
        val binding = controlView.binding
        // Both flags are set before the layout changes. The margins below are added to their
        // current values, so running this block twice would shift the cover twice.
        if (!controlView.isExpanded && !controlView.isExpanding) {
            controlView.isExpanded = true
            controlView.isExpanding = true
            controlView.coverAnimator?.cancel()
            binding.iconBg.rotation = 0f
            // Measured lazily. If measuring still yields zero, ConvertUtils.dp2px(62F) is used
            // instead.
            if (controlView.headerHeight <= 0) {
                binding.controlTop.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                controlView.headerHeight =
                    binding.controlTop.measuredHeight
            }
            if (controlView.headerHeight <= 0) {
                controlView.headerHeight = ConvertUtils.dp2px(62F)
            }
            val ot =
                controlView.headerHeight
            binding.controlBottom.visibility = View.VISIBLE
            binding.controlBottom.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // With headerHeight 186 px, a measured bottom height of 300 px and 14 dp = 42 px at
            // density 3, topOffset is 528 and height is 528 - 150 + 240 = 618.
            val topOffset =
                ot + binding.controlBottom.measuredHeight + ConvertUtils.dp2px(14F)
            val height =
                topOffset - ConvertUtils.dp2px(50F) + ConvertUtils.dp2px(80F)
            binding.rootLayout.layoutParams.height = height
            binding.rootLayout.requestLayout()
            binding.iconBg.layoutParams.width = ConvertUtils.dp2px(80F)
            binding.iconBg.layoutParams.height = ConvertUtils.dp2px(80F)
            binding.iconBg.requestLayout()
            binding.iconBg.shapeAppearanceModel = binding.iconBg.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(14F).toFloat()).build()
            binding.iconBg.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.topMargin = it.topMargin + ConvertUtils.dp2px(14F)
                binding.iconBg.layoutParams = it
            }
            binding.iconBg.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.leftMargin = it.leftMargin + ConvertUtils.dp2px(12F)
                binding.iconBg.layoutParams = it
            }
            binding.infoLayout.layoutParams.let {
                it as ConstraintLayout.LayoutParams
                it.marginEnd = ConvertUtils.dp2px(20F)
                binding.infoLayout.layoutParams = it
            }
            binding.musicNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.arrowIcon.rotation = 180f
            binding.arrowIcon.translationY = -ConvertUtils.dp2px(9F).toFloat()
            binding.closeIcon.translationY = -ConvertUtils.dp2px(9F).toFloat()
            binding.playOrStopIcon.alpha = 0f
            // The cover keeps its current alpha unless a multiple player is playing.
            if (MultiplePlayersManager.getPlayingCount() > 0) {
                binding.icon.alpha = 1f
            }
            binding.iconMask.alpha = 0f
            binding.musicListIcon.alpha = 0f
            binding.controlBottom.alpha = 1f
            binding.mainBg.shapeAppearanceModel = binding.mainBg.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(20F).toFloat()).build()
            binding.bgMusic.shapeAppearanceModel = binding.bgMusic.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ConvertUtils.dp2px(20F).toFloat()).build()
            // Posted so the card transition runs in a later message, after this block's layout
            // requests.
            binding.rootLayout.post(CardTransitionRunnable(controlView, 3))
        }
        // dismissPanel runs for any fragment other than SleepReportFragment, even when the view
        // was already expanded.
        controlView.dismissPanel()
    }
    controlView.visibility = if (!visible) View.GONE else View.VISIBLE
    controlView.alpha = 1f
    onEnd()
}
