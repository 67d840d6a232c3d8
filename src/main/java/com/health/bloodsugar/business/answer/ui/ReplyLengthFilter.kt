/*
 * Input filter for the question field on the answer screen that rejects a lone newline and any
 * insertion that would take the text past 150 characters.
 */
package com.health.bloodsugar.business.answer.ui

import android.text.InputFilter
import android.text.Spanned

class ReplyLengthFilter(private val activity: AnswerActivity) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence {
        // 如果输入的是换行符，直接不允许
        return if (source == "\n") {
            ""
        } else {
            // 计算当前字符数
            val currentText = activity.mViewBind.layoutTwo.question.text.toString()
            // The new length adds source to the whole current text and does not subtract the range
            // being replaced. For example, 149 characters plus a 2-character paste gives 151, so
            // the whole paste is dropped rather than cut short.
            val newText = currentText + source
            // 如果新字符长度小于等于 150 则允许输入
            if (newText.length <= 150) {
                // 允许输入
                source
            } else {
                // 不允许输入
                ""
            }
        }
    }
}
