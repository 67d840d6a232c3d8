/*
 * Runs a three-screen ask-and-answer flow: a home panel, a question panel and an answer panel,
 * crossfaded by alpha animations, with the step field tracking which one is current. Tapping go on
 * the home panel reveals the question panel. Submitting a question starts a background fetch into
 * answerCache. VIP users then move straight on, and others must first get a rewarded ad to load.
 * dealTwoGoAnswer reads the cache or fetches again, then two2three switches to the main thread,
 * plays bookAnimation and types the answer out. Leaving the screen shows an interstitial unless a
 * reward ad has already been closed in this session.
 */
package com.health.bloodsugar.business.answer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.business.answer.AnswerRepository
import com.health.bloodsugar.databinding.ActivityAnswerBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.widget.TypingOccSpaceAnimTextView.Companion.animateText
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class AnswerActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityAnswerBinding

    /**
     * Length in milliseconds of every panel fade, and also how long the VIP path waits for the
     * question panel to fade before loading the answer.
     */
    private val animDuration = 1000L
    /**
     * Answers keyed by the exact question text, filled by the background fetch started on submit
     * and read by dealTwoGoAnswer.
     */
    private val answerCache = hashMapOf<String, String>()

    /**
     * 1 for the home panel, 2 for the question panel, 3 for the answer panel; the back handler
     * picks its close event from this value.
     */
    private var step = 1


    /**
     * Set once a rewarded ad is closed; after that, leaving the screen finishes at once instead of
     * showing an interstitial first.
     */
    private var rewardGranted = false

    /** 过滤换行符 */
    private val filter = object : InputFilter {
        // Rejects the whole inserted range if it holds any newline by returning an empty string;
        // returning null keeps the input as typed.
        override fun filter(
            source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            for (i in start until end) {
                if (source?.get(i) == '\n') return ""
            }
            return null
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityAnswerBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(state: Bundle?) {

        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.hideStatusBar(this)

        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.backImage)

        EventReport.logEventWithParams("Aofbook")
        MMKVUtils.putBoolean("key_use_Aofbook", true, true)

        // The back button and backImage share this handler, so both log the same close event and
        // follow the same ad path.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            EventReport.logEvent(
                if (step == 1) "Book_Home_Close_Click"
                else if (step == 2) "Book_Ask_Close_Click"
                else "Book_Answer_Close_Click"
            )
            if (!rewardGranted) {
                // The screen finishes once the interstitial shows, and also on any load-state
                // change, so a missing ad does not leave the user stuck.
                AdControl.showInterAd(this@AnswerActivity, "AofbookBack", object : SimpleAdShowCallBack() {
                    override fun onAdShow() {
                        this@AnswerActivity.finish()
                    }

                    override fun onAdLoadStateChanged(adExist: Boolean) {
                        this@AnswerActivity.finish()
                    }
                })
            } else this@AnswerActivity.finish()
        }

        /**
         * 返回
         */
        mViewBind.backImage.onClick {
            onBackPressedCallback.handleOnBackPressed()
        }

        /**
         * First
         */
        mViewBind.layoutOne.go.onClick {
            EventReport.logEvent("Book_Home_Ask_Click")
            // Set before the fade starts, so pressing back during the animation already reports
            // the question step.
            step = 2
            mViewBind.layoutOne.root.animate()
                .setDuration(animDuration)
                .alpha(0f)
                .withEndAction(HideViewRunnable(mViewBind, 2))
            with(mViewBind.layoutTwo) {
                question.setText("")
                if (UserControl.isVip()){
                    ad.visibility = View.GONE
                    adText.visibility = View.GONE
                }else{
                    ad.visibility = View.VISIBLE
                    adText.visibility = View.VISIBLE
                    // The answer waits on a rewarded ad, which starts loading here to be ready at the tap.
                    AdControl.preloadAd(ADType.REWARD)
                }
                // Alpha is reset to 0 before the view is made visible, so the panel fades in
                // rather than flashing at full opacity.
                root.alpha = 0f
                root.visibility = View.VISIBLE
                root.animate()
                    .setDuration(animDuration)
                    .alpha(1f)
            }
            EventReport.logEvent("Book_Ask_Show")
        }

        /**
         * Second
         */
        mViewBind.layoutTwo.go.onClick {
            EventReport.logEvent("Book_Ask_Ask_Click")
            val question = mViewBind.layoutTwo.question.text?.toString()
            // Null and empty text both stop here with a hint toast, so no fetch or ad starts.
            if (question.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.App_Ask_Hint))
                return@onClick
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Starts the fetch at once so the answer is often cached before it is needed; a
                // null result leaves the cache unchanged.
                AnswerRepository.fetchAnswer(question)?.also { answerCache[question] = it }
            }
            if (UserControl.isVip()){
                lifecycleScope.launch {
                    hideTwoStep(this@AnswerActivity)
                    // Waits one fade length so the question panel has faded out before the answer
                    // flow begins.
                    delay(animDuration)
                    lifecycleScope.launch(Dispatchers.IO) {
                        dealTwoGoAnswer(this@AnswerActivity, question)
                    }
                }
            }else{
                AdControl.showReward(this, "Answer_See", object : SimpleAdShowCallBack(){
                    override fun onAdShow() {
                        ToastUtils.showShort(getString(R.string.App_Reward_Toast))
                    }

                    override fun onAdLoadStateChanged(adExist: Boolean) {
                        // The answer load starts as soon as an ad is reported available, not when
                        // the reward ad closes.
                        if (adExist){
                            lifecycleScope.launch(Dispatchers.IO) {
                                dealTwoGoAnswer(this@AnswerActivity, question)
                            }
                        }else{
                            ToastUtils.showShort(getString(R.string.App_Ad12))
                        }
                    }

                    override fun onAdClosed(platform: Platform, adId: String, revenue: Double, isVideAd: Boolean, adType: ADType?) {
                        hideTwoStep(this@AnswerActivity)
                        rewardGranted = true
                    }
                })
            }
        }

        /** 第二步 EditText 输入过滤 */
        mViewBind.layoutTwo.question.filters = arrayOf(ReplyLengthFilter(this))


        /**
         * Result
         */
        mViewBind.layoutThree.go.onClick {
            EventReport.logEvent("Book_Answer_AskAgain_Click")
            mViewBind.layoutThree.root.animate()
                .setDuration(animDuration)
                .alpha(0f)
                .withEndAction(HideViewRunnable(mViewBind, 1))
            with(mViewBind.layoutTwo) {
                question.setText("")

                if (UserControl.isVip()){
                    ad.visibility = View.GONE
                    adText.visibility = View.GONE
                }else{
                    ad.visibility = View.VISIBLE
                    adText.visibility = View.VISIBLE
                }

                root.alpha = 0f
                root.visibility = View.VISIBLE
                root.animate()
                    .setDuration(animDuration)
                    .alpha(1f)
            }
        }

        /** 首次场景 */
        step = 1
        // The home panel starts hidden and fades in over one fade length when the screen opens.
        mViewBind.layoutOne.root.run {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .setDuration(animDuration)
                .alpha(1f)
        }

        EventReport.logEvent("Book_Home_Show")
    }

    override fun onDestroy() {
        // Stops the book animation before the activity is torn down.
        mViewBind.bookAnimation.cancelAnimation()
        super.onDestroy()
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AnswerActivity::class.java))
        }

        private suspend fun dealTwoGoAnswer(context: AnswerActivity, question: String) {
            // A cached empty string counts as a miss. For example, if answerCache holds "" for a
            // question, takeIf discards it and the repository is queried again. A null result from
            // both sources means no panel change at all.
            val answer = context.answerCache[question]?.takeIf { it.isNotEmpty() }
                ?: AnswerRepository.fetchAnswer(question)
            answer?.let { withContext(Dispatchers.Main) { two2three(context, it) } }
        }

        private suspend fun two2three(activity: AnswerActivity, answer: String) {
            // Marks step 3 first, so a back press during the 2500 ms wait reports the answer step.
            activity.step = 3
            with(activity.mViewBind) {
                bookAnimation.playAnimation()
                // Holds 2500 ms after bookAnimation.playAnimation() before the result fades in over 500 ms.
                delay(2500)
                layoutThree.run {
                    root.alpha = 0f
                    root.visibility = View.VISIBLE
                    root.animate()
                        .setDuration(500)
                        .alpha(1f)
                        .withEndAction { this.answer.animateText(answer) }
                }
                EventReport.logEvent("Book_Answer_Show")
            }
        }

        fun hideTwoStep(activity: AnswerActivity){
            with(activity.mViewBind){
                layoutTwo.root.animate()
                    .setDuration(activity.animDuration)
                    .alpha(0f)
                    .withEndAction(HideViewRunnable(this, 0))
                // Clears the previous answer, so the next typing animation does not start beside
                // stale text.
                layoutThree.answer.setText("")
            }
        }

    }
}
