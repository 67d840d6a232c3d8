/*
 * A ConstraintLayout that inflates an empty-state layout with a message, an icon and an action
 * text that starts hidden. The EmptyView styleable can set the message and the icon, and refresh
 * or setButtonText later reveal the action text.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.bloodsugar.R
import com.health.bloodsugar.databinding.LayoutEmptyViewBinding
import com.ui.basers.onClick

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.refreshText.visibility = View.GONE
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0)
        // Attributes are read by position in the EmptyView styleable, with position 0 as the
        // message and position 1 as the icon; a null or empty string keeps the layout's default
        // text.
        when (val content = typedArray.getString(0)) {
            null, "" -> {

            }

            else -> {
                binding.contentText.text = content
            }
        }

        when (val icon = typedArray.getDrawable(1)) {
            null -> {

            }

            else -> {
                binding.icon.setImageDrawable(icon)
            }
        }
    }

    /**
     * A null userClick still shows the action text, whose clicks then do nothing.
     */
    fun refresh(userClick: (() -> Unit)?) {
        binding.refreshText.visibility = View.VISIBLE
        binding.refreshText.onClick {
            userClick?.invoke()
        }
    }

    fun setButtonText(text: String) {
        binding.refreshText.visibility = View.VISIBLE
        binding.refreshText.text = text
    }

    fun setContent(text: String) {
        binding.contentText.text = text
    }

}
