/*
 * Shows a blood pressure card that, when tapped, opens either the add-reading screen or the
 * reading list and then asks its host to close. The click handler reads stored pressure records on
 * the IO dispatcher and switches to the main thread to start the chosen activity. The host must
 * assign closeAction before the card is tapped, since it is a lateinit property that is called
 * after either navigation.
 */
package com.health.bloodsugar.ui.exit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.FragmentFuncBpBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.pressure.PressureAddActivity
import com.health.bloodsugar.ui.pressure.PressureRecordActivity
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class FuncBpFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    var binding: FragmentFuncBpBinding? = null
    override lateinit var closeAction: () -> Unit

    companion object {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncBpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.clContent.onClick {
                // The database query runs off the main thread. Starting an activity and calling
                // closeAction must happen on Main, which is why the withContext switch below is
                // needed.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Records of the last 30 days decide whether to add a new one or show the list
                    val d = SQLDatabase.getDatabase().pressureDao.queryPressureByTime(
                        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
                    )
                    withContext(Dispatchers.Main) {
                        // A null or empty result opens the add screen, tagged as coming from
                        // Health. For example, this happens when no reading is newer than now
                        // minus 2,592,000,000 ms.
                        if (d.isNullOrEmpty()) {
                            PressureAddActivity.start(
                                requireActivity(),
                                PressureAddActivity.Companion.FromType.Health
                            )
                        } else {
                            requireActivity().startActivity(
                                Intent(
                                    requireActivity(),
                                    PressureRecordActivity::class.java
                                )
                            )
                        }
                        closeAction()
                    }
                }
            }
        }
    }
}
