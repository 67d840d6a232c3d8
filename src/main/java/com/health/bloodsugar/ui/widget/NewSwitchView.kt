/*
 * Draws a two-state switch from an inflated track and knob. The class keeps no checked state of
 * its own, so callers must pass the state to setNewCheck each time the look should change.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.databinding.LayoutCheckSwitchBinding
import com.healthapplines.healthsense.bloodsugarhub.R

class NewSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    val binding: LayoutCheckSwitchBinding =
        LayoutCheckSwitchBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setCheck(public: Boolean) {
    }

    /**
     * The knob position comes only from its left margin: 18.5 when shown, 1.0 when not, both
     * passed through ConvertUtils.dp2px. The track and knob drawables swap together.
     */
    fun setNewCheck(isShow: Boolean) {
        if (isShow) {
            // The cast requires viewCir's parent in the layout to be a LinearLayout. Assigning the
            // params back is what applies the new margin and triggers a relayout.
            val param = binding.viewCir.layoutParams as LinearLayout.LayoutParams
            param.leftMargin = ConvertUtils.dp2px(18.5f)
            binding.viewCir.layoutParams = param
            // The track and knob backgrounds are changed in the same branch so both match the
            // knob's side.
            binding.linRoot.setBackgroundResource(R.drawable.share_c5_4_33)
            binding.viewCir.setBackgroundResource(R.drawable.share_c5_16)
        } else {
            val param = binding.viewCir.layoutParams as LinearLayout.LayoutParams
            param.leftMargin = ConvertUtils.dp2px(1.0f)
            binding.viewCir.layoutParams = param
            binding.linRoot.setBackgroundResource(R.drawable.share_c4_33)
            binding.viewCir.setBackgroundResource(R.drawable.share_t4_16)
        }
    }


}
