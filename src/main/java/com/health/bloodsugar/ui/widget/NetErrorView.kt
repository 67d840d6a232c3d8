/*
 * An empty or offline state view whose message and icon can come from XML attributes, with a
 * refresh button whose action and label are set from code.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.R
import com.health.bloodsugar.databinding.LayoutNoNetBinding
import com.ui.basers.onClickClose

class NetErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutNoNetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 of the styleable is read as the message and index 1 as the icon. Each one
        // overrides the layout's default only when it is given.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.NetErrorView, defStyleAttr, 0)
        val msg = arr.getString(0)
        if (!msg.isNullOrEmpty()) {
            binding.tvContent.text = msg
        }
        val iconDrawable = arr.getDrawable(1)
        if (iconDrawable != null) {
            binding.ivIcon.setImageDrawable(iconDrawable)
        }
    }

    fun refresh(block: (() -> Unit)?) {
        // Each call replaces the earlier click action. A null block leaves the button doing
        // nothing.
        binding.tvRefresh.onClickClose {
            block?.invoke()
        }
    }

    fun setButtonText(text: String) {
        binding.tvRefresh.text = text
    }

    fun setContent(text: String) {
        binding.tvContent.text = text
    }


}
