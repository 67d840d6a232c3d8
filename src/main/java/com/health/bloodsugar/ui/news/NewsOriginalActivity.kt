/*
 * Opens a passed-in link in a WebView, shows the link in the title bar and drives a progress bar
 * from load progress. initView() closes at once without a URL; otherwise it wires the controls and
 * loads the page, and CustomApp's onNewsPageChanged() runs both on open and in finish().
 */
package com.health.bloodsugar.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ui.basers.setOnClick
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.ActivityNewsOriginalBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.news.widget.WebCallBack
import com.health.bloodsugar.utils.NewBarUtils
import kotlinx.coroutines.launch

class NewsOriginalActivity : BaseActivity<BaseViewModel>() {

    companion object {

        const val extraKey = "key_data"

        /**
         * The URL is read back in initView() under the same extraKey.
         */
        fun start(context: Context, linkUrl: String) {
            val intent = Intent(context, NewsOriginalActivity::class.java)
            intent.putExtra(extraKey, linkUrl)
            context.startActivity(intent);
        }
    }

    private lateinit var binding: ActivityNewsOriginalBinding

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityNewsOriginalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity() = true

    override fun afterInit() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTitle)
        val url = intent.getStringExtra(extraKey)
        // An early finish() here still goes through the overridden finish(), so
        // onNewsPageChanged() runs once even though nothing was loaded.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        binding.tvMediaUrl.text = url

        binding.ivBack.setOnClick {
            finish()
        }
        binding.tvMore.setOnClick {
            finish()
        }
        // Runs NewsTaskRunnable on tvMore's message queue three seconds after setup; tvMore itself
        // already closes the page like the back arrow.
        binding.tvMore.postDelayed(NewsTaskRunnable(binding, 5), 3_000)

        val callback = object : WebCallBack {
            override fun isReady() {
            }

            override fun onProgress(progress: Int) {
                binding.loadingPro.progress = progress
                // The bar hides once progress reaches 100 and shows again for any later value
                // below it, such as a new navigation.
                binding.loadingPro.visibility = when {
                    progress >= 100 -> View.GONE
                    else -> View.VISIBLE
                }
            }

        }
        val webView = binding.webView
        webView.setProgressListener(callback)
        webView.setOnScrollChangeListener(OriginalScrollListener(binding))
        webView.loadUrl(url)

        val flavorCommon = CustomApp.getFlavorCommon()
        flavorCommon.onNewsPageChanged()
    }

    override fun finish() {
        val flavorCommon = CustomApp.getFlavorCommon()
        flavorCommon.onNewsPageChanged()
        super.finish()
    }

    /**
     * Back walks the WebView's history first, leaving the page only when nothing is left to go
     * back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }
}
