/*
 * Birth-date screen used during new-user setup and from the profile, saving the chosen date to
 * CacheControl.birthTime. The "key_from_type" extra decides which buttons appear and where they
 * lead: from splash, confirm, cancel and skip go on to MainActivity through toMain; otherwise they
 * just finish the screen. toMain may show an interstitial first and then navigates from the ad
 * callback. A native ad is shown under the picker only when its placement conditions hold;
 * otherwise the ad layout is hidden.
 */
package com.health.bloodsugar.ui.main.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityAgeBinding
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.main.me.GenderActivity.Companion.FromType
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import java.util.Calendar

class AgeActivity : BaseActivity<BaseViewModel>() {

    companion object {

        const val DEFAULT_FROM_TYPE = 0

        /**
         * Builds a lambda that starts MainActivity with a copy of this screen's extras and then
         * finishes. The lambda is deferred to an interstitial callback only when MainActivity is
         * not already open and either no Select_Age native ad has shown or the place is active; in
         * every other case it runs at once.
         */
        fun toMain(activity: AgeActivity) {
            val run = {
                val intent = Intent()
                intent.setClass(activity, MainActivity::class.java)
                intent.putExtras(activity.intent)
                activity.startActivity(intent)
                activity.finish()
                intent
            }
            if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                if (AdControl.getNativeShowCount("Select_Age") == 0 || AdControl.isPlaceActive()) {
                    val adCallback = object: SimpleAdShowCallBack() {

                        // Navigation is triggered either when the ad shows or when its load state
                        // changes.
                        override fun onAdShow() {
                            run()
                        }

                        override fun onAdLoadStateChanged(flag: Boolean) {
                            run()
                        }
                    }

                    // Uses showInterAd when the remote config flag equals 1 or no Select_Age
                    // native ad has shown yet; otherwise uses showInter.
                    if (FirebaseHelper.getConfigInt("ad_new_user_guide_ad") == 1 || AdControl.getNativeShowCount("Select_Age") == 0)  {
                        AdControl.showInterAd(
                            activity,
                            "New_User_Guide",
                            adCallback
                        )
                    } else {
                        AdControl.showInter(
                            activity,
                            "New_User_Guide",
                            adCallback
                        )
                    }
                    // Returns here so that navigation happens only from the ad callback.
                    return
                }
            }
            run()
        }

    }

    private lateinit var binding: ActivityAgeBinding

    /**
     * Last date reported by the picker. While it stays 0 because the user never moved the picker,
     * confirming leaves the saved birth time unchanged.
     */
    private var selectedMillis: Long = 0

    override fun observeNetworkState() {
        super.observeNetworkState()
    }

    override fun createContentView(): View {
        binding = ActivityAgeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
            EventReport.logEvent("NewUserGuide_Age_Show")
        }
        // Maps the int extra to a FromType by ordinal, and a missing extra gives ordinal 0. The
        // extra is then removed so toMain's putExtras does not pass it on to MainActivity.
        val type = FromType.values()[intent.getIntExtra("key_from_type", DEFAULT_FROM_TYPE)]
        val isSplash = type == FromType.SPLASH
        val isFromMe = type == FromType.ME
        intent.removeExtra("key_from_type")

        // Cancel appears only when opened from ME, and Skip only when opened from SPLASH.
        binding.tvCancel.visibility = if (isFromMe) View.VISIBLE else View.GONE
        binding.tvSkip.visibility = if (isSplash) View.VISIBLE else View.GONE

        binding.tvCancel.onClick {
            if (type == FromType.SPLASH) {
                toMain(this)
            } else {
                finish()
            }
        }

        binding.tvSure.onClick {
            if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                EventReport.logEvent("NewUserGuide_Age_Continue_Click")
            }
            // Writes the date only if the user changed the picker.
            if (selectedMillis != 0L) {
                CacheControl.birthTime = selectedMillis
            }
            if (type == FromType.SPLASH) {
                toMain(this)
            } else {
                finish()
            }
        }

        binding.pickTime.setLayout(R.layout.layout_picker_date_guide)
        binding.pickTime.setDisplayType(intArrayOf(0, 1, 2))
        binding.pickTime.post {
            // This local variable shadows the field, so the field is still 0 after this block
            // runs.
            var selectedMillis = CacheControl.birthTime
            if (selectedMillis == 0L) {
                Calendar.getInstance().let {
                    it.add(Calendar.YEAR, -UserInfoManager.userAge)
                    selectedMillis = it.timeInMillis
                }
            }
            binding.pickTime.setDefaultMillisecond(selectedMillis)
        }

        // Saved birth time, or a date the user's age ago
        var defaultMillis = CacheControl.birthTime
        // When no birth time is saved, falls back to today minus userAge years. For example, an
        // age of 30 gives today's date thirty years ago.
        if (defaultMillis == 0L) {
            Calendar.getInstance().let {
                it.add(Calendar.YEAR, -UserInfoManager.userAge)
                defaultMillis = it.timeInMillis
            }
        }
        binding.pickTime.setDefaultMillisecond(defaultMillis)

        binding.pickTime.setAgeRange(24, 26)
        // Saves each picker change so that Sure can store it.
        binding.pickTime.setOnDateTimeChangedListener {
            this.selectedMillis = it
        }

        binding.tvSkip.onClick {
            if (!CtxActivityManger.containsActivity(MainActivity::class.java.name)) {
                EventReport.logEvent("NewUserGuide_Age_Skip_Clik")
            }
            if (type == FromType.SPLASH) {
                toMain(this)
            } else {
                finish()
            }
        }

        // Shows the Select_Age native ad only when no Select_Gender native ad has shown and either
        // no interstitial is ready or the place is active. The lambda passed after the place name
        // hides the whole ad layout.
        if (AdControl.getNativeShowCount("Select_Gender") == 0 && (AdControl.isAdReady(ADType.INTER).not() || AdControl.isPlaceActive())) {
            AdControl.showNative(binding.adLayout.rlAd, NativeType.Native1, "Select_Age", {
                binding.adLayout.root.visibility = View.GONE
            }, object : SimpleAdShowCallBack() {
                override fun onAdDismissed() {
                    binding.adLayout.root.visibility = View.VISIBLE
                }

                override fun onAdClosed(platform: Platform, adId: String, price: Double, isBidding: Boolean, type: ADType?) {
                    super.onAdClosed(platform, adId, price, isBidding, type)
                    // After the ad is closed, only the placeholder is hidden, and the ad layout
                    // itself stays visible.
                    binding.adLayout.placeholderAd.visibility = View.GONE
                }

            })
        } else {
            binding.adLayout.root.visibility = View.GONE
        }
    }

    override fun shouldCheckRemoveAdGuide() = false

    override fun onDestroy() {
        super.onDestroy()
    }

}
