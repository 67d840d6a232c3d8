/*
 * Title bar that inflates the shared title layout into itself and exposes setTitle. Init blocks
 * and property initializers run in declaration order, so the layout must be inflated before the
 * view lookups. Those lookups can still yield null if the layout lacks the ids.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.healthapplines.healthsense.bloodsugarhub.R

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlag
) : RelativeLayout(context, attrs, defStyleAttr, defaultFlag) {
    companion object {
        const val defaultFlag: Int = 0
    }

    init {
        // layout is a getter without a backing field, so reading it here, before its declaration,
        // is valid.
        inflate(context, layout,this)
    }

    private val iconView: AppCompatImageView? = findViewById<AppCompatImageView>(R.id.iv_img)

    private val titleView: TextView? = findViewById<TextView>(R.id.tv_name)

    init {
        // The icon gets a FinishClickListener bound to this view.
        iconView?.setOnClickListener(FinishClickListener(this))
    }

    val layout get() = R.layout.layout_common_title_bar

    fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }
}
