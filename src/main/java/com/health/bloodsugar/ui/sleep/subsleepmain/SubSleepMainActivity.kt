/*
 * Hosts the sleep main fragment and controls how it is shown and closed. Entry goes through start,
 * which resets the back flag and opens the pass-through activity. On the first setup after a
 * reset, fragment insertion waits 300 ms and is skipped if the activity is ending by then; later
 * setups insert at once. Finishing clears the shared setup flags. It then either shows an
 * interstitial ad before opening the theme transfer screen or, when isBackConfirmShown is set,
 * opens that screen directly.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionActivity
import com.health.bloodsugar.databinding.ActivitySubSleepMainBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.ThemeTransferActivity
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubSleepMainActivity : BaseActivity<BaseViewModel>() {

    override fun createContentView(): View {
        return ActivitySubSleepMainBinding.inflate(layoutInflater).root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!isViewInitialized) {
            isViewInitialized = true
            lifecycleScope.launch {
                delay(300)
                if (!isDestroyed && !isFinishing) {
                    init()
                }
            }
        } else {
            "=SubSleepMainActivity=".logDebugWithTag("BooldLog")
            init()
        }
    }

    override fun finish() {
        isViewInitialized = false
        BreatheIntroductionActivity.initialized = false
        // super.finish runs only inside the callback given to showInterstitialAd, so without the
        // back flag, closing depends on that callback being invoked.
        if (!isBackConfirmShown) {
            showInterstitialAd("Sleep_Function_Back") {
                ThemeTransferActivity.start(this, false)
                super.finish()
            }
        } else {
            ThemeTransferActivity.start(this, false)
            super.finish()
        }
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    fun init() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // Each call puts a new fragment in fly_content, replacing one restored on recreation.
            transaction.replace(R.id.fly_content, SubSleepMainFragment())
            transaction.commit()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Kept in the companion, so it outlives single instances; finish resets it, which makes
         * the next setup wait again.
         */
        private var isViewInitialized = false
        var isBackConfirmShown = false
        fun start(activity: Context) {
            isBackConfirmShown = false
            activity.startActivity(Intent(activity, SleepExcessiveActivity::class.java))
        }
    }
}
