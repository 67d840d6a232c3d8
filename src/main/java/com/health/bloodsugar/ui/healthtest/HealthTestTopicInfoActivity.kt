/*
 * Shows the intro page for one quiz module passed in through the intent: its image, title,
 * description, estimated time, question count and an optional tappable source link. If no module
 * was passed, the page finishes at once. It also finishes when a CloseHealthTestTopicPage event
 * arrives on the app-wide event bus. The start and last-result buttons open the quiz or its
 * previous result, and onResume decides whether the last-result button appears by looking for a
 * saved result for the module's type. Back presses, from the system or the header button, go
 * through one callback that may show an interstitial ad before finishing.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.Context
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
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityHealthTestTopicInfoBinding
import com.health.bloodsugar.event.CloseHealthTestTopicPage
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.network.entity.resp.QuizResult
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener
import kotlinx.coroutines.Dispatchers

class HealthTestTopicInfoActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityHealthTestTopicInfoBinding
    /**
     * Stays null until initView reads it from the intent, and if it stays null the activity
     * finishes; click handlers and onResume therefore guard with ?.let.
     */
    private var quizModuleInfo: QuizModuleList? = null

    override fun createObserver() {
        super.createObserver()
        // Close this page when a CloseHealthTestTopicPage event is posted
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
        // CREATED is passed as the minimum lifecycle state, so the close event can still finish
        // this page while it is stopped behind screens it opened, such as the quiz itself.
        eventBusCore.observeEvent(
            this,
            CloseHealthTestTopicPage::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { _: CloseHealthTestTopicPage ->
            finish()
        }
    }

    override fun createContentView(): View {
        binding = ActivityHealthTestTopicInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isImmersive(): Boolean {
        return true
    }
    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.rlHeader)
        EventReport.logEventWithPairs("SleepTest")
        HealthTestListActivity.resetAdRecords()
        // The typed getParcelableExtra overload exists from API 33, and older devices use the
        // untyped form; both read the key that start writes.
        quizModuleInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "intent_key_quiz_module_info",
                QuizModuleList::class.java
            )
        } else {
            intent.getParcelableExtra("intent_key_quiz_module_info")
        }
        // Returning here also skips registering the back callback and the click listeners, since
        // the page is closing anyway.
        if (quizModuleInfo == null) {
            finish()
            return
        }
        CacheControl.markSleepTestUsed()
        // The "Home" fallback matches the default of start's from parameter.
        val from = intent.getStringExtra("from") ?: "Home"
        EventReport.logEventWithParams("HealthTest_QuizHome_Show",
            Pair("from", from),
            Pair("style", quizModuleInfo?.title ?: ""))
        quizModuleInfo?.run {
            Glide.with(this@HealthTestTopicInfoActivity).load(imgUrl)
                .into(binding.ivTopicBg)
            binding.tvTopicTitle.text = healthQuizTitle
            binding.tvTopicContent.text = content
            binding.tvTestTime.text = getString(R.string.App_Sleep_Content58, costMinute.toString())
            binding.tvQuestionCount.text = getString(R.string.App_Test1, questionCount.toString())

            // The source line is only filled when quote has text; otherwise tvTopicFrom keeps
            // whatever the layout gives it.
            if (quote.isNullOrEmpty().not()) {
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventReport.logEvent("HealthTest_QuizHome_Source_Click")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(quote))
                        // runCatching swallows the failure when no app can open the quote as a
                        // URL, so a bad link does nothing instead of crashing.
                        runCatching { startActivity(intent) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true // 下划线
                        ds.color = getColor(R.color.c5)
                    }
                }
                val textTitle = getString2(R.string.App_Source_of_Information)
                val text = "$textTitle$quote"
                val spannableString = SpannableString(text)
                // Only the quote part is clickable, not the label before it. For example, an
                // 8-character label plus a 20-character quote gives a span over [8, 28).
                spannableString.setSpan(clickSpan, textTitle.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvTopicFrom.run {
                    setText(spannableString)
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // The callback is added enabled and never removed, so it handles every system back press
        // for the life of this activity.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            // 自定义后退按钮逻辑
            if (HealthTestListActivity.isBackAdEnabled()) {
                showInterstitialAd("SleepTestTopInfo_Back") {
                    finish()
                }
            } else {
                finish()
            }
        }

        binding.ivBack.setClickListener {
            EventReport.logEvent("HealthTest_QuizHome_Back_Click")
            // The header button reuses the same callback, so the ad check applies the same way to
            // both kinds of back action.
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.ivSource.setClickListener {
            EventReport.logEvent("HealthTest_QuizHome_LastResult_Click")
            quizModuleInfo?.let { info ->
                if (info.isMBTI) {
                    val intent = Intent(this, HealthTestResultMBTIActivity::class.java)
                    intent.putExtra("from", "Test_QuizHome")
                    startActivity(intent)
                } else {
                    HealthTestResultActivity.start(
                        this@HealthTestTopicInfoActivity,
                        "Test_QuizHome",
                        info,
                        info.type
                    )
                }
            }
        }

        binding.tvStartTest.setClickListener {
            EventReport.logEvent("HealthTest_QuizHome_Start_Click")
            quizModuleInfo?.let {
                HealthTestingActivity.start(this, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than initView, so the button appears on return from a quiz
        // whose result has just been saved.
        quizModuleInfo?.let { info ->
            // Show the last-result button only when a saved result exists for this quiz type
            val quizResult = try {
                val json = MMKVUtils.getString("key_quiz_result_${info.type}", false)
                // If the stored string is null or empty, Gson returns null and the button is
                // hidden. Malformed JSON throws, and the catch below also yields null.
                GsonUtils.getGson().fromJson(json, QuizResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            binding.ivSource.isVisible = quizResult != null
        }
        AdControl.showBannerSimple(binding.viewAd, "SleepTest_Top")
    }

    companion object {
        /**
         * data is stored under the same key that initView reads, and from becomes the "from" value
         * in the show event.
         */
        fun start(context: Context, data: QuizModuleList, from: String = "Home") {
            val intent = Intent(context, HealthTestTopicInfoActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("intent_key_quiz_module_info", data)
            context.startActivity(intent)
        }
    }
}
