/*
 * Shows the result of a finished health quiz. start packs the source label, the quiz module and an
 * optional type into the intent, and initView reads them back. initView then asks the view model
 * to load the result for that type and wires up the source link, the retest button and a native
 * ad. Once the view model reports loaded, the observer copies the score, conclusion and
 * description into the views. Retest and back may first show an interstitial ad, decided by
 * HealthTestListActivity.isBackAdEnabled, and then finish this screen.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityHealthTestResultBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class HealthTestResultActivity : BaseActivity<HealthTestResultViewModel>() {

    private lateinit var binding: ActivityHealthTestResultBinding
    /**
     * Used when the intent has no "from" extra and sent as the "from" parameter of the show event.
     */
    private var fromSource: String = "Test_Answering"
    private var quizModuleList: QuizModuleList? = null

    companion object {
        /**
         * When integer is null no type extra is written, so initView falls back to type 1.
         */
        fun start(context: BaseActivity<*>, from: String, data: QuizModuleList, integer: Int?) {
            val intent = Intent(context, HealthTestResultActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("intent_key_quiz_module_info", data)
            integer?.let {
                intent.putExtra("intent_key_type", it)
            }
            context.startActivity(intent)
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        viewModel.ui.loaded.observe(this) {
            val testData = viewModel.quizResult
            try {
                // Parses the score as an integer, then as a decimal truncated to an integer, else
                // 0: "7" gives 7 and "7.5" gives 7. A score between 1 and 9 is shown zero-padded,
                // so "7" displays as "07", while 0 stays "0".
                val scoreInt = testData.score.toIntOrNull() ?: testData.score.toDoubleOrNull()?.toInt() ?: 0
                // 个位数分数前补零
                testData.score.let { score ->
                    binding.tvScore.text = if (scoreInt != 0 && scoreInt < 10) "0$score" else score
                }
                // 进度用用户得分计算
                val progress = (scoreInt * 100f / testData.totalScore).toInt()
                // Percent of totalScore the user earned, for example a score of 7 out of 20 gives
                // 7*100/20 = 35.
                binding.cpvScore.progress = progress
            } catch (e: Exception) {
                // A failure while parsing or setting the score is only logged, and the conclusion
                // and description below are still filled in.
                logDebugWithTag("error:${e.message}", "testData")
            }
            binding.tvType.text = testData.testConclusion
            binding.tvContent.text = testData.testDesc
        }
    }

    override fun createContentView(): View {
        binding = ActivityHealthTestResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isImmersiveEnabled(): Boolean = true

    override fun isAnswerActivity(): Boolean = true

    override fun initView(bundle: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)

        fromSource =
            intent.getStringExtra("from") ?: "Test_Answering"

        val type = intent.getIntExtra("intent_key_type", 1)
        // API 33 and above use the type-safe getParcelableExtra, while older versions use the
        // untyped form and a cast.
        quizModuleList = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("intent_key_quiz_module_info", QuizModuleList::class.java)
        } else {
            intent.getParcelableExtra("intent_key_quiz_module_info") as QuizModuleList?
        }
        viewModel.loadResultFromMMKV(type)
        // Falls back to an empty title so the show event is still reported when no module was
        // passed.
        val title = quizModuleList?.title ?: ""
        EventReport.reportEvent("HealthTest_Result_Show", "from" to fromSource, "style" to title)
        quizModuleList?.run {
            binding.tvTopicTitle.text = this.title
        }

        binding.ivBack.setOnClick {
            onBackPressed()
        }
        quizModuleList?.also {
            val quote = it.quote
            // The source line is only set up when a quote exists, otherwise tvTopicFrom keeps its
            // layout text.
            if (!quote.isNullOrEmpty()) {
                val beforeText = getString2(R.string.App_Source_of_Information)
                val text = "$beforeText${it.quote}"
                val ss = SpannableString(text)
                // The span starts at the prefix length and runs to the end, so only the quote part
                // is underlined, coloured and clickable.
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventReport.logEvent("HealthTest_Result_Source_Click")
                        // The quote itself is opened as a URI, and if no app can handle it the
                        // exception is caught and logged.
                        val uri = Uri.parse(it.quote)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            logDebugWithTag("error:${e.message}", "quote")
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = getColor(R.color.c5)
                    }
                }, beforeText.length, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTopicFrom.text = ss
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                binding.tvTopicFrom.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.tvReTest.setOnClick {
            EventReport.logEvent("HealthTest_Result_Retest_Click")
            // Both branches restart the quiz with viewModel.quizTopicInfo and close this screen,
            // but the ad branch waits for the interstitial callback first.
            val isBackAd = HealthTestListActivity.isBackAdEnabled()
            if (isBackAd) {
                // 先显示插屏广告再跳转
                showInterstitialAd("SleepTest_Restart") {
                    val quizTopicInfo = viewModel.quizTopicInfo
                    HealthTestingActivity.start(this, quizTopicInfo)
                    finish()
                }
            } else {
                // 不显示广告，直接跳转
                val quizTopicInfo = viewModel.quizTopicInfo
                HealthTestingActivity.start(this, quizTopicInfo)
                finish()
            }
        }
        // The first lambda hides the whole ad view, and the callback object adjusts the layout
        // when an ad is closed.
        AdControl.showNative(
            binding.viewAd.rlAd, NativeType.NativeBanner
        ,"SleepTest_Result",
            {
                binding.viewAd.root.visibility = View.GONE
            },
            object : SimpleAdShowCallBack() {
                override fun onAdClosed(
                    platform: Platform,
                    adId: String,
                    revenue: Double,
                    isNativeAd: Boolean,
                    adType: ADType?,
                ) {
                    super.onAdClosed(platform, adId, revenue, isNativeAd, adType)
                    binding.viewAd.placeholderAd.visibility = View.GONE
                    // Only for a closed banner the placeholder is hidden, the background is reset
                    // and the bottom, start and end margins are set to zero.
                    if (adType == ADType.BANNER) {
                        binding.viewAd.clAd.setBackgroundColor(getColor(R.color.c1))
                        val margin =
                            binding.viewAd.root.layoutParams as ViewGroup.MarginLayoutParams
                        margin.bottomMargin = 0
                        margin.setMarginStart(0)
                        margin.setMarginEnd(0)
                        binding.viewAd.root.layoutParams = margin
                    }
                }
            },
        )
    }

    /**
     * The back arrow also calls this method, so the system back and the arrow log the same event
     * and follow the same ad rule.
     */
    override fun onBackPressed() {
        EventReport.logEvent("HealthTest_Result_Back_Click")
        val isBackAd = HealthTestListActivity.isBackAdEnabled()
        if (isBackAd) {
            // 先显示插屏广告再返回
            showInterstitialAd("SleepTest_Back") {
                finish()
            }
        } else {
            // 不显示广告，直接返回
            finish()
        }
    }

}
