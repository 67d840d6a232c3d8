package com.health.bloodsugar.ui.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivitySplashBinding
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Launcher base: starts (or renews) the backend session; a progress animation runs while the ads load; each step checks them (AdLoadCheckRunnable), and at
 * the end, or when the time budget is spent, [navigateNext] goes on: to the language screen on a first run (it leads
 * through the new-user steps), else to MainActivity. Push extras travel on with the intent.
 */
abstract class SplashBaseActivity : BaseActivity<BaseViewModel>() {

    private lateinit var splashBinding: ActivitySplashBinding

    @get:JvmName("binding")
    val binding: ActivitySplashBinding
        get() = splashBinding

    fun getBinding(): ActivitySplashBinding = splashBinding

    var pendingAnimator: ValueAnimator? = null
    var progressAnimator: ValueAnimator? = null

    /** Milliseconds after which a ready open or interstitial ad is shown without waiting for the rest. */
    val timeoutMillis = 3000L

    private val maxProgress = 100
    private val startTimeMs = System.currentTimeMillis()
    private val curProgress = Ref.IntRef()
    private val defaultAllTime = Ref.IntRef().apply { element = 3000 }
    private val insCall = Ref.ObjectRef<() -> Unit>()
    private var navigated = false

    val progressRunnable: Runnable by lazy {
        AdLoadCheckRunnable(insCall, startTimeMs, curProgress, defaultAllTime, this,
            ProgressAnimRunnable(this, curProgress, 1000, System.currentTimeMillis()))
    }

    abstract fun initChildView()

    override fun needViewModel() = false

    override fun shouldCheckRemoveAdGuide() = false

    override fun createContentView(): View {
        splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        return splashBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        UserControl.initApp()
        initChildView()
        insCall.element = { navigateNext() }
        pendingAnimator = ValueAnimator.ofInt(0, maxProgress).apply {
            duration = defaultAllTime.element.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(maxProgress, this@SplashBaseActivity, curProgress, 0))
            addUpdateListener(FinishAnimatorListener(this@SplashBaseActivity))
            start()
        }
    }

    fun navigateNext() {
        if (navigated || isFinishing) {
            return
        }
        navigated = true
        pendingAnimator?.removeAllListeners()
        pendingAnimator?.cancel()
        val next = if (CacheControl.selectedLanguage.isEmpty()) LangSelectActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next).apply { intent.extras?.let { putExtras(it) } })
        finish()
    }

    override fun onDestroy() {
        pendingAnimator?.removeAllListeners()
        pendingAnimator?.cancel()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun finishSplash(activity: SplashBaseActivity) {
            activity.navigateNext()
        }
    }
}
