/*
 * Runs one night of sleep monitoring on a screen kept awake. initView wires the controls and the
 * event, LiveData and flow observers, and then chooses a path. If SleepMonitorController reports
 * an active session, the screen is redrawn and the session is resumed. Otherwise startSleep runs,
 * which may first show the guide tips. startSleep stores the running flag and the start time both
 * in CacheControl and in MMKV, and endSleep later reads that start time to decide how the night
 * ends. quitSleepMonitor records the end, shows the analyzing panels and closes through the
 * interstitial step. The companion methods decide whether other screens open this one directly or
 * go through the start tip and alarm dialogs first.
 */
package com.health.bloodsugar.ui.sleep.monitor

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivitySleepMonitorBinding
import com.health.bloodsugar.databinding.LayoutSleepTipBinding
import com.health.bloodsugar.event.SaveClockAlarmSet
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.event.SleepWakeupAlarmTriggerEvent
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.record.SleepRecordManager
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.SleepContinueDialog
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.bg.MonitorBgChooseActivity
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepMonitorShortQuitDialog
import com.health.bloodsugar.ui.sleep.monitor.dialog.SleepMonitoringDialog
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagBottomDialog
import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kunminx.player.bean.dto.PlayingMusic
import com.ui.basers.appScope
import com.ui.basers.onClick
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The night screen: starts monitoring (Activity Recognition sleep events plus the snore
 * recording), shows the clock, alarm, volume and what is playing, and ends the night into the
 * report.
 */
class SleepMonitorActivity : BaseActivity<BaseViewModel>() {

    /** Entry points; intents carry the ordinal under "key_from", 2 when absent. */
    enum class OpenFrom {
        /**
         * The ordinal is what travels in the intent, so reordering or inserting entries changes
         * which source an existing caller maps to. Index 2 is HomeSleep, which is also the
         * default.
         */
        Home_Top, Func, HomeSleep, PlayPage, HealingMusic, WhiteNoise, Meditation, SleepStories,
        Dream, Report, ReportNoData, Push, SleepAnimals_History, SleepAnimals_NoData
    }

    lateinit var binding: ActivitySleepMonitorBinding
    /**
     * Inflated from the ViewStub on the first showSleepTips call and kept afterwards, because a
     * ViewStub inflates only once.
     */
    private var tipBinding: LayoutSleepTipBinding? = null
    /**
     * Stays HomeSleep until initView reads the intent.
     */
    private var openFrom = OpenFrom.HomeSleep

    override fun createContentView(): View {
        binding = ActivitySleepMonitorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the display on for the whole night so the clock, the volume and the animations
        // stay visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // getOrElse turns any ordinal outside the enum into HomeSleep; for example 20 gives
        // HomeSleep. A missing extra gives 2, which is HomeSleep as well.
        openFrom = OpenFrom.values().getOrElse(intent.getIntExtra("key_from", 2)) { OpenFrom.HomeSleep }
        EventReport.reportEvent("RecordeSleep_Show", "from" to openFrom.name)
        // The system back press and the close icon share this one callback, so both end up in
        // onBack.
        val backCallback = onBackPressedDispatcher.addCallback(this) { BackPressedAction(::onBack)() }
        binding.ivClose.onClick(BackPressedClick(backCallback))
        binding.tvEndSleep.onClick { endSleep() }
        binding.llSleepStart.onClick {
            // Monitoring starts only from the interstitial's completion callback, not directly on
            // the tap.
            showInterstitialAd("RecordeSleep_Start") { BackCallWrapper(BackCallNextAction(this, binding))() }
        }
        binding.llAlarm.onClick { SleepAlarmSettingActivity.start(this, SleepAlarmSettingActivity.ClockType.WakeUp) }
        binding.ivMenu.onClick {
            // Pending tags are kept as comma-separated ids, and pieces that are not numbers are
            // dropped; for example "3,x,7" gives [3, 7].
            val selected = CacheControl.pendingText.split(",").mapNotNull { it.toLongOrNull() }
            SleepTagBottomDialog(false, selected, { SleepTagSelectedCallback(this)(it.toMutableList()) }, null).showIfNotAdded(supportFragmentManager)
        }
        binding.ivMode.onClick { startActivity(Intent(this, MonitorBgChooseActivity::class.java)) }
        binding.tvModeName.onClick { binding.ivMode.performClick() }
        binding.ivPlay.onClick(MusicPlayClick)
        binding.lavMusic.onClick(MusicStopClick)
        binding.tvNoiseType.onClick(CollectNotNoiseClick(binding))
        binding.ivCollectNotnoise.onClick { MultiplePlayersManager.stopAll() }
        binding.ivCollectNoise.onClick {
            WhiteNoiseInputNameDialog().apply { confirmListener = WhiteNoiseNameConfirmListener(this@SleepMonitorActivity) }
                .showIfNotAdded(supportFragmentManager)
        }
        // A null level from the recorder is shown as "0 dB".
        SleepRecordManager.liveState.observe(this) { binding.tvCurrentVolume.text = "${it ?: 0} dB" }
        observeEvent<SaveClockAlarmSet> { refreshAlarm() }
        observeEvent<SleepEvent> { refreshState() }
        // When the wake-up alarm fires, the night ends with the record saved and the short-sleep
        // option off.
        observeEvent<SleepWakeupAlarmTriggerEvent> { quitSleepMonitor(true, false) }
        // Each collector runs in lifecycleScope, so all of them stop when the activity is
        // destroyed.
        lifecycleScope.launch { observePlayingMusic(this@SleepMonitorActivity) }
        lifecycleScope.launch { observePlayingState(this@SleepMonitorActivity) }
        lifecycleScope.launch { observeMultiplePlaying(this@SleepMonitorActivity) }
        lifecycleScope.launch { observeMultiplePreparing(this@SleepMonitorActivity) }
        lifecycleScope.launch { startMusicList() }
        refreshAlarm()
        refreshSleepTags()
        refreshPlayState()
        // Reopening the screen during a session resumes it instead of starting again, so the
        // stored start time is kept.
        if (SleepMonitorController.isSleepMonitorActive()) {
            refreshState()
            lifecycleScope.launch { resumeMonitorAfterDelay(this@SleepMonitorActivity) }
        } else {
            handleStartSleep(this, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Permission may have been granted or revoked in system settings while the screen was
        // away, so the hint is rechecked on every resume.
        refreshPermissionText()
    }

    private fun onBack() {
        // Without an active session there is nothing to lose, so back simply closes the screen.
        if (!SleepMonitorController.isSleepMonitorActive()) {
            // Opened from a push with nothing below: back leads to the main screen.
            if (isTaskRoot) CustomApp.flavorCommon.bindSleepMonitor(this)
            finish()
            return
        }
        // During a session, back asks first. Choosing to quit goes through the end button, so the
        // 30-minute check in endSleep still applies.
        SleepMonitoringDialog().apply {
            onContinue = EmptyAction
            onCancel = QuitMonitorManualAction { binding.tvEndSleep.performClick() }
        }.showIfNotAdded(supportFragmentManager)
    }

    private fun endSleep() {
        EventReport.reportEvent("RecordeSleep_End_Click")
        // The duration is measured from the stored start time; abs keeps it non-negative.
        val duration = abs(System.currentTimeMillis() - CacheControl.sleepMonitorStartTime)
        // The threshold is 30 × 60 × 1000 = 1,800,000 ms. A session started 40 minutes earlier
        // (2,400,000 ms) ends and saves at once. A 10-minute session instead opens the short-quit
        // dialog and its three actions.
        if (duration > 30 * 60 * 1000) {
            quitSleepMonitor(true, false)
        } else {
            SleepMonitorShortQuitDialog(ContinueQuitAction(this), ExitQuitAction(this), ShortSleepQuitAction(this))
                .showIfNotAdded(supportFragmentManager)
        }
    }

    private fun startSleep(checkTips: Boolean) {
        // The tips appear only when the caller asks for the check and the user has not turned them
        // off. dismissSleepTips comes back here with checkTips false, so the tips are not asked
        // again.
        if (checkTips && !CacheControl.sleepShowTips) {
            showSleepTips()
            return
        }
        EventReport.reportEvent("RecordeSleep_Start", "from" to openFrom.name)
        val now = System.currentTimeMillis()
        // The running flag and the start time are written both to CacheControl and to MMKV
        // storage. endSleep reads the CacheControl copy.
        CacheControl.sleepMonitorRunning = true
        MMKVUtils.putBoolean("sleep_monitor_running", true, false)
        CacheControl.sleepMonitorStartTime = now
        MMKVUtils.putLong(now, "sleep_monitor_start_time", false)
        // The recorder needs the application before recording starts; it is set once and never
        // replaced.
        if (SleepRecordManager.application == null) SleepRecordManager.application = application
        // recordStart is launched on appScope rather than this screen's lifecycleScope.
        appScope.launch { recordStart() }
        SleepMonitorController.refreshMonitor()
        // Posting SleepEvent also reaches this screen's own SleepEvent observer, which calls
        // refreshState.
        postEvent(SleepEvent(true))
        if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) startRecording()
        refreshState()
    }

    private fun showSleepTips() {
        // On the first call the stub gets its layout and is inflated; later calls reuse the
        // binding kept in tipBinding.
        val tips = tipBinding ?: LayoutSleepTipBinding.bind(binding.stubTips.apply { layoutResource = R.layout.layout_sleep_tip }.inflate())
            .also { tipBinding = it }
        tips.root.visibility = View.VISIBLE
        tips.btnStart.onClick(GuideStarClick(tips, this))
        tips.tvNever.onClick(GuideNoMoreClick(tips, this))
    }

    /** The tips were closed by either button: monitoring starts. */
    fun dismissSleepTips() {
        handleStartSleep(this, false)
    }

    /** Asks for the microphone; the grant starts the recording of the current night. */
    fun startRecording() {
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(AudioPermissionCallback())
    }

    /** Monitoring goes on: the subscription, the timer and the recording are set up again. */
    fun resumeSleepMonitor() {
        SleepMonitorController.refreshMonitor()
        // The recording restarts only when the microphone is granted, and it uses the entity id
        // stored for the current night.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurrentEntityId)
        }
        refreshState()
    }

    /**
     * Ends the night. saveShort keeps a session under 30 minutes as a short sleep; saveRecord
     * opens the report once the screen closes.
     */
    fun quitSleepMonitor(saveRecord: Boolean, saveShort: Boolean) {
        // The end is recorded before anything is shown. The analyzing panels then cover the screen
        // while the interstitial step runs, and FinishMonitorAction runs after that step.
        SleepMonitorController.recordEnd(saveShort)
        binding.llAnalyzingTop.visibility = View.VISIBLE
        binding.llAnalyzingBottom.visibility = View.VISIBLE
        showInterstitialAd("RecordeSleep_End", FinishMonitorAction(saveRecord, this))
    }

    fun refreshSleepTags() {
        // The menu icon is highlighted while any pending tag text exists.
        binding.ivMenu.isSelected = CacheControl.pendingText.isNotEmpty()
    }

    fun refreshPlayState() {
        val musicPlaying = MusicPlayerManager.isPlaying()
        val noisePlaying = MultiplePlayersManager.isPlaying()
        // The music bar stays visible for a paused track as long as the player still holds a
        // current track.
        binding.llPlayer.visibility = if (musicPlaying || MusicPlayerManager.getCurrentMusic() != null) View.VISIBLE else View.GONE
        binding.llNoise.visibility = if (noisePlaying) View.VISIBLE else View.GONE
        // The noise names are updated only while noise is playing; otherwise the row is hidden.
        if (noisePlaying) binding.tvNoiseName.text = MultiplePlayersManager.getPlayingNames()
        setMusicPaused(!musicPlaying)
    }

    fun updatePlayingMusic(music: PlayingMusic) {
        binding.llPlayer.visibility = View.VISIBLE
        binding.tvMusicName.text = music.title
    }

    fun setMusicPaused(paused: Boolean) {
        // The play icon is selected while music plays, and the music animation runs or pauses to
        // match.
        binding.ivPlay.isSelected = !paused
        if (paused) binding.lavMusic.pauseAnimation() else binding.lavMusic.playAnimation()
    }

    private fun refreshAlarm() {
        binding.llAlarm.visibility = View.VISIBLE
        // With the wake-up alarm off, a placeholder replaces the time.
        binding.tvAlarm.text = if (CacheControl.wakeAlarmOn) DateFormatUtil.formatTime(CacheControl.sleepWakeupAlarmTime) else "--:--"
    }

    private fun refreshState() {
        val active = SleepMonitorController.isSleepMonitorActive()
        // The start button and the end button are never shown together; which one shows follows
        // the active flag.
        binding.llSleepStart.visibility = if (active) View.GONE else View.VISIBLE
        binding.tvEndSleep.visibility = if (active) View.VISIBLE else View.GONE
        binding.viewLottie.visibility = if (active) View.VISIBLE else View.GONE
        if (active) binding.viewLottie.playAnimation() else binding.viewLottie.cancelAnimation()
        // The permission hint is rechecked together with the monitoring state.
        refreshPermissionText()
    }

    private fun refreshPermissionText() {
        val granted = XXPermissions.isGranted(this, Permission.RECORD_AUDIO)
        binding.tvAudioPermission.visibility = if (granted) View.GONE else View.VISIBLE
        // With the microphone granted, the hint is hidden and no span is built.
        if (granted) return
        val text = SpannableString(getString(R.string.App_Sleep10))
        // The whole string is one clickable span. LinkMovementMethod is what lets taps on that
        // span reach it.
        text.setSpan(SleepPermissionClickableSpan(this), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAudioPermission.text = text
        binding.tvAudioPermission.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        fun start(activity: AppCompatActivity, from: OpenFrom) {
            val intent = Intent(activity, SleepMonitorActivity::class.java).putExtra("key_from", from.ordinal)
            // The permission guide comes after the tip was shown, and closes right after this call.
            if (SleepMonitorController.isSleepMonitorActive() || activity is SleepPermissionGuideActivity) {
                activity.startActivity(intent)
            } else {
                // Without an active session, the request goes through the start tip flow instead
                // of opening this screen directly.
                ShowSleepStartTipAction(activity, from)()
            }
        }

        /** With the wake-up alarm on, tells how long the night will be before monitoring starts. */
        fun showStartTipDialog(activity: AppCompatActivity, openFrom: OpenFrom) {
            val intent = Intent(activity, SleepMonitorActivity::class.java).putExtra("key_from", openFrom.ordinal)
            // With the wake-up alarm off there is no night length to tell, so the dialog is
            // skipped.
            if (!CacheControl.wakeAlarmOn) {
                checkAndStartSleepMonitor(activity, intent, openFrom)
                return
            }
            SleepContinueDialog().apply {
                // The dialog is dismissed before the monitor check starts, so it is not left on
                // the calling screen.
                continueListener = {
                    dismiss()
                    checkAndStartSleepMonitor(activity, intent, openFrom)
                }
            }.showIfNotAdded(activity.supportFragmentManager)
        }

        /** checkTips first shows the guide tips unless the user asked not to see them again. */
        fun handleStartSleep(activity: SleepMonitorActivity, checkTips: Boolean) {
            activity.startSleep(checkTips)
        }
    }
}
