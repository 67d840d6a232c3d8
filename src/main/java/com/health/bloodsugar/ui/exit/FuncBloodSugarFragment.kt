/*
 * Shows a blood sugar card; a tap checks stored glucose readings off the main thread and routes
 * the user. With no readings from the past 30 days it opens the add screen tagged as coming from
 * home, otherwise the tracker. Either way, closeAction then runs on the main thread, so the host
 * must assign it first.
 */
package com.health.bloodsugar.ui.exit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.FragmentFuncBloodSugarBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.glucose.GlucoseAddActivity
import com.health.bloodsugar.ui.glucose.GlucoseTrackerActivity
import com.ui.basers.onClick
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuncBloodSugarFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    private var binding: FragmentFuncBloodSugarBinding? = null
    override lateinit var closeAction: () -> Unit

    companion object {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val mViewBinding = FragmentFuncBloodSugarBinding.inflate(inflater, container, false)
        binding = mViewBinding
        return mViewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.also {
            onClick(it.contentLayout) {
                // The query runs on IO so the click does not block the UI thread. The cutoff is
                // now minus 2,592,000,000 ms (30 days).
                lifecycleScope.launch(Dispatchers.IO) {
                    // Records from the last 30 days decide between adding a first entry and opening the tracker
                    val startDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
                    val glucosesList = SQLDatabase.getDatabase().bloodGlucoseDao.queryByTime(startDate)
                    // Activity starts and closeAction need the main thread, so the result is
                    // brought back here. requireActivity throws if the fragment was detached
                    // during the query.
                    withContext(Dispatchers.Main) {
                        // A null result and an empty list both count as no recent readings.
                        if (glucosesList.isNullOrEmpty()) {
                            GlucoseAddActivity.start(requireActivity(), GlucoseAddActivity.Companion.FromType.HOME)
                        } else {
                            requireActivity().startActivity(Intent(requireActivity(), GlucoseTrackerActivity::class.java))
                        }
                        closeAction.invoke()
                    }
                }
            }
        }
    }


}
