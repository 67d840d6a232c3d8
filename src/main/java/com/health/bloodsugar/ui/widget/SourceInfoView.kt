/*
 * Shows a source link and, when tapped, opens it in whichever app handles ACTION_VIEW for that
 * URI.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.health.bloodsugar.databinding.LayoutSourceInfoBinding
import com.ui.basers.onClickClose

class SourceInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutSourceInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(sourceUrl: String) {
        // An empty URL hides the whole view, although the text and click action are still set.
        binding.root.isVisible = !TextUtils.isEmpty(sourceUrl)
        binding.tvSource.run {
            text = sourceUrl
            onClickClose {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(sourceUrl)
                // this@SourceInfoView picks the outer view's context, because inside run the
                // receiver is the TextView.
                this@SourceInfoView.context.startActivity(intent)
            }
        }
    }
}
