/*
 * Shows a step-tracking card. A tap opens WalkActivity from hostActivity with Source.Health and
 * then runs closeAction, which the host must assign beforehand.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.FragmentFuncStepBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.walk.WalkActivity
import com.ui.basers.setOnClick

class FuncStepFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    override lateinit var closeAction: () -> Unit
    var binding: FragmentFuncStepBinding? = null
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val viewBinding = FragmentFuncStepBinding.inflate(inflater, viewGroup, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The safe calls leave the click unwired when createView has not set binding.
        binding?.clContent?.setOnClick {
            WalkActivity.start(hostActivity, WalkActivity.Source.Health)
            closeAction()
        }
    }

    companion object
}
