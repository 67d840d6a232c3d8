/*
 * Shows one tappable card that opens the answer screen and then calls closeAction. The host must
 * assign closeAction before the first tap.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.business.answer.ui.AnswerActivity
import com.health.bloodsugar.databinding.FragmentFuncAnswerBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.ui.basers.onClick

class FuncAnswerFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    /**
     * Nullable, so initView does nothing when no binding has been stored.
     */
    private var binding: FragmentFuncAnswerBinding? = null
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var closeAction: () -> Unit


    companion object {}

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val mViewbinding = FragmentFuncAnswerBinding.inflate(inflater, container, false)
        binding = mViewbinding
        return mViewbinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.also { mFragmentBinding ->
            onClick(mFragmentBinding.contentLayout) {
                AnswerActivity.start(hostActivity)
                // Closing runs after the activity start, so the host closes only once the answer
                // screen has been requested.
                closeAction.invoke()
            }
        }
    }
}
