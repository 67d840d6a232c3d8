package com.health.bloodsugar.ui.sleep.tutorial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivitySleepTutorialBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.ContactInfoDialog
import com.health.bloodsugar.utils.AppUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.report.gaid.UniqueIdUtil
import com.ui.basers.onViewClick

class SleepTutorialActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in createContentView; because it is lateinit, reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivitySleepTutorialBinding

    companion object {
        /** from names the entry point for the tutorial's events. */
        fun launch(context: Context, from: String) {
            context.startActivity(Intent(context, SleepTutorialActivity::class.java).putExtra("from", from))
        }

        // Formats the template with the highlight text and colors the "[highlight]" part
        fun setHighlightedText(textView: TextView, texT: String, highlightText: String) {
            try {
                val fullText = String.format(texT, highlightText)
                val spannableString = SpannableString(fullText)
                // The search includes the brackets, so the template must wrap %s in [ ]. For
                // example, "Tap [%s] now" with "Ready" becomes "Tap [Ready] now", giving
                // startIndex 4 and endIndex 4 + 7 = 11, and the brackets are colored too.
                val startIndex = fullText.indexOf("[$highlightText]")
                val endIndex = startIndex + "[$highlightText]".length
                // The companion has no Context, so this resolves to the imported getColor helper
                // rather than Activity.getColor.
                val highlightColor = getColor(R.color.c6)
                val colorSpan = ForegroundColorSpan(highlightColor)
                // If the bracketed phrase is absent, startIndex is -1 and setSpan throws, so the
                // catch below shows the formatted text without color.
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableString
            } catch (e: Exception) {
                val fullText = String.format(texT, highlightText)
                textView.text = fullText
            }
        }

    }


    override fun createContentView(): View {
        mViewBind = ActivitySleepTutorialBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(R.color.c1_1)
        // Falls back to "SleepTracking" when the screen was started without a "from" extra.
        val trackingFrom = intent.getStringExtra("from")?:"SleepTracking"
        EventReport.reportEvent("Sleep_Tutorial_Show", "from" to trackingFrom)
        mViewBind.toolbar.run {
            NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.toolbar)
            setNavigationOnClickListener {
                finish()
            }
        }
        mViewBind.viewIKnow.onViewClick {
            EventReport.report("Sleep_Tutorial_IKnow_ItClick")
            finish()
        }
        mViewBind.tvContactUs.onViewClick {
            EventReport.report("Sleep_Tutorial_ContactUs_Click")
            val appVersionName = AppUtil.getVersionName(this)
            val subject = getString(R.string.App_Suggestion, getString(R.string.app_name))
            val stringBuffer = StringBuilder()
            // The first body line identifies the sender: the account UID when logged in, otherwise
            // the advertising ID from UniqueIdUtil.
            if (UserControl.isLoggedIn()) {
                stringBuffer.append("UID :  ")
                stringBuffer.append(UserControl.getUid())
                stringBuffer.append("\n")
            } else {
                stringBuffer.append("DeviceID : ")
                stringBuffer.append(UniqueIdUtil.getAdvertisingId2())
                stringBuffer.append("\n")
            }
            stringBuffer.append("AppVersion : ")
            stringBuffer.append(appVersionName)
            stringBuffer.append("\n")
            val intended = Intent(Intent.ACTION_SENDTO)
            CustomApp.instance.getSupportEmail()
            // Uri.encode escapes spaces, newlines and colons in the subject and body so they stay
            // inside the mailto query parameters.
            val uri = Uri.parse("mailto:support@mail.example?subject=${Uri.encode(subject)}&body=${Uri.encode(stringBuffer.toString())}")
            intended.data = uri
            try {
                startActivity(intended)
            } catch (e: Exception) {
                val contactInfoDialog = ContactInfoDialog()
                contactInfoDialog.show(supportFragmentManager, "ContactInfoDialog")
            }
        }
        // All six titles share one template and differ only in the step number passed to format.
        mViewBind.tvStep1Title.text =getString2(R.string.App_Sleep_Tutorial_Step_Num).format("1")
        mViewBind.tvStep2Title.text = getString2(R.string.App_Sleep_Tutorial_Step_Num).format("2")
        mViewBind.tvStep3Title.text = getString2(R.string.App_Sleep_Tutorial_Step_Num).format("3")
        mViewBind.tvStep4Title.text =getString2(R.string.App_Sleep_Tutorial_Step_Num).format("4")
        mViewBind.tvStep5Title.text =getString2(R.string.App_Sleep_Tutorial_Step_Num).format("5")
        mViewBind.tvStep6Title.text =getString2(R.string.App_Sleep_Tutorial_Step_Num).format("6")
        mViewBind.tvStep3FirstContent.text = getString2(R.string.App_Sleep_Tutorial_Step3_First_Content).format(getString2(R.string.app_name))
        // Fills the two placeholders of this template with the literal strings "8" and "30".
        mViewBind.tvStep6SecondContent.text = getString2(R.string.App_Sleep_Content49).format("8","30")
        val step1Template = getString2(R.string.App_Sleep_Tutorial_Step1_Content)
        val appName = getString2(R.string.app_name)
        val sleepText = getString2(R.string.App_Sleep)
        try {
            // Step 1 has two placeholders, app name then sleep label, so it cannot use
            // setHighlightedText, which formats a single argument. Only the "[sleep label]" part
            // is colored.
            val fullText = String.format(step1Template, appName, sleepText)
            val spannableString = SpannableString(fullText)
            val startIndex = fullText.indexOf("[$sleepText]")
            val endIndex = startIndex + "[$sleepText]".length
            spannableString.setSpan(ForegroundColorSpan(com.health.bloodsugar.ext.getColor(R.color.c6)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mViewBind.tvStep1Content.text = spannableString
        } catch (e: Exception) {
            mViewBind.tvStep1Content.text = String.format(step1Template, appName, sleepText)
        }
        // Each call pairs a content view with a template and the phrase to color inside it. Any
        // call whose template lacks the bracketed phrase still shows plain formatted text.
        setHighlightedText(mViewBind.tvStep6Content, getString2(R.string.App_Sleep_Tutorial_Step2_Content), getString2(R.string.App_Sleep_Ready))
        setHighlightedText(mViewBind.tvStep2Content, getString2(R.string.App_Sleep_Tutorial_Step2_Third_Content), getString2(R.string.AllowNotice_Content2))
        setHighlightedText(mViewBind.tvStep3Content, getString2(R.string.App_Sleep_Tutorial_Step3_Content), getString2(R.string.App_Sleep_Tutorial_Step3_Second_Content_HighLight))
        setHighlightedText(mViewBind.tvStep4Content, getString2(R.string.App_Sleep_Tutorial_Step4_Content), getString2(R.string.App_Action))
        setHighlightedText(mViewBind.tvStep5Content, getString2(R.string.App_Sleep_Tutorial_Step5_Content), getString2(R.string.App_End_Sleep))
    }
}
