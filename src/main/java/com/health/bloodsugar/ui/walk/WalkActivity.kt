package com.health.bloodsugar.ui.walk

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityWalkBinding
import com.health.bloodsugar.event.StepsGoalChange
import com.health.bloodsugar.event.UpdateStep
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.WalkFinishShareDialog
import com.health.bloodsugar.ui.walk.adapter.WalkCountInfoAdapter
import com.health.bloodsugar.ui.walk.viewmodel.WalkViewModel
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * Step page: today's steps from the step counter, the week's bars and the best, lowest and
 * average day. Until activity recognition is granted, a lock covers sample data.
 */
class WalkActivity : BaseActivity<WalkViewModel>() {

    enum class Source { Home, Health, Push }

    lateinit var binding: ActivityWalkBinding

    /** Back first offers the goal share (once a day), then an interstitial, then leaves. */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            WalkFinishShareDialog.checkToShow(supportFragmentManager) {
                AdControl.tryShowInter(this@WalkActivity, "Walk_Back", BackAdCallback(this@WalkActivity))
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityWalkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun createObserver() {
        lifecycleScope.launch { collectPageData(this@WalkActivity) }
        observeEvent<UpdateStep> { refreshSteps() }
        observeEvent<StepsGoalChange> { refreshSteps() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTitle)
        EventReport.logEvent("Sum_Step_Show", "From" to intent.getStringExtra(KEY_SOURCE))
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.ivBack.onClick(BackClickAction(backCallback))
        binding.ivSetting.onClick {
            EventReport.logEvent("Sum_Step_Setting_Click")
            startActivity(Intent(this, BodyActivity::class.java))
        }
        binding.icLock.llLock.onClick { requestPermission() }
        binding.viewScroll.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int -> handleScroll() }
        AdControl.showBannerSimple(binding.bannerAd, "Walk_Banner")
        refreshSteps()
        if (!isGranted() && !MMKVUtils.getBoolean("ACTIVITY_RECOGNITION_NEVER", false)) {
            requestPermission()
        }
        binding.root.post { handleScroll() }
    }

    private fun isGranted() = XXPermissions.isGranted(this, Permission.ACTIVITY_RECOGNITION)

    private fun requestPermission() {
        EventReport.report("Sum_HealthPermissionDialoge_Show")
        XXPermissions.with(this).permission(Permission.ACTIVITY_RECOGNITION).request(PermissionCallback(this))
    }

    /** Reloads the page: real counts once permitted, sample data under the lock otherwise. */
    fun refreshSteps() {
        val granted = isGranted()
        binding.icLock.root.isVisible = !granted
        lifecycleScope.launch {
            if (granted) StepCountControl.getInstance().syncCurrentStep(true)
            viewModel.loadPageData(granted)
        }
    }

    /** Requests the native ad once per stretch in which its container is scrolled into view. */
    fun handleScroll() {
        val bounds = Rect()
        binding.viewScroll.getHitRect(bounds)
        val ad = binding.viewAd
        if (!ad.root.getLocalVisibleRect(bounds)) {
            ad.root.tag = false
            return
        }
        if ((ad.placeholderAd.isVisible || AdControl.isAdReady(ADType.NATIVE)) && ad.root.tag != true) {
            ad.root.tag = true
            AdControl.showNative(ad.rlAd, NativeType.Native1, "Walk_Native", HideAdRootAction(binding), AdPlaceholderCallback(binding))
        }
    }

    companion object {
        private const val KEY_SOURCE = "source"

        fun start(activity: AppCompatActivity, source: Source) {
            activity.startActivity(Intent(activity, WalkActivity::class.java).putExtra(KEY_SOURCE, source.name))
        }

        fun updatePage(activity: WalkActivity, data: WalkViewModel.PageData) {
            val binding = activity.binding
            val today = data.curDayData
            binding.tvTodayStep.text = today.steps.toString()
            binding.icTodayInfo.tvDistance.text = today.km.toString()
            binding.icTodayInfo.tvKcal.text = today.kcal.toString()
            binding.icTodayInfo.tvTime.text = (today.seconds / 60).toInt().toString()
            binding.barChartView.values = ArrayList(data.barData.values)
            binding.barChartView.labels = ArrayList(data.barData.labels)
            binding.barChartView.floorValue = data.barData.target.toFloat()
            binding.barChartView.roundValues = true
            binding.barChartView.invalidate()
            binding.rvStepInfo.layoutManager = LinearLayoutManager(activity)
            binding.rvStepInfo.adapter = WalkCountInfoAdapter(ArrayList(data.countItems))
        }
    }
}
