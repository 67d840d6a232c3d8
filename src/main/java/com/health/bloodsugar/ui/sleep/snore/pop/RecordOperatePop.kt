/*
 * Shows a fixed-width popup menu of actions for one recording. Each tapped row reports a fixed
 * code to the callback and then closes the popup. The constructor flags hide the feedback and
 * export rows and pick the tint of the collect icon.
 */
package com.health.bloodsugar.ui.sleep.snore.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.health.bloodsugar.databinding.LayoutRecordOperatePopBinding
import com.health.bloodsugar.ext.dpToPx
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import com.ui.basers.util.DrawableUtils

class RecordOperatePop(
    val content: Context,
    isCollect: Boolean,
    isFeedback: Boolean,
    fileNotExistsLocal: Boolean,
    callBack: (Int) -> Unit
) : PopupWindow(content) {

    companion object

    val feedback = isFeedback
    val fileNotExistsLocal = fileNotExistsLocal

    init {
        val binding = LayoutRecordOperatePopBinding.inflate(LayoutInflater.from(content))
        // When feedback was already given, the feedback row and its divider are both hidden.
        binding.line1.isVisible = !this.feedback
        binding.llyFeedback.isVisible = !this.feedback

        // When the file is not stored locally, the export row and its divider are both hidden.
        binding.line3.isVisible = !this.fileNotExistsLocal
        binding.llyExport.isVisible = !this.fileNotExistsLocal

        // The collect icon uses colour c7_2 while collected and t1 otherwise.
        DrawableUtils.tint(
            ContextCompat.getColor(binding.ivCollect.context, if (isCollect) R.color.c7_2 else R.color.t1),
            binding.ivCollect
        )
        // Codes are 0 feedback, 1 collect, 2 export, 3 share and 4 delete. The callback runs
        // before dismiss on every row.
        binding.llyFeedback.click {
            callBack.invoke(0)
            dismiss()
        }
        binding.llyCollect.click {
            callBack.invoke(1)
            dismiss()
        }
        binding.llyExport.click {
            callBack.invoke(2)
            dismiss()
        }
        binding.llyShare.click {
            callBack.invoke(3)
            dismiss()
        }
        binding.llyDelete.click {
            callBack.invoke(4)
            dismiss()
        }
        this.contentView = binding.root
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(ColorDrawable(0))
        // The width is 170 dp converted to pixels, and the height follows the content.
        this.width = 170.dpToPx().toInt()
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup, or the back key, dismiss
        // it.
        this.isFocusable = true
        this.isOutsideTouchable = true
    }
}
