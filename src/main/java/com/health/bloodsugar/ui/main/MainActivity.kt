/*
 * Hosts the tab fragments in one container and wires the bottom navigation, floating entries and
 * back handling. It also drives MainAction: each MainTask event goes to runAction, which performs
 * the step and then calls proceed. Steps that wait on a callback call proceed later instead. A new
 * intent is stored with setIntent, so the PUSH step reads the latest one.
 */
package com.health.bloodsugar.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ActivityMainBinding
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.event.MainTask
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.req.FeedbackReq
import com.health.bloodsugar.utils.UpdateManagetUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.ui.aidoctor.AiDoctorHomeActivity
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.exit.FuncDialog
import com.health.bloodsugar.ui.score.ScoreGuideDialog
import com.health.bloodsugar.ui.score.ScoreGuideSecondDialog
import com.health.bloodsugar.ui.score.ScoreGuideThreeDialog
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainActivity
import com.health.bloodsugar.ui.widget.IBottomView
import com.health.bloodsugar.update.VersionManager
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

/**
 * The app's main screen: the flavor's tab fragments under the bottom navigation, the "+" sheet, the sleep, AI doctor
 * and gift entries, and the start-up steps of [MainAction] run one after another.
 */
class MainActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityMainBinding

    /** Kept once: the flavor builds new fragments on each read. */
    val fragmentMap: Map<Int, Fragment> by lazy { CustomApp.getFlavorCommon().fragmentMap }

    lateinit var activeFragment: Fragment

    /** Set by a tab switch that comes from code, so that the next selection is not reported as a tap. */
    var skipReportOnce = false

    var bottomViewEnabled = false

    /**
     * The flavor's overlay, added over the whole layout; null when the flavor has none.
     */
    private var bottomView: View? = null

    /**
     * Set once the exit sheet has been shown in this activity's life.
     */
    private var exitOffered = false

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createObserver() {
        observeEvent<MainSwitch> { switch ->
            skipReportOnce = true
            binding.bottomNav.selectedItemId = switch.tab
            // The articles tab then turns to the page of the type asked for, once its fragment is in.
            val type = switch.articlesType
            if (switch.tab == R.id.navigation_articles && type != null) {
                binding.root.post { postEvent(ArticlesSwitch(type)) }
            }
        }
        observeEvent<MainTask> { runAction(it.action) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val home = fragmentMap.getValue(R.id.navigation_home)
        activeFragment = home
        val transaction = supportFragmentManager.beginTransaction()
        // After a restore the old fragments come back in the container. They are removed in the
        // same transaction, so home is not stacked on top of them.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.filter { it.id == R.id.fragment_container }.forEach { transaction.remove(it) }
        }
        transaction.add(R.id.fragment_container, home).commit()
        binding.bottomNav.setOnItemSelectedListener(NavItemSelectedListener(this))
        binding.bottomNav.post(BottomHeightSaver(this))

        // Only a flavor that supplies this view turns bottomViewEnabled on.
        CustomApp.getFlavorCommon().getBottomAssemblyView(this)?.let { view ->
            binding.rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bottomView = view
            bottomViewEnabled = true
        }
        // A flavor view that is not an IBottomView makes the + tab do nothing.
        binding.homeAddTab.onClick { (bottomView as? IBottomView)?.attachToActivity(this) }
        binding.homeSleepTab.onClick { SubSleepMainActivity.start(this) }
        binding.aiRobotAnimation.onClick { AiDoctorHomeActivity.start(this) }
        binding.giftDragView.onClick { CustomApp.getFlavorCommon().attachMainActivity(this) }

        onBackPressedDispatcher.addCallback(this) {
            val sheet = bottomView
            // Back first closes a visible + sheet and does nothing else on that press.
            if (sheet is IBottomView && sheet.visibility == View.VISIBLE) {
                sheet.hide()
            } else if (exitOffered || !FuncDialog().showIfNotAdded(supportFragmentManager)) {
                // Reached once the sheet was offered or showIfNotAdded returned false. The task
                // goes to the background rather than the activity finishing.
                moveTaskToBack(true)
            } else {
                // The exit sheet comes once; the next back press leaves.
                exitOffered = true
            }
        }
        // Its first step is posted once the observer above listens (from STARTED on).
        lifecycleScope.launch { withStarted { MainAction.start() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that the PUSH step, which reads intent, sees this intent and not the launch
        // one.
        setIntent(intent)
        CustomApp.getFlavorCommon().handleMainIntent(this, intent)
        handlePush(intent)
    }

    /** A push that opened the app: its click handler routes to the push's screen. */
    private fun handlePush(intent: Intent) {
        // An intent without the extra, or with no matching notifyId, is ignored.
        val type = PushType.entries.firstOrNull { it.notifyId == intent.getIntExtra("key_type", -1) }
        if (type != null) {
            CustomApp.getFlavorCommon().handlePushIntent(intent, type)
        }
    }

    private fun runAction(action: MainAction.Action) {
        when (action) {
            MainAction.Action.VER_UPDATE -> VersionManager.checkVersionInfo(this, "Main")
            MainAction.Action.GUIDE_NOTICE -> {
                // Returns without proceed; the flavor's callback moves the queue on.
                CustomApp.getFlavorCommon().observeMainState(this) { MainAction.proceed() }
                return
            }
            MainAction.Action.PUSH -> handlePush(intent)
            MainAction.Action.CHECK_SLEEPING -> if (CacheControl.sleepMonitorRunning) {
                SleepMonitorActivity.start(this, SleepMonitorActivity.OpenFrom.HomeSleep)
            }
            // Example: launchAppCount 2 falls through to proceed. At 3 or more, with no score
            // shown before, the dialogs take over.
            MainAction.Action.SCORE -> if (!CacheControl.isStarCommentShowOver && CacheControl.launchAppCount >= 3) {
                showScoreGuide()
                return
            }
            MainAction.Action.WALK -> StepCountControl.getInstance().startStepSensor()
            // Skipped for VIP users and when subscribeGuideTime falls on the same day as
            // NetTime.now().
            MainAction.Action.GUIDE_SUBSCRIBE -> if (!UserControl.isVip() && !DateUtils.isSameDay(CacheControl.subscribeGuideTime, NetTime.now())) {
                CustomApp.getFlavorCommon().showGuideDialog(this)
            }
            MainAction.Action.CHECK_REFRESH -> CustomApp.getFlavorCommon().refreshArticles()
        }
        // Reached by every step that did not return early, so the queue moves on at once.
        MainAction.proceed()
    }

    /** Stars: four or five lead to the store review, fewer to the feedback form; the steps go on once it closes. */
    private fun showScoreGuide() {
        // Marked before the dialog shows, so even a dismissed dialog counts as shown.
        CacheControl.isStarCommentShowOver = true
        ScoreGuideDialog({ stars ->
            if (stars >= 4) {
                // Each confirm and cancel path below calls proceed once, so the steps continue
                // whichever way the dialogs close.
                ScoreGuideSecondDialog({
                    UpdateManagetUtil.openAppStore(this, packageName)
                    MainAction.proceed()
                }, { MainAction.proceed() }).showIfNotAdded(supportFragmentManager)
            } else {
                // The feedback is sent without waiting; proceed runs at once and the reply is
                // ignored.
                ScoreGuideThreeDialog(stars, { text ->
                    lifecycleScope.launch { NetApi.requestWithSimpleApi { submitFeedback(FeedbackReq("[$stars] $text", "")) } }
                    MainAction.proceed()
                }, { MainAction.proceed() }).showIfNotAdded(supportFragmentManager)
            }
        }, { MainAction.proceed() }).showIfNotAdded(supportFragmentManager)
    }

    fun currentChildView(): View? = bottomView

    fun stopAnimation() {
        binding.playControl.stopAnimation()
    }

    fun onListScrolled() = stopAnimation()

    fun onContentScrolled() = stopAnimation()

    fun onReportScrolled() = stopAnimation()

    fun onMeditationItemClick() = stopAnimation()

    /** A recording playing in a tab stops the player bar's animation. */
    fun setAudioPlaying(playing: Boolean) {
        // Stopping playback leaves the animation as it is.
        if (playing) {
            stopAnimation()
        }
    }
}
