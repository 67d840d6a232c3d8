/*
 * Shows a non-cancelable bottom dialog that asks for written feedback and, for a nonzero score,
 * pops in that many of the five stars one after another. The send button is enabled only while the
 * text field holds at least one character. Tapping it passes the text to onCallBack and clears
 * onDismiss first, so the dismiss override does not also fire it. The close icon calls onDismiss
 * itself and then clears it, so the callback runs once.
 */
package com.health.bloodsugar.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.health.bloodsugar.databinding.DialogScoreThreeGuideBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.scope
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideThreeDialog(
    private val score: Int,
    private val onCallBack: ((s: String) -> Unit)?,
    private var onDismiss: (((DialogFragment) -> Unit))?
) : BaseBottomDialogFragment() {

    /**
     * Assigned in createContentView; both lazy lists read it, so they must not be touched before
     * the view is created.
     */
    private lateinit var mViewBind: DialogScoreThreeGuideBinding

    private val starList by lazy {
        arrayListOf(
            mViewBind.ivStar1,
            mViewBind.ivStar2,
            mViewBind.ivStar3,
            mViewBind.ivStar4,
            mViewBind.ivStar5,
        )
    }

    /**
     * Each set scales its star on both axes from 0 through 0.55 and 1.1 to 1.0 over 400 ms, a
     * linear overshoot pop.
     */
    private val starAnimList by lazy {
        arrayListOf<AnimatorSet>().apply {
            starList.forEach { view ->
                add(AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 0.55f, 1.1f, 1.0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        },
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 0.55f, 1.1f, 1.0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        }
                    )
                })
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreThreeGuideBinding.inflate(layoutInflater)

        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        isCancelable = false
        expandOnStart = true

        // Stays disabled until afterTextChanged sees non-empty text.
        mViewBind.tvOk.isEnabled = false

        val rateStr1 = getString(R.string.App_Rate10, getString(com.tradplus.ads.core.R.string.app_name))
        mViewBind.tvTitle.text = rateStr1

        val rateStr2 = getString(R.string.App_Rate9, getString(com.tradplus.ads.core.R.string.app_name))
        mViewBind.tvContent.text = rateStr2

        mViewBind.ivClose.setOnClick {
            onDismiss?.invoke(this)
            onDismiss = null
            dismiss()
        }

        mViewBind.tvOk.setOnClick {
            onDismiss = null
            onCallBack?.invoke(mViewBind.etView.text.toString())
            dismiss()
        }

        mViewBind.etView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable yields length 0, which disables the button.
                mViewBind.tvOk.isEnabled = s?.length?:0>0
            }
        })


        // Always null here, so playAnim returns right after the star for the score starts.
        val postDelay: Runnable? = null

        if (score != 0) {
            // Skips a restart while any star's set is still running.
            if (!(starAnimList.any { it.isRunning })) {
                starList.forEach { view ->
                    view.apply {
                        alpha = 1f
                        // Zero scale hides each star until its set starts, so stars past the score
                        // stay invisible.
                        scaleX = 0f
                        scaleY = 0f
                    }
                }
                scope.launch {
                    playAnim(score, postDelay)
                }
            }
        }


    }

    // Starts the star animations one after another up to the score, then runs postDelay
    private suspend fun playAnim(index: Int, postDelay: Runnable?) {
        starAnimList.forEachIndexed { i, it ->
            withContext(Dispatchers.Main) {
                it.start()
            }
            // Stops launching further stars once the dialog is no longer visible.
            if (!isVisible) {
                return
            }
            delay(200)
            // With score 3, stars at i = 0, 1 and 2 are started 200 ms apart, and the loop ends at
            // i = 2.
            if (i >= index - 1) {
                postDelay ?: return
                delay(600)
                withContext(Dispatchers.Main) {
                    postDelay.run()
                }
                return
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires only if neither button has already cleared the callback.
        onDismiss?.invoke(this)
    }

}
