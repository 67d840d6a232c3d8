/*
 * A bottom-sheet dialog that scales five star images in one after another and enables its OK
 * button only after a pause once the last star has played. The view binding is created in
 * createContentView and must exist before initContent reads the lazy star lists. Close, OK and
 * cancel all dismiss the dialog. Close calls the dismiss listener itself and then clears it, OK
 * clears it without calling it, and cancel leaves it set so onDismiss calls it.
 */
package com.health.bloodsugar.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.health.bloodsugar.databinding.DialogScoreSecondGuideBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.onClick
import com.ui.basers.scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideSecondDialog(onCallBack: (() -> Unit)?,onDismiss:((DialogFragment) -> Unit)?) : BaseBottomDialogFragment() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var mViewBind: DialogScoreSecondGuideBinding

    private val onConfirm = onCallBack
    private var onDismissListener  = onDismiss

    /**
     * The order of this list sets the order the stars animate in, and starAnimators builds one
     * animator per entry in the same order.
     */
    private val starViews by lazy {
        arrayListOf<ImageView>().apply {
            add(mViewBind.ivStar1)
            add(mViewBind.ivStar2)
            add(mViewBind.ivStar3)
            add(mViewBind.ivStar4)
            add(mViewBind.ivStar5)
        }
    }


    private val starAnimators: ArrayList<AnimatorSet> by lazy {
        arrayListOf<AnimatorSet>().apply {
            starViews.forEach {
                val starSetx = AnimatorSet()
                // Each star scales on both axes from 0 through 0.55, overshoots to 1.1 and settles
                // at 1, over 400 ms at constant speed.
                val scaleStarx = ObjectAnimator.ofFloat(it, View.SCALE_X, DEFAULT_VALUE.toFloat(), 0.55f, 1.1f, 1f).setDuration(400).apply {
                    interpolator = LinearInterpolator()
                }

                val scaleStary = ObjectAnimator.ofFloat(it, View.SCALE_Y, DEFAULT_VALUE.toFloat(), 0.55f, 1.1f, 1f).setDuration(400).apply {
                    interpolator = LinearInterpolator()
                }

                starSetx.playTogether(scaleStarx, scaleStary)
                add(starSetx)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreSecondGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // With this off, the back key and outside taps cannot close the dialog, so only the three
        // buttons can.
        isCancelable = false

        val tvOk = mViewBind.tvOk
        // OK stays disabled until the delayed runnable below re-enables it.
        tvOk.isEnabled = false

        mViewBind.ivClose.onClick {
                onDismissListener?.invoke(this)
                onDismissListener = null
                dismiss()
        }

        tvOk.onClick {
            onDismissListener = null
            onConfirm?.invoke()
            dismiss()
        }

        mViewBind.tvCancel.onClick {
            dismiss()
        }

        // OK is enabled once the stars have played in.
        val delayRunnable = Runnable { tvOk.isEnabled = true }

        val runnable: Runnable? = delayRunnable

        // If any star animation is already running, the reset and replay are skipped.
        val star = starAnimators.any { it.isRunning }
        if(!star){
            starViews.forEachIndexed { _, imageView ->
                imageView.apply {
                    alpha = 1f
                    // The stars start at zero scale, so each stays hidden until its animator
                    // starts.
                    scaleX = DEFAULT_VALUE.toFloat()
                    scaleY = DEFAULT_VALUE.toFloat()
                }

            }
            // Pops the stars in one after another; after the last one, runs the follow-up action
            scope.launch {
                // Each star starts 200 ms after the one before it. The fifth starts at 800 ms, so
                // OK is enabled at about 1600 ms (800 + 200 + 600).
                starAnimators.forEachIndexed { index, animatorSet ->
                    withContext(Dispatchers.Main) { animatorSet.start() }
                    // If the dialog stops being visible, the sequence ends early and OK is never
                    // enabled.
                    if (!isVisible) return@launch
                    delay(200L)
                    // Index 4 is the last of the five stars.
                    if (index >= 5 - 1) {
                        if (runnable == null) return@launch
                        delay(600L)
                        withContext(Dispatchers.Main) { runnable.run() }
                        return@launch
                    }
                }
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on cancel and on any other dismissal that did not clear the listener first.
        onDismissListener?.invoke(this)
    }
}
