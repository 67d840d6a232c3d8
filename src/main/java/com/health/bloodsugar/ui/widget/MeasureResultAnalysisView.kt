/*
 * Shows one explanation string per call, rotating through the given string resources by saving the
 * last shown position in MMKV under a key built from the article type and index. After layout,
 * text longer than four lines is cut to four lines and ended with an ellipsis plus a colored
 * "more" label. Tapping the text restores the full string.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutResultAnalysisBinding
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClickClose
import kotlin.math.min

class MeasureResultAnalysisView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutResultAnalysisBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(type: ArticlesType, index: Int, dataList: ArrayList<Int>) {
        val key = "MeasureResultAnalysisView_${type.name}_${index}"
        // The stored value defaults to -1, so the first call shows item 0. With three items and 2
        // stored, (2+1)%3 wraps back to 0. dataList must be non-empty, or the modulo throws.
        val startIndex = (MMKVUtils.getIntOrDefault(key, -1) + 1) % dataList.size
        val res = dataList[startIndex]
        binding.tvExplain.setText(res)
        binding.tvExplain.doOnPreDraw {
            if (binding.tvExplain.layout.lineCount > 4) {
                //超过4行时只保留前4行，末尾换成"..."加上更多文字
                val tvExplainTextContent = binding.tvExplain.layout.let { it.text.subSequence(it.getLineStart(0), it.getLineEnd(min(3, binding.tvExplain.layout.lineCount - 1))).toString() }
                val moreTxt = resources.getString(R.string.App_More)
                // Removes 3 plus the label length from the end so the suffix fits within the four
                // lines. For example, 200 kept characters with a 4-character label leave 193.
                val newTxt = tvExplainTextContent.substring(0, tvExplainTextContent.length - 3 - moreTxt.length)
                val builder = SpannableStringBuilder("$newTxt...$moreTxt")
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c5)), newTxt.length + 3, newTxt.length + 3 + moreTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvExplain.text = builder
                binding.tvExplain.maxLines = 100
            }
        }
        // Replaces the truncated text with the full resource string.
        binding.tvExplain.onClickClose {
            binding.tvExplain.setText(res)
        }
        MMKVUtils.putInt(key, startIndex)
    }
}
