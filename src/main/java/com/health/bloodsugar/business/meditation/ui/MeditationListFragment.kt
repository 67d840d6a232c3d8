/*
 * Shows one meditation category's items in a single list view, and swaps to an empty-state layout
 * when the view reports no data. The category, source and position come from the fragment
 * arguments, and each is resolved lazily on first use. initData runs refresh once. createObserver
 * runs it again whenever a VIP change, home audio refresh or second-page splash event arrives on
 * the application-wide event bus. refresh passes everything, including the optional adCallback, to
 * viewMeditation.setData, which calls back with an emptiness flag and on item clicks.
 */
package com.health.bloodsugar.business.meditation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentMeditationListBinding
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import kotlinx.coroutines.Dispatchers

class MeditationListFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    companion object {}

    /**
     * Assigned in createView. refresh reads it without a check, so refresh must only run once the
     * view exists, while onAdChecked guards with isInitialized.
     */
    lateinit var mViewBind: FragmentMeditationListBinding

    private val category by lazy {
        val categories = MeditationRepository.MeditationCategory.entries.toTypedArray()
        // Falls back to GUIDE_MEDITATION's ordinal when the arguments or the key are missing. The
        // stored ordinal indexes entries directly, so an out-of-range value throws.
        categories[arguments?.getInt("category", MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal) ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal]
    }
    private val mSource by lazy {
        arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE
    }
    private val index by lazy {
        // Defaults to 0 when there are no arguments, and getInt also returns 0 for a missing key.
        arguments?.getInt("position") ?: 0
    }
    var adCallback: IAdCheck? = null

    override fun createObserver() {
        // VIP and splash refreshes wait for STARTED. The audio refresh below is delivered from
        // CREATED, so it also reaches a fragment that is created but stopped.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent<VipChangeEvent>(this, VipChangeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            refresh()
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent<RefreshHomeAudioEvent>(this, RefreshHomeAudioEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            refresh()
        }

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent<SecondPageSplashEvent>(this, SecondPageSplashEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate) {
            refresh()
        }
    }

    /**
     * Reports every ad type as available.
     */
    override fun isAdAvailable(type: Int) = true

    /**
     * Replays an action the list view deferred while waiting on the ad check. The isInitialized
     * guard covers calls that arrive before createView.
     */
    override fun onAdChecked() {
        if (this::mViewBind.isInitialized) {
            if (mViewBind.viewMeditation.hasPendingAction()) {
                mViewBind.viewMeditation.runPendingAction()
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMeditationListBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        refresh()
    }

    fun refresh() {
        // The trailing lambda handles item clicks. It ignores the track and ad type and only
        // notifies the host when it is a MainActivity or a MusicMainActivity; any other host gets
        // no call.
        mViewBind.viewMeditation.setData(this, mSource, index, category, adCallback, {
            // true shows the list and hides the empty layout, and false does the reverse.
            if (it) {
                mViewBind.viewMeditation.visibility = View.VISIBLE
                mViewBind.llEmpty.visibility = View.GONE
            } else {
                mViewBind.viewMeditation.visibility = View.GONE
                mViewBind.llEmpty.visibility = View.VISIBLE
            }
        }) { track, adType ->
            when (val activity = activity) {
                is MainActivity -> activity.onMeditationItemClick()
                is MusicMainActivity -> activity.stopAnimation()
            }
        }
    }

}
