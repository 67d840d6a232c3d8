/*
 * A header view for the home and sleep screens that shows a greeting, a weather block, the bedtime
 * and wake-up alarm times, a running sleep-monitor timer and a notification-permission prompt. The
 * init block inflates the layout and wires clicks that open alarm settings, sleep monitoring or a
 * notice dialog. The host must call bindEvents with its SubSleepMainFragment to subscribe to bus
 * events, set up the weather view and fill the texts, and call setSleepMain to pick which controls
 * are visible. CacheControl holds the alarm and monitor times that both refresh methods read.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.collectIn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutHomeHeadBinding
import com.health.bloodsugar.event.AlarmTimeChange
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.event.LocationRefreshTypeEvent
import com.health.bloodsugar.event.SaveClockAlarmSet
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.event.SleepTimerEvent
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.dialog.NoticeGuideDialog
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorController
import com.health.bloodsugar.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.StTimeUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    val binding: LayoutHomeHeadBinding

    init {
        val topView = this
        binding = LayoutHomeHeadBinding.inflate(
            LayoutInflater.from(context),
            topView, true
        )
        binding.llStartTime.onClick {
            EventReport.reportEvent("Home_SleepTime_Click")
            SleepAlarmSettingActivity.start(context, SleepAlarmSettingActivity.ClockType.Sleep)
        }
        binding.llEndTime.onClick { 
            EventReport.reportEvent("Home_GetUpTime_Click")
            SleepAlarmSettingActivity.start(context, SleepAlarmSettingActivity.ClockType.WakeUp)
        }
        binding.ivTop.onClick { 
            // Delegates to tvSleep, so tapping the image reports the same event and opens the same
            // monitor screen.
            binding.tvSleep.performClick()
        }
        binding.tvSleep.onClick { 
            EventReport.reportEvent("Home_Sleep_Click")
            CtxActivityManger.getTopActivity()
                ?.let { SleepMonitorActivity.start(it as AppCompatActivity, SleepMonitorActivity.OpenFrom.Home_Top) }
        }
        binding.tvNoticeGuide.onClick {
            // The runtime request runs only on Android 13 and later while the stored never-ask
            // flag is false; once a denial saves that flag as true, later taps go straight to the
            // dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MMKVUtils.getBoolean("goToNotificationSetting_never", false)) {
                var permissionList = Permission.POST_NOTIFICATIONS
                XXPermissions
                    .with(context)
                    .permission(permissionList)
                    .request(object : OnPermissionCallback {
                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            // Records whether the denial was permanent, which makes the next tap
                            // skip the system prompt.
                            MMKVUtils.putBoolean("goToNotificationSetting_never", never, false)
                            NoticeGuideDialog {
                                // The dialog reports a Boolean; true hides the guide text.
                                if (it as Boolean) {
                                    binding.tvNoticeGuide.visibility = View.GONE
                                }
                            }.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
                        }

                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            AppHelper.reportPermission(CTX, PermissionReportHelper, false)
                        }

                    })
            } else {
                NoticeGuideDialog {
                    if (it as Boolean) {
                        binding.tvNoticeGuide.visibility = View.GONE
                    }
                }.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
            }
        }
    }


    fun bindEvents(owner: LifecycleOwner) {
        // Precondition: the owner must be a SubSleepMainFragment, or this cast throws before any
        // subscription is made.
        val subSleepMainFragment = owner as SubSleepMainFragment

        // Each collector passes the event class name as its key; date-format and alarm-time
        // changes use CREATED, the others RESUMED.
        owner.collectIn(LocationRefreshTypeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            binding.weatherView.refreshLocalWeather(subSleepMainFragment.lifecycleScope)
        }
        owner.collectIn(DateFormatChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            refreshTimeViews()
        }
        owner.collectIn(SaveClockAlarmSet::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            refreshTimeViews()
        }
        owner.collectIn(SleepTimerEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            refreshSleepDuration(owner)
        }
        owner.collectIn(SleepEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) {
            // Only the stop event resets the label; while monitoring runs, the text comes from
            // refreshSleepDuration.
            if (!(it as SleepEvent).isStart) {
                binding.tvSleep.setText(R.string.App_Sleep_Ready)
            }
        }
        owner.collectIn(AlarmTimeChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            refreshTimeViews()
        }
        NewBarUtils.fitSystemBarWithMarginDefault(binding.weatherView)
        binding.weatherView.setup(owner.lifecycleScope)

        // Fills the texts once at bind time so they are correct before any event arrives.
        refreshTimeViews()
        refreshSleepDuration(owner)

        var hello: String
        val currentTimeMillis = System.currentTimeMillis()
        // Checks night first, then morning, then afternoon; a time that matches none falls to the
        // last string.
        if (StTimeUtil.isNight(currentTimeMillis)) {
            hello = resources.getString(R.string.App_Sleep_evening_hello)
        } else if (StTimeUtil.isMorning(System.currentTimeMillis())) {
            hello = resources.getString(R.string.App_Sleep_morning_hello)
        } else if (StTimeUtil.isAfternoon(System.currentTimeMillis())) {
            hello = resources.getString(R.string.App_Sleep_pm_hello)
        } else {
            hello = resources.getString(R.string.App_Sleep_afternoon_hello)
        }
        binding.tvWelcome.text = hello
    }

    /**
     * Shows a formatted time only when notifications are enabled and that alarm is switched on;
     * otherwise passes the same cached time to DateUtils.formatMillis with "--:--".
     */
    fun refreshTimeViews() {
        binding.tvStart.setText(
            if (NotificationUtils.areNotificationsOn(context) && CacheControl.sleepAlarmOn)
                DateFormatUtil.formatTime(CacheControl.sleepSleepAlarmTime)
            else
                DateUtils.formatMillis(CacheControl.sleepSleepAlarmTime, "--:--")
        )
        binding.tvEnd.setText(
            if (NotificationUtils.areNotificationsOn(context) && CacheControl.wakeAlarmOn)
                DateFormatUtil.formatTime(CacheControl.sleepWakeupAlarmTime)
            else
                DateUtils.formatMillis(CacheControl.sleepWakeupAlarmTime, "--:--")
        )

    }

    fun refreshSleepDuration(owner: LifecycleOwner) {
        // Does nothing when no monitoring session is active, leaving the current label in place.
        if (!SleepMonitorController.isSleepMonitorActive()) return
        var now = System.currentTimeMillis()

        // Elapsed time since monitoring started, shown as HH:MM
        var diffMillis = now - CacheControl.sleepMonitorStartTime
        // Example: 5,430,000 ms elapsed gives 1 hour and 1,830,000 ms left, which makes 30 whole
        // minutes, shown as "01:30"; hours are not wrapped at 24.
        var hours = diffMillis / (1000 * 60 * 60)
        val minutes = (diffMillis % (1000 * 60 * 60)) / (1000 * 60)
        // Writes the label on the main dispatcher within the owner's scope, so the update is
        // dropped once that scope is cancelled.
        owner.lifecycleScope.launch(Dispatchers.Main) {
            val s = "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}"
            binding.tvSleep.setText(s)
        }

    }

    /**
     * True gives the sleep layout with alarm rows and the monitor entry; false gives the home
     * layout with weather, the animated image and the notice guide.
     */
    fun setSleepMain(subSleepMain: Boolean) {
        binding.weatherView.visibility = if (subSleepMain) View.GONE else View.VISIBLE
        binding.llStartTime.visibility = if (subSleepMain) View.VISIBLE else View.GONE
        binding.llEndTime.visibility = if (subSleepMain) View.VISIBLE else View.GONE
        // Adds 50 dp above the greeting in sleep mode to make room once the weather block is gone.
        val i = if (subSleepMain) DisplayUtil.dpToPx(50.0f) else 0
        binding.tvWelcome.setPaddingRelative(0, i, 0, 0)
        val i1 = if (subSleepMain) 0 else DisplayUtil.dpToPx(25.0f)
        binding.rootContainer.setPaddingRelative(0, 0, 0, i1)

        if (subSleepMain) {
            // Sleep entry needs Android 10+ and Google Play services
            binding.tvSleep.visibility =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(CTX.getApp()) == ConnectionResult.SUCCESS
                ) {
                    View.VISIBLE
                } else
                    View.GONE

            binding.tvNoticeGuide.visibility = View.GONE
            // INVISIBLE keeps the image's layout space while hiding it, and its animation is
            // stopped so it does not run unseen.
            binding.ivTop.visibility = View.INVISIBLE
            binding.ivTop.cancelAnimation()
        } else {
            // In home mode the guide appears only while notifications are off, and its click
            // handler can hide it again.
            binding.tvNoticeGuide.visibility =
                if (!NotificationUtils.areNotificationsOn(context))
                    View.VISIBLE
                else
                    View.GONE
            binding.tvSleep.visibility = View.GONE
            binding.ivTop.visibility = View.VISIBLE
            binding.ivTop.playAnimation()
        }
    }
}
