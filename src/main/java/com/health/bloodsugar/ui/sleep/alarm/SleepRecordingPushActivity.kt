/*
 * On a full-screen page that can show over the lock screen, lists the sound labels recorded during
 * the latest sleep. initView wires the horizontal label list and the click targets, then loads the
 * report and label counts off the main thread. Every tappable area except close goes to
 * goToSplash. goToSplash tags this activity's own intent with the push type and forwards all of
 * its extras to SplashActivity, waiting first for the keyguard to be dismissed when needed.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.databinding.NotifySleepRecordingNormalActBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.view.SnoreLabelAdapter
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.ui.splash.SplashActivity
import com.health.bloodsugar.utils.DateFormatUtil
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-screen page of the sleep recordings push, over the lock screen: last night's sound labels
 * with their counts. Opening the app goes through the splash screen with the push type.
 */
class SleepRecordingPushActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: NotifySleepRecordingNormalActBinding
    private val labelAdapter = SnoreLabelAdapter()

    override fun createContentView(): View {
        mViewBind = NotifySleepRecordingNormalActBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike FullClockAlarmActivity, this page does not add FLAG_KEEP_SCREEN_ON.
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
        EventReport.reportEvent("Push_SleepRecording_Full_Show")
        with(mViewBind) {
            rvRecord.layoutManager = LinearLayoutManager(this@SleepRecordingPushActivity, LinearLayoutManager.HORIZONTAL, false)
            rvRecord.adapter = labelAdapter
            // The listener gets this activity and 2; the report push page passes 0 instead.
            labelAdapter.setOnItemClickListener(SleepPushItemClickListener(this@SleepRecordingPushActivity, 2))
            ivClose.onClick { finish() }
            ivSet.onClick { goToSplash(true) }
            rlHeader.onClick { goToSplash(true) }
            tvViewDesc.onClick { goToSplash(true) }
            flBottom.onClick { goToSplash(true) }
        }
        // lifecycleScope runs on the main dispatcher, so the view updates after each withContext
        // happen on the UI thread, and the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            // Only the first row of queryReport(1) is used. With no row the coroutine returns
            // early and the page keeps its layout defaults.
            val sleep = withContext(Dispatchers.IO) { SQLDatabase.getDatabase().sleepDao.queryReport(1).firstOrNull() }
                ?: return@launch
            mViewBind.tvDateToday.text = DateFormatUtil.formatTime(sleep.startTime) + " - " + DateFormatUtil.formatTime(sleep.endTime)
            val labels = withContext(Dispatchers.IO) {
                // The filter also writes each label's count as it goes, so the labels handed to
                // the adapter carry their counts, and labels with no recordings for this sleep are
                // dropped. It makes one getRecordList call per label.
                SleepConfigRepository.loadAiLabel().orEmpty().filter { label ->
                    label.count = SleepConfigRepository.getRecordList(sleep.id, label.type).size
                    label.count > 0
                }
            }
            labelAdapter.setList(labels)
        }
    }

    /** Opens the app through the splash screen; setType names the recordings as the target. */
    fun goToSplash(setType: Boolean) {
        // The push type is stored as JSON under key_push_type in this activity's intent, and
        // putExtras copies it along with every other extra to the splash intent.
        if (setType) intent.putExtra("key_push_type", GsonUtils.toJson(PushType.SLEEP_RECORDING))
        val next = {
            startActivity(Intent(this, SplashActivity::class.java).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
        val keyguard = getSystemService(KeyguardManager::class.java)
        // On API 26 and up with the keyguard locked, navigation waits for dismissal. Only
        // onDismissSucceeded runs next, so a failed or cancelled dismissal leaves the page open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && keyguard?.isKeyguardLocked == true) {
            keyguard.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() = next()
            })
        } else next()
    }
}
