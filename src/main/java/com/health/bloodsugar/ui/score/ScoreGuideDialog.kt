/*
 * Runs a bottom-sheet dialog that asks for a five-star rating. Once star 5 is first laid out, all
 * stars pop in one after another, then a looping hand hint shows and the confirm view is enabled.
 * Tapping a star stops the hint, replays the pop-in up to that star, stores the count in
 * selectedStar, and after a pause reports it through onCallBack and dismisses. The close icon and
 * any other dismissal report through onDismiss instead. Both close paths clear onDismiss before
 * dismiss() so the callback isn't invoked twice.
 */
package com.health.bloodsugar.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.DialogScoreGuideBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideDialog(
    private val onCallBack: ((Int) -> Unit)?,
    private var onDismiss: ((DialogFragment) -> Unit)?,
    ) : BaseBottomDialogFragment() {
    /**
     * Set in createContentView. starList, starAnimList and handAnim read it lazily, so none of
     * them may be touched before that.
     */
    private lateinit var mViewBind: DialogScoreGuideBinding

    private val starList by lazy {
        mutableListOf<ImageView>().apply {
            add(mViewBind.ivStar1)
            add(mViewBind.ivStar2)
            add(mViewBind.ivStar3)
            add(mViewBind.ivStar4)
            add(mViewBind.ivStar5)
        }
    }
    /**
     * Star count last passed to playAnim. It is 0 until then, and it is the value clickStar
     * reports.
     */
    private var selectedStar = 0

    /**
     * Holds one scale animation per star, in starList order, so index i pops star i+1. Each grows
     * from 0 past 1.1 and settles at 1 over 500 ms.
     */
    private val starAnimList by lazy {
        val list = mutableListOf<AnimatorSet>()
        starList.forEach { imageView ->
            val set = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0f, .55f, 1.1f, 1f).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }
            val scaleY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0f, .55f, 1.1f, 1f).apply {
                duration = 500
                interpolator = LinearInterpolator()
            }
            set.playTogether(scaleX, scaleY)
            list.add(set)
        }
        list
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Back press and outside taps can't close the dialog; only the close icon or a star tap
        // do.
        isCancelable = false
        val appName = getString(com.tradplus.ads.core.R.string.app_name)
        val source = getString(R.string.App_Rate2, appName)
        mViewBind.tvContent.text = source
        mViewBind.ivClose.onClick {
            try {
                onDismiss?.invoke(this)
            } catch (e: Exception) {
            }
            // Cleared so the onDismiss override, which dismiss() triggers, doesn't call it again.
            onDismiss = null
            dismiss()
        }
        mViewBind.ivStar1.onClick {
            selectStar(1)
        }
        mViewBind.ivStar2.onClick {
            selectStar(2)
        }
        mViewBind.ivStar3.onClick {
            selectStar(3)
        }
        mViewBind.ivStar4.onClick {
            selectStar(4)
        }
        mViewBind.ivStar5.onClick {
            selectStar(5)
        }
        // Waits until star 5 is laid out so the intro runs on measured views. All five stars pop,
        // then the hand hint starts and confirm becomes tappable.
        mViewBind.ivStar5?.doOnPreDraw {
            playAnim(5) {
                lifecycleScope.launch {
                    try {
                        mViewBind.ivHand?.isVisible = true
                        handAnim.start()
                        mViewBind.tvConfirm?.isEnabled = true
                    } catch (e: Exception) {
                    }

                }
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // Cancels the endlessly repeating hand animation when the dialog closes.
            if (handAnim.isRunning) handAnim.cancel()
            onDismiss?.invoke(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Built on first use, after mViewBind exists. The hand rises 20 dp and returns while shrinking
     * to 88% and back, in 1440 ms cycles that repeat until cancelled.
     */
    private val handAnim by lazy {
        val set = AnimatorSet()
        val move =
            ObjectAnimator.ofFloat(mViewBind.ivHand, View.TRANSLATION_Y, 0f, DisplayUtil.dpToPx(20f) * -1f, 0f).apply {
                duration = 120 * 12
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
        val scaleX = ObjectAnimator.ofFloat(mViewBind.ivHand, View.SCALE_X, 1f, .88f, 1f).apply {
            this.duration = 120 * 12
            repeatCount = Animation.INFINITE
            this.interpolator = LinearInterpolator()

        }
        val scaleY = ObjectAnimator.ofFloat(mViewBind.ivHand, View.SCALE_Y, 1f, .88f, 1f).apply {
            this.duration = 120 * 12
            repeatCount = Animation.INFINITE
            this.interpolator = LinearInterpolator()

        }
        set.playTogether(move, scaleX, scaleY)
        set
    }

    // Pops the stars in one after another up to [star], then runs [block] on the main thread.
    fun playAnim(star: Int, block: Runnable?) {
        // 0 means no selection, so nothing is animated or recorded.
        if (star == 0) return
        try {
            // This return leaves playAnim, so a call made while any star is still animating is
            // ignored.
            starAnimList.forEach { set ->
                if (set.isRunning) return
            }
            // Resetting every star to scale 0 hides the stars past [star], since only the first
            // [star] animations are started below.
            starList.forEach {
                it.alpha = 1f
                it.scaleX = 0f
                it.scaleY = 0f
            }
            selectedStar = star


            lifecycleScope.launch {
                starAnimList.forEachIndexed { index, set ->
                    withContext(Dispatchers.Main) {
                        set.start()
                    }
                    // Ends the sequence if the fragment is no longer visible.
                    if (!isVisible) return@launch
                    delay(100)
                    // Example: for star 3, sets 0, 1 and 2 start 100 ms apart. At index 2 it waits
                    // a further 600 ms so the last pop finishes before block runs, and stars 4 and
                    // 5 stay at scale 0.
                    if (index >= star - 1) {
                        block ?: return@launch
                        delay(600)
                        withContext(Dispatchers.Main) {
                            block.run()
                        }
                        return@launch
                    }
                }
            }


        } catch (e: Exception) {
        }
    }

    fun clickStar() {
        lifecycleScope.launch {
            // Leaves the chosen stars on screen briefly before closing.
            delay(400)
            // Cleared so closing after a rating sends only onCallBack, not the dismiss callback.
            onDismiss = null
            try {
                onCallBack?.invoke(selectedStar)
            } catch (e: Exception) {
            }
            dismiss()
        }
    }

    fun selectStar(star: Int) {
        // Hides the hint hand only if its animation is still running.
        if (handAnim.isRunning) {
            handAnim.cancel()
            mViewBind.ivHand?.isVisible = false
        }
        playAnim(star) { clickStar() }
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
