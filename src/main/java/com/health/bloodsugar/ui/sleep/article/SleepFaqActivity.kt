/*
 * Hosts either the sleep article list or the FAQ list, chosen by one boolean intent extra. That
 * extra also sets the back placement name, the fragment's article type and its ad place prefix.
 * System back and the toolbar arrow share one callback, which shows an interstitial before
 * finishing.
 */
package com.health.bloodsugar.ui.sleep.article

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.health.bloodsugar.databinding.ActivitySleepFaqBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepFaqActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding:ActivitySleepFaqBinding

    override fun createContentView(): View {
        binding = ActivitySleepFaqBinding.inflate(layoutInflater)
        return binding.root
    }

    fun isFeatureEnabled() = true

    override fun initView(savedInstanceState: Bundle?) {
        // Stores key_use_Science as true every time this screen initialises.
        MMKVUtils.putBoolean("key_use_Science",true,true)
        val isSleepArticles = intent.getBooleanExtra("KEY_IS_SLEEP_ARTICLES",false)
        val backCall = onBackPressedDispatcher.addCallback {
            showInters(
                if (isSleepArticles) "Home_SleepArticlesListBack" else "Home_FaqListBack"
                ){
                finish()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            // Calling the callback directly reuses the interstitial-then-finish path instead of
            // closing at once.
            backCall.handleOnBackPressed()
        }
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fl, SleepFaqFragment(
                    articleType = if (isSleepArticles) 2 else 1,
                    adPlaceId = if (isSleepArticles) "SleepArticlesList_" else "FaqList_"
                )
            )
            commit()
        }
    }

    companion object
}
