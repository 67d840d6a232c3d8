/*
 * Shows a bottom sheet that explains how to enable notifications, with one phrase in each of two
 * lines highlighted in colour. Each line is built by inserting a font-tagged phrase into a format
 * string, and Html.fromHtml turns that into styled text. "Open" reports true through the nullable
 * onResult and dismisses. "Maybe later" only dismisses, so the caller gets no result on that path.
 * The caller must set onResult before the tap for it to be delivered.
 */
package com.health.bloodsugar.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.bloodsugar.databinding.DialogNoticeConfirmBinding
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSafeClick

class NotifyConfirmGuideDialog : BaseBottomDialogFragment() {
    /**
     * Assigned in createContentView, so initContent and anything else that reads it must run after
     * the view is created.
     */
    lateinit var binding: DialogNoticeConfirmBinding

    /** true = User Authorized Notifications | false = User has not yet authorized Notifications */
    var onResult: ((Boolean) -> Unit)? = null



    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogNoticeConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Makes the dialog itself non-cancelable, so the back key cannot close the sheet and the
        // user must press one of the two buttons.
        getDialog()?.setCancelable(false)
        // The phrase, wrapped in a font tag that carries the c6 colour value, becomes the format
        // argument of the Describe5 text. It is then parsed into spans for textTwo.
        val two = getString(
            R.string.App_Notification_Describe5,
            "<font color='" + resources.getColor(R.color.c6).toString() + "'> " + getString(R.string.App_Notification_Describe12) + " </font>"
        )
        val twoSpan = Html.fromHtml(two)
        binding.textTwo.setText(twoSpan)

        val three = getString(
            R.string.App_Notification_Describe6,
            "<font color='" + resources.getColor(R.color.c6).toString() + "'> " + getString(R.string.App_Notification_Describe13) + " </font>"
        )
        val threeSpan = Html.fromHtml(three)
        binding.textThree.setText(threeSpan)

        // Dismisses without calling onResult, so a caller waiting on the callback never hears
        // about this choice.
        binding.tvMaybeLater.setOnClickListener {
            dismiss()
        }
        binding.ivTopBg.setAlignMode(0)
        // Clearing onResult after calling it means a second tap before the dismissal finishes
        // cannot deliver true twice.
        binding.tvOpen.setOnSafeClick {
            onResult?.invoke(true)
            onResult = null
            dismiss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        logDebug("=NotifyConfirmGuideDialog onDismiss=")
    }


    class Builder

    companion object{
         const val DEFAULT_VALUE = 0

    }

}
