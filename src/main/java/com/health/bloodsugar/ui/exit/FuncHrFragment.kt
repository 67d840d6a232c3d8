/*
 * Shows a heart-rate entry card whose Lottie animation plays only while the fragment is resumed.
 * Tapping the card reads the last 30 days of heart-rate records on the IO dispatcher. If there are
 * none, it opens the measuring screen; otherwise it opens the tracker. Either way it then calls
 * closeAction, so the host must assign closeAction before the card can be tapped.
 */
package com.health.bloodsugar.ui.exit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.FragmentFuncHrBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.rate.HeartRateActivity
import com.health.bloodsugar.ui.rate.HeartRateTrackerActivity
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class FuncHrFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * The host assigns this. Reading it before assignment throws
     * UninitializedPropertyAccessException, which would happen on the card tap.
     */
    override lateinit var closeAction: (() -> Unit)
    /**
     * This is set in createView and read here only through safe calls.
     */
    var binding: FragmentFuncHrBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncHrBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // The animation is paused while the fragment is not in the foreground and restarted in
        // onResume.
        binding?.lottie?.apply {
            pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.lottie?.playAnimation()

    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.clContent?.onClick {
            lifecycleScope.launch(Dispatchers.IO) {
                // The window is 30 days, which is 2,592,000,000 ms. It is queried as [now −
                // window, now], and the current time is read separately for each bound.
                val mills = TimeUnit.DAYS.toMillis(30)
                val list = SQLDatabase.getDatabase()
                    .heartRateDao
                    .query(System.currentTimeMillis() - mills, System.currentTimeMillis())
                // Activities are started and closeAction is called on the main thread, after the
                // database read finishes off it.
                withContext(Dispatchers.Main) {
                    // A null or empty result means no readings in the window, so the user is sent
                    // to measure first.
                    if (list.isNullOrEmpty()) {
                        HeartRateActivity.start(
                            requireActivity(),
                            true,
                            HeartRateActivity.Companion.Source.Health
                        )
                    } else {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                HeartRateTrackerActivity::class.java
                            )
                        )
                    }
                    // This runs after either branch starts its activity.
                    closeAction()
                }
            }
        }
    }

    companion object

}
