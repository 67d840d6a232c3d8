/*
 * Shows every BreatherType in a bottom sheet, marks the one equal to
 * BreathRepository.currentType(), and makes a tapped entry the current type before dismissing. The
 * host can set dismissListener to hear about any dismissal, whether or not a type was picked.
 */
package com.health.bloodsugar.business.breath.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.databinding.DialogBreatheTypeSelectBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R

class BreatheTypeSelectDialog : BaseBottomDialogFragment() {
    companion object {
        const val defaultIndex = 0
    }

    fun interface OnBottomSheetDismissListener {
        fun onBottomSheetDismiss()
    }

    /**
     * Optional. It is called from onDismiss, so it also fires when the sheet is closed without a
     * selection.
     */
    var dismissListener: OnBottomSheetDismissListener? = null
    var binding: DialogBreatheTypeSelectBinding? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        this.binding = DialogBreatheTypeSelectBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val adapter = RvAdapter()
        binding?.rvData?.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this@BreatheTypeSelectDialog.context, LinearLayoutManager.VERTICAL, false)
            // The list keeps the order of values(), so a click position maps straight back to
            // values()[position]. Filtering or reordering this list would make the handler select
            // the wrong type.
            adapter.setList(BreathRepository.BreatherType.values().toList())
            // Selecting an entry makes it the current breathing type and closes the sheet
            adapter.setOnItemClickListener { _, _, position ->
                BreathRepository.selectType(type = BreathRepository.BreatherType.values()[position])
                dismiss()
            }
        }
    }

    /**
     * The selected row gets the highlighted background and a visible check. Other rows get the
     * plain background and an INVISIBLE check, which still takes space, so the rows keep the same
     * layout.
     */
    inner class RvAdapter : BaseQuickAdapter<BreathRepository.BreatherType, BaseViewHolder>(R.layout.item_breathe_type_select, null) {
        override fun convert(holder: BaseViewHolder, item: BreathRepository.BreatherType) {
            holder.setImageResource(R.id.iv_breathe_bg, item.iconRes)
            holder.setText(R.id.tv_breathe_name, getString2(item.nameRes))
            val layout = holder.getView<RelativeLayout>(R.id.rl_container)
            val imageView = holder.getView<ImageView>(R.id.iv_select)
            if (BreathRepository.currentType() == item) {
                layout.setBackgroundResource(R.drawable.shape_bg_c5_3_y12)
                imageView.visibility = View.VISIBLE
            } else {
                layout.setBackgroundResource(R.drawable.shape_bg_t7_y12)
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, and then the host is notified.
        super.onDismiss(dialog)
        dismissListener?.onBottomSheetDismiss()
    }
}
