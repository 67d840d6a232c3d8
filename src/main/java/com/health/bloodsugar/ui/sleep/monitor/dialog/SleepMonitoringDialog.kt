/*
 * Bottom sheet with continue and cancel buttons. The caller supplies their actions through two
 * nullable callback properties.
 */
package com.health.bloodsugar.ui.sleep.monitor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogSleepMonitoringBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.ui.basers.onClick

class SleepMonitoringDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogSleepMonitoringBinding

    /**
     * Either callback may stay null, and then a click only dismisses the sheet. Set them before
     * the user can click.
     */
    var onContinue: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null


    override fun dismiss() {
        super.dismiss()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogSleepMonitoringBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot close the sheet, so the two buttons are the only
        // way out.
        isCancelable = false
        mViewBind.tvContinue.onClick {
            dismiss()
            onContinue?.invoke()
        }
        mViewBind.tvCancel.onClick {
            onCancel?.invoke()
            dismiss()
        }
    }

    companion object {

    }

}
