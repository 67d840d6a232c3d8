/*
 * Bottom sheet with continue, give-up and save actions, each tied to one constructor callback.
 * Every action dismisses the sheet first and then runs its callback, so the caller acts after the
 * sheet has begun closing.
 */
package com.health.bloodsugar.ui.sleep.monitor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogQuitSleepRecordTipsBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.onClick

class SleepMonitorShortQuitDialog(
    private val onContinue: () -> Unit,
    private val onQuit: () -> Unit,
    private val onSave: () -> Unit,
) : BaseBottomDialogFragment() {

    /**
     * Set in createContentView, which runs before initContent reads it.
     */
    private lateinit var binding: DialogQuitSleepRecordTipsBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogQuitSleepRecordTipsBinding.inflate(inflater)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding.llContinue.onClick {
            dismiss()
            onContinue()
        }
        binding.tvGiveup.onClick {
            dismiss()
            onQuit()
        }
        binding.llSave.onClick {
            dismiss()
            onSave()
        }
    }

}
