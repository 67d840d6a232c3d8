/*
 * Home-screen header that inflates its layout and turns a tap on the record card into a navigation
 * request on the application-scoped event bus. The host must call attach with a HomeFragment. That
 * call subscribes to location-refresh events so the weather widget reloads, and it starts the
 * widget on the fragment's lifecycle scope.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.LayoutHomeHeaderBinding
import com.health.bloodsugar.event.LocationRefreshTypeEvent
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.main.home.HomeFragment
import com.health.bloodsugar.ui.main.record.RecordFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers

class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is attached to this view on inflation, so its children live directly under this
     * ConstraintLayout.
     */
    val binding = LayoutHomeHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewRecord.root.setOnClick {
            EventReport.report("Home_TopHistory_Click")
            CustomApp.getInstance().onUserClick()
            val mainSwitch = MainSwitch(
                R.id.navigation_tracker,
                RecordFragment.RecordType.Glucose.toArticlesType()
            )
            val core = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
            // Events are keyed by the class name, so only observers registered under MainSwitch's
            // name receive this tab-switch request.
            core.postEvent(MainSwitch::class.java.name, mainSwitch)
        }
    }

    fun attach(owner: LifecycleOwner) {
        // The cast throws ClassCastException if the owner is not a HomeFragment.
        val fragment = owner as HomeFragment
        val core = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        // Events are delivered only while the owner is at least RESUMED, and they are handled on
        // the main thread without redispatch when already there.
        core.observeEvent(
            owner,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: LocationRefreshTypeEvent ->
            binding.weatherView.refreshLocalWeather(fragment.lifecycleScope)
        }

        binding.weatherView.setup(owner.lifecycleScope)
    }
}
