/*
 * A bottom sheet date picker that starts at selectedMillis and copies each change into that field.
 * The final value reaches onResult only when the confirm button is tapped; cancel just closes the
 * sheet without calling it.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.bloodsugar.databinding.DialogAgeSelectBinding
import com.health.bloodsugar.ext.setSystemBarsHidden
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick

class AgeEditDialog(
    var selectedMillis: Long,
    val onResult: (Long) -> Unit,
) :
    BaseBottomDialogFragment() {

    var binding: DialogAgeSelectBinding? = null


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogAgeSelectBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.run {
            pickTime.setLayout(R.layout.layout_picker_date_guide)
            pickTime.setDisplayType(intArrayOf(0, 1, 2))
            // The scroll is posted so it runs after the picker has been laid out.
            pickTime.post { pickTime.scrollLastDisplayGroup() }
            pickTime.setDefaultMillisecond(selectedMillis)
            pickTime.setTextSize(24, 26)
            // Each change overwrites selectedMillis, so the confirm button always delivers the
            // latest value the user picked, in milliseconds.
            pickTime.setOnDateTimeChangedListener {
                selectedMillis = it
            }
            tvSure.setOnClick {
                onResult.invoke(selectedMillis)
                dismiss()
            }
            tvCancel.setOnClick {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // This is applied in onStart, after the dialog and its window have been created, so
            // the window is available to adjust.
            it.setSystemBarsHidden(false, false)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
