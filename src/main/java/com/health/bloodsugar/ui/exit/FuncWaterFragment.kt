/*
 * Shows one tappable content area that opens the water screen with the HEALTH source and then
 * calls closeAction so the host can close. The host must assign closeAction before the user taps,
 * because it is lateinit and reading it while unset throws.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.FragmentFuncWaterBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.ui.basers.click

class FuncWaterFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    companion object {

    }

    override lateinit var closeAction: () -> Unit
    private var binding: FragmentFuncWaterBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncWaterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { mBinding ->
            click(mBinding.clContent){
                WaterActivity.start(WaterFromType.HEALTH)
                closeAction()
            }
        }
    }
}
