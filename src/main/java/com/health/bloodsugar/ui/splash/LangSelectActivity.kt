/*
 * Shows a list of languages to pick from, with a native ad slot and a confirm button, and saves
 * the choice on confirm. initView sets up the status bar, the list and the ad. getLanguageList
 * orders the entries, and LanAdapter draws them. Row taps write into the shared selectedLang
 * field, and the confirm handler reads that field. What happens after confirm depends on whether
 * MainActivity is already open and whether the new-user guide has been shown.
 */
package com.health.bloodsugar.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityLanSelectBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.RetentionControl
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.widget.VerticalDivideLineItemDecoration
import com.health.bloodsugar.utils.BaseLangUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import com.ui.basers.util.DisplayUtil
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class LangSelectActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val EXTRA_FROM = "from"
        const val FROM_SPLASH = "splash"
        const val FROM_ME = "Me"
    }

    private lateinit var binding: ActivityLanSelectBinding
    /**
     * Starts as the current language code so that entry is highlighted at first; row taps change
     * it, and it is only stored when confirm is pressed.
     */
    private var selectedLang = LanguageUtils.getLanguageCode()

    override fun createContentView(): View {
        binding = ActivityLanSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.logEvent("Language_Select_Show")
        // A missing extra counts as coming from splash, so only an explicit FROM_ME shows the back
        // button.
        val from = intent.getStringExtra(EXTRA_FROM) ?: FROM_SPLASH
        val isFormMe = from == FROM_ME
        with(binding) {
            // From Me the back button is visible and the title gets no start padding; otherwise
            // the button is GONE and an 18dp start padding takes its place.
            if (isFormMe) {
                backButton.visibility = View.VISIBLE
                titleText.setTextColor(
                    getColor(R.color.t1)
                )
                titleText.setPaddingRelative(
                    0,
                    0,
                    DisplayUtil.dp2px(10f),
                    0
                )
                backButton.click {
                    finish()
                }
            } else {
                titleText.setPaddingRelative(
                    DisplayUtil.dp2px(18f),
                    0,
                    DisplayUtil.dp2px(10f),
                    0
                )
                backButton.visibility = View.GONE
            }
        }


        // A RetainSplash retention entry is queued only when MainActivity is already in the
        // activity list.
        if (CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
            RetentionControl.addRetentionData(RetentionControl.Data(PushType.RetainSplash, null))
        }

        // The translucent flag is cleared and system bar backgrounds are enabled so that the
        // window actually applies statusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = 0xFFF6F7FA.toInt()
        applyStatusBar(!isDarkMode())

        NewBarUtils.fitSystemBarWithMarginDefault(binding.titleText)

        binding.languageRecycler.layoutManager = LinearLayoutManager(this)
        binding.languageRecycler.addItemDecoration(
            VerticalDivideLineItemDecoration(
                this,
                com.health.bloodsugar.utils.DisplayUtil.dpToPx(14f),
                0
            )
        )


        val languageAdapter = LanAdapter()
        // An empty footer 20dp tall adds space below the last language row.
        val footView = View(this)
        footView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ConvertUtils.dp2px(20f)
        )
        languageAdapter.addFooterView(footView, -1, LinearLayout.VERTICAL)
        binding.languageRecycler.adapter = languageAdapter


        languageAdapter.setList(getLanguageList())

        // The lambda hides the whole ad placeholder and onAdDismissed shows it again, while
        // onAdClosed hides only the inner placeholderAd view.
        fun showAd() {
            AdControl.showNative(
                binding.adPlaceholder.rlAd,
                NativeType.NativeBig1,
                "Language",
                {
                    binding.adPlaceholder.root.visibility = View.GONE
                },
                object : SimpleAdShowCallBack() {
                    override fun onAdDismissed() {
                        binding.adPlaceholder.root.visibility = View.VISIBLE
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        revenue: Double,
                        isServer2S: Boolean,
                        adType: ADType?
                    ) {
                        super.onAdClosed(platform, adId, revenue, isServer2S, adType)
                        binding.adPlaceholder.placeholderAd.visibility = View.GONE
                    }


                })
        }
        showAd()
        // The choice is written to CacheControl and to MMKV under key_select_lang before any
        // branch calls applyLocale with LanguageUtils.getLocale().
        binding.confirmButton.click {
            EventReport.logEvent("Language_Select_Confirm")
            CacheControl.selectedLanguage = selectedLang
            MMKVUtils.putString("key_select_lang", selectedLang, true)
            // If MainActivity exists, applyLocale gets true. Otherwise, if the guide was shown,
            // applyLocale gets false and restoreState gets this intent's extras. In the remaining
            // case MainActivity is started with those extras and this screen finishes.
            if (CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                BaseLangUtils.applyLocale(LanguageUtils.getLocale(), true)
            } else if (CacheControl.newUserGuideShown) {
                BaseLangUtils.applyLocale(LanguageUtils.getLocale(), false)
                CustomApp.flavorCommon.restoreState(this, intent.extras)
            } else {
                BaseLangUtils.applyLocale(LanguageUtils.getLocale(), false)
                startActivity(Intent(this, MainActivity::class.java).apply {
                    putExtras(
                        intent
                    )
                })
                finish()
            }
        }
    }

    override fun shouldCheckRemoveAdGuide(): Boolean {
        return false
    }

    /**
     * Returns LanBean entries typed as Any for the adapter, with the current language moved to the
     * front. For example, beans [en, fr, es] with current es give [es, en, fr]. If no bean matches
     * the current code, the order stays as given.
     */
    private fun getLanguageList(): MutableList<Any> {
        val currentLang = LanguageUtils.getLanguageCode()
        val list = mutableListOf<Any>()
        // toMutableList makes a new list, so the removals below leave LanguageUtils.languageBeans
        // unchanged.
        val allLanguages = LanguageUtils.languageBeans.toMutableList()
        logDebug("getLanguageList current:$currentLang")


        var curLanBean: LanguageUtils.LanBean? = null
        var chinaBean: LanguageUtils.LanBean? = null
        for (item in allLanguages) {
            // If several beans share a code, the last one found becomes curLanBean.
            if (item.lan == currentLang) {
                curLanBean = item
            }
            if (item.lan == "zh_CN") {
                chinaBean = item
            }
        }
        // zh_CN is only offered when the flavor name contains "In"
        if (!"bsOut".contains("In")) {
            chinaBean?.let { allLanguages.remove(it) }
        }
        // the current language is listed first
        curLanBean?.let {
            allLanguages.remove(it)
            list.add(it)
        }
        list.addAll(allLanguages)
        return list
    }

    /**
     * Declared inner so rows can read and write the activity's selectedLang.
     */
    inner class LanAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_language, null) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val langBean = item as LanguageUtils.LanBean
            holder.setText(R.id.tv_name, langBean.name)
            // The !! throws if a bean's lan is null.
            holder.itemView.isSelected = selectedLang == langBean.lan!!
            holder.itemView.click {
                selectedLang = langBean.lan
                // Rebinding every row clears the highlight on the row selected before and sets it
                // on the tapped one.
                notifyDataSetChanged()
            }
        }
    }
}
