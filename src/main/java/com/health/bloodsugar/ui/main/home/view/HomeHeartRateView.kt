/*
 * Home-screen card that shows the latest stored heart-rate reading and opens the heart-rate screen
 * when tapped. The host calls attach, which stores an extra click callback, loads the reading once
 * and then reloads it on every DataSyncSuccess event. Reloads query the database off the main
 * thread and write the text back on the main thread.
 */
package com.health.bloodsugar.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.LayoutHomeHeartRateBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.DataSyncSuccess
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeHeartRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Runs after the heart-rate screen is launched; it is null until attach supplies one.
     */
    var outClickAction: (() -> Unit)? = null
    val binding = LayoutHomeHeartRateBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // The measure button forwards to the root click, so both taps take the same path.
        binding.viewMeasure.setOnClick {
            binding.root.performClick()
        }
        binding.root.setOnClick {
            // The hosting context must be an AppCompatActivity or this cast throws.
            HeartRateActivity.start(context as AppCompatActivity, true, HeartRateActivity.Companion.Source.Home)
            outClickAction?.invoke()
        }
    }

    fun attach(owner: LifecycleOwner, action: (() -> Unit)?) {
        outClickAction = action
        // Loads the current value first so the card is filled before any sync event arrives.
        refreshRate(owner)
        val core = ApplicationScopeViewModelProvider.getViewModel() as EventBusCore
        // Reloads only while the owner is at least STARTED.
        core.observeEvent(
            owner,
            DataSyncSuccess::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: DataSyncSuccess ->
            refreshRate(owner)
        }
    }

    fun refreshRate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val lastRate =
                SQLDatabase.getDatabase().heartRateDao.queryLast()
            withContext(Dispatchers.Main) {
                // If the table has no row, or the row has no bpm, the text falls back to "NA".
                binding.tvRate?.text = lastRate?.bpm?.toString() ?: "NA"
            }
        }
    }
}
