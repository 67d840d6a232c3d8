/*
 * Wires up the empty state of a report screen. initUi stores the binding and report callback,
 * keeps the start button's label in step with sleep events, and shows or hides a music placeholder
 * space as player flows emit. Tapping the start button opens the sleep monitor when the device
 * allows it, otherwise a placeholder screen. initUi must run before updateMusicPlaceholder, since
 * both lateinit fields are read there.
 */
package com.health.bloodsugar.ui.main.report.delegate

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.LayoutReportFirstEmptyBinding
import com.health.bloodsugar.event.SleepEvent
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.ui.sleep.monitor.DevelopingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstEmptyImpl : IFirstEmpty {

    /**
     * Set by initUi; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var llEmptyBinding: LayoutReportFirstEmptyBinding

    /**
     * Supplies openFrom for the monitor launch; set by initUi.
     */
    lateinit var iEmptyReport: IEmptyReport


    // Shows the placeholder space under the empty view only while music is playing
    fun updateMusicPlaceholder() {
        with(llEmptyBinding) {
            // While the content is hidden, the placeholder keeps whatever visibility it last had.
            if (!contentLayout.isGone) {
                musicPlaceholderSpace.isVisible = MusicPlayControlViewNew.playCount() != 0
            }
        }
    }

    fun initUi(
        fragment: Fragment,
        llEmptyBinding: LayoutReportFirstEmptyBinding,
        nsvContent: NestedScrollView,
        iEmptyReport : IEmptyReport
    ) {
        // Both fields are assigned before updateMusicPlaceholder runs, because it reads
        // llEmptyBinding.
        this.iEmptyReport = iEmptyReport
        this.llEmptyBinding = llEmptyBinding
        updateMusicPlaceholder()


        val eventBus = ApplicationScopeViewModelProvider.a() as EventBusCore
        // The SleepEvent payload is ignored; only the cached monitor state picks the label.
        eventBus.c(fragment, SleepEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: SleepEvent ->
            with(llEmptyBinding) {
                if (contentLayout.isGone) return@with
                val sId = if (CacheControl.sleepMonitorRunning) {
                    R.string.App_Sleep_Content16
                } else {
                    R.string.App_HomeSleep_GoToSleep
                }

                tvStart.text = fragment.requireActivity().getString(sId)
            }
        }

        // Each collect suspends for as long as its flow lives, so each gets its own child launch;
        // in one coroutine only the first would run. All of them stop with the view lifecycle.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            launch {
                MusicPlayerManager.playerFlows.playingFlow.collect { isPlay ->
                    if (!isPlay) {
                        updateMusicPlaceholder()
                    }
                }
            }

            launch {
                MultiplePlayersManager.playingFlow.collect { isPlay ->
                    if (!isPlay) {
                        updateMusicPlaceholder()
                    }
                }
            }

            launch {
                MusicPlayerManager.playerFlows.stopFlow.collect {
                    updateMusicPlaceholder()
                }
            }

            launch {
                MultiplePlayersManager.preparingFlow.collect {
                    updateMusicPlaceholder()
                }
            }
        }

        llEmptyBinding.tvStart.onClick {
            val ctx = CTX.application
            // The new monitor needs Android 10 (API 29) or later and Google Play services
            // reporting SUCCESS.
            val canUseNew =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS)

            if (canUseNew) {
                SleepMonitorActivity.start(CtxActivityManger.topActivity as AppCompatActivity,
                    from = this@FirstEmptyImpl.iEmptyReport.openFrom)
            } else {
                // If the top activity is null or not an AppCompatActivity, the tap does nothing.
                val top = CtxActivityManger.topActivity as? AppCompatActivity ?: return@onClick
                DevelopingActivity.start(
                    top, top.getString(
                        R.string.App_Sleep
                    )
                )
            }
        }

        // Touches on the content area go to ScrollOrDismissTouchListener along with the outer
        // scroll view.
        llEmptyBinding.contentLayout.setOnTouchListener(ScrollOrDismissTouchListener(nsvContent, 0))
    }
}
