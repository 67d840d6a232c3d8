/*
 * Shows the dream content list inside a host activity. The source is read from the fragment's
 * arguments, and the list reloads through refresh() when data is first set up and on several
 * app-wide events. refresh() hands the list view the lifecycle scope, the source and the ad
 * checker. Its callback switches between the list and an empty layout. Ads are loaded from outside
 * through onAdChecked.
 */
package com.health.bloodsugar.ui.dream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentDreamBinding
import com.health.bloodsugar.event.RefreshHomeAudioEvent
import com.health.bloodsugar.event.SecondPageSplashEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.MainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import kotlinx.coroutines.Dispatchers

class DreamFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    /**
     * This listener is passed to the list on every refresh. It should be set before initData runs,
     * because a later change takes effect only at the next refresh.
     */
    var adCheckListener: IAdCheck? = null

    private lateinit var mViewBind: FragmentDreamBinding

    /**
     * This default is replaced in initData before the first refresh.
     */
    private var source: DreamDetailActivity.Source = DreamDetailActivity.Source.Aids

    companion object {
        fun newInstance(source: DreamDetailActivity.Source) =
            DreamFragment().apply { arguments = Bundle().apply { putInt("source", source.ordinal) } }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        mViewBind = FragmentDreamBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun createObserver() {
        // A VIP change reloads the list only when isBigChange is set, and only while the fragment
        // is at least resumed.
        ApplicationScopeViewModelProvider.on<VipChangeEvent>(
            this,
            Lifecycle.State.RESUMED,
            context = Dispatchers.Main.immediate
        ) {
            if (it.isBigChange) {
                refresh()
            }
        }

        // These two listeners are active from CREATED, so they also reload the list while the
        // fragment is not in the foreground.
        ApplicationScopeViewModelProvider.on<RefreshHomeAudioEvent>(
            this,
            Lifecycle.State.CREATED,
            context = Dispatchers.Main.immediate
        ) {
            refresh()
        }

        ApplicationScopeViewModelProvider.on<SecondPageSplashEvent>(
            this,
            Lifecycle.State.CREATED,
            context = Dispatchers.Main.immediate
        ) {
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isAdAvailable(adPosition: Int): Boolean {
        return true
    }

    override fun onAdChecked() {
        // onAdChecked may arrive before createView, so the binding is checked first. Ads load only
        // when the adapter exists and holds at least one item.
        if (::mViewBind.isInitialized) {
            mViewBind.dreamView.adapter?.data?.isNotEmpty()?.let {
                if (it) {
                    mViewBind.dreamView.adapter?.loadAds()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With null arguments, as when DreamActivity builds a plain DreamFragment(), the source
        // becomes Home. With newInstance(Details) it becomes Details. An ordinal outside the enum
        // range throws.
        source = (arguments?.getInt("source") ?: DreamDetailActivity.Source.Home.ordinal).let {
            DreamDetailActivity.Source.values()[it]
        } ?: DreamDetailActivity.Source.Aids
        refresh()
    }

    private fun refresh() {
        // When the callback reports true, the list is shown and the empty layout hidden; otherwise
        // the reverse. Any sub-scroll stops the host's animation, but only when the host is
        // MainActivity or MusicMainActivity.
        mViewBind.dreamView?.setData(
            lifecycleScope,
            source,
            refresh = true,
            0,
            false,
            showTitle = false,
            showEmptyView = true,
            iAdCheck = adCheckListener,
            callback = {
                if (it) {
                    mViewBind.dreamView?.visibility = View.VISIBLE
                    mViewBind.emptyLayout?.visibility = View.GONE
                } else {
                    mViewBind.dreamView?.visibility = View.GONE
                    mViewBind.emptyLayout?.visibility = View.VISIBLE
                }
            },
            onSubScroll = { _, _ ->
                if (activity is MainActivity) {
                    (activity as MainActivity).stopAnimation()
                } else if (activity is MusicMainActivity) {
                    (activity as MusicMainActivity).stopAnimation()
                }
            }
        )
    }
}
