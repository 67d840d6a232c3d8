/*
 * Shows a sleep report page over the lock screen and keeps its state for the helper objects built
 * with this activity: SleepReportPushReceiver, UnlockAndDoNextCallback and the label click
 * listener. initView registers the receiver, wires both lists and the clicks, and starts
 * queryReport on the IO dispatcher. showReport, showEmptyReport and showNoSleepReport are the
 * public entry points for the result, and each ends in the animal block. Navigation goes through
 * unlockAndDo, which keeps the pending action in pendingNext while the keyguard is locked.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.app.KeyguardManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.business.animal.SleepAnimalRepository
import com.health.bloodsugar.business.animal.activity.RvAdapter
import com.health.bloodsugar.databinding.NotifyReportNormalActBinding
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.dp.table.SnoreLabelEntity
import com.health.bloodsugar.model.SleepStagesBean
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.view.SnoreLabelAdapter
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One sound label of the night with the number of its recordings. */
class SleepReportSnoreItem(val label: SnoreLabelEntity, val count: Int)

/**
 * Full-screen sleep report shown over the lock screen from the sleep report push: the night's
 * times, stages and sound labels, and the sleep animal of the week. Opening the app goes through
 * the splash screen with the push type, after the keyguard is dismissed.
 */
class SleepReportPushActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: NotifyReportNormalActBinding
    var currentAnimal: SleepAnimalEntity? = null
    /**
     * This holds the Lazy itself rather than delegating with by, so callers must read
     * animalAdapter.value. The adapter is created on the first such read, in initView.
     */
    val animalAdapter = lazy { RvAdapter() }
    private val snoreAdapter = SnoreLabelAdapter()
    /**
     * Every callback and message posted to this handler is removed in onDestroy.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * 0 means no sleep is chosen; querySnoreReport returns nothing until getRecordList sets a
     * value.
     */
    private var recordSleepId = 0L
    /**
     * Set while a keyguard dismissal is outstanding, and cleared when unlockAndDo runs an action
     * directly.
     */
    private var pendingNext: (() -> Unit)? = null
    private val receiver = SleepReportPushReceiver(this)

    /** Asks again to dismiss the keyguard for the pending navigation. */
    val unlockCheckTask = Runnable { pendingNext?.let { unlockAndDo(it) } }

    override fun createContentView(): View {
        mViewBind = NotifyReportNormalActBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Screen on/off broadcasts reach only receivers registered at runtime. The registration
        // here pairs with unregisterReceiver in onDestroy.
        registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        })
        with(mViewBind) {
            dataRecycler.layoutManager = GridLayoutManager(this@SleepReportPushActivity, 7)
            dataRecycler.adapter = animalAdapter.value
            recordRecycler.layoutManager = LinearLayoutManager(this@SleepReportPushActivity, LinearLayoutManager.HORIZONTAL, false)
            recordRecycler.adapter = snoreAdapter
            snoreAdapter.setOnItemClickListener(SleepPushItemClickListener(this@SleepReportPushActivity, 0))
            closeImage.click { finish() }
            viewDescText.click { navigateToSplash(true) }
            headerLayout.click { navigateToSplash(true) }
            settingsImage.click { navigateToSplash(true) }
        }
        // queryReport is called with null on the IO dispatcher and is cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { queryReport(null) }
    }

    /** Opens the app through the splash screen; report also names the sleep report as the target. */
    fun navigateToSplash(report: Boolean) {
        if (report) intent.putExtra("key_push_type", GsonUtils.toJson(PushType.SLEEP_REPORT))
        unlockAndDo {
            startActivity(Intent(this, SplashActivity::class.java).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }

    private fun unlockAndDo(next: () -> Unit) {
        val keyguard = getSystemService(KeyguardManager::class.java)
        // When the device is locked on API 26 and up, the action is kept in pendingNext before
        // dismissal is requested, so unlockCheckTask can ask again. Otherwise pendingNext is
        // cleared and the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguard?.isKeyguardLocked == true) {
            pendingNext = next
            keyguard.requestDismissKeyguard(this, UnlockAndDoNextCallback(this, next))
        } else {
            pendingNext = null
            next()
        }
    }

    fun showEmptyReport() {
        mViewBind.reportChartLayout.isVisible = false
        showEmptyUiBlock()
    }

    /**
     * Unlike showEmptyReport, this still loads the animal, using the current time because there is
     * no night to go by.
     */
    fun showNoSleepReport() {
        mViewBind.reportChartLayout.isVisible = false
        loadAnimal(System.currentTimeMillis())
    }

    /** Keeps the sleep whose recordings the sound labels count. */
    fun getRecordList(sleepId: Long) {
        recordSleepId = sleepId
    }

    suspend fun querySnoreReport(): List<SleepReportSnoreItem> {
        // With no sleep chosen, the list is empty and the repository is not read.
        if (recordSleepId == 0L) return emptyList()
        return SleepConfigRepository.loadAiLabel().orEmpty().mapNotNull { label ->
            val count = SleepConfigRepository.getRecordList(recordSleepId, label.type).size
            // The count is also set on the label itself, because showReport gives the adapter the
            // labels alone.
            if (count > 0) SleepReportSnoreItem(label.apply { this.count = count }, count) else null
        }
    }

    fun showReport(
        endTime: Long, startTime: Long, activity: SleepReportPushActivity,
        stages: List<SleepStagesBean>, snoreLabels: List<SleepReportSnoreItem>
    ) {
        // The views are written through the activity passed in, while snoreAdapter and loadAnimal
        // belong to this instance.
        with(activity.mViewBind) {
            reportChartLayout.isVisible = true
            startTimeText.text = DateFormatUtil.formatTime(startTime)
            endTimeText.text = DateFormatUtil.formatTime(endTime)
            // The span is clamped to at least 1 ms, so an end equal to or before the start never
            // gives the chart a zero or negative duration.
            sleepChartView.setStages(stages, (endTime - startTime).coerceAtLeast(1))
            // post queues the animation on the view's message queue, so it runs after the stages
            // have been set.
            sleepChartView.post { sleepChartView.animateHeight() }
            recordRecycler.isVisible = snoreLabels.isNotEmpty()
            snoreAdapter.setList(snoreLabels.map { it.label })
        }
        // The animal is looked up for the night's end time.
        loadAnimal(endTime)
    }

    private fun loadAnimal(time: Long) {
        lifecycleScope.launch {
            // currentAnimal is assigned before setUiDataBlock runs, so that method can read it. A
            // null result shows the empty block.
            currentAnimal = withContext(Dispatchers.IO) { SleepAnimalRepository.findDataByTargetDay(time, true, false) }
            if (currentAnimal == null) showEmptyUiBlock() else setUiDataBlock()
        }
    }

    override fun onDestroy() {
        // Handler callbacks are cleared before the receiver goes, so no delayed task runs on a
        // destroyed page.
        mainHandler.removeCallbacksAndMessages(null)
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
