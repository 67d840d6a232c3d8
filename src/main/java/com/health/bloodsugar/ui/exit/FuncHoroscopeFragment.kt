/*
 * Turns a tap on the card into the horoscope screen when CacheControl holds a chosen
 * constellation, or into a constellation picker dialog otherwise. Either way, closeAction is
 * invoked afterwards.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentFuncHoroscopeBinding
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.horoscope.ChooseConstellationDialog
import com.health.bloodsugar.ui.horoscope.HoroscopeActivity
import com.ui.basers.setOnDebouncedClickListener

class FuncHoroscopeFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    private var binding: FragmentFuncHoroscopeBinding? = null

    companion object {}

    /**
     * lateinit, so the host must assign it before the card is tapped.
     */
    override lateinit var closeAction: () -> Unit

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncHoroscopeBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.clContent?.setOnDebouncedClickListener {
            // -1 means no constellation has been chosen yet
            if (CacheControl.constellationSelectIndex != -1) {
                HoroscopeActivity.start(
                    hostActivity,
                    "Func"
                )
            } else {
                // The dialog is tagged with the same "Func" source that HoroscopeActivity receives
                // in the other branch.
                ChooseConstellationDialog().apply {
                    source = "Func"
                }.show(hostActivity.supportFragmentManager, "")
            }

            // Called in both branches, immediately after the dialog is shown or the activity is
            // started.
            closeAction.invoke()
        }
    }
}
