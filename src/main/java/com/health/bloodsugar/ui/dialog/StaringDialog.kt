/*
 * The dialog opens with only the stars and a disabled OK. Once a rating is set, it reveals either
 * a store button or a feedback box. Both the rating listener and OK run onConfirm, which picks the
 * branch. The store button and a successful submit each mark the prompt as finished in
 * CacheControl. A failed submit keeps the dialog open.
 */
package com.health.bloodsugar.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogStaringBinding
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.FeedbackReq
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.health.bloodsugar.ui.widget.rating.OnRatingChangedListener
import com.health.bloodsugar.utils.UpdateManagetUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.launch

/**
 * Star rating with feedback: five stars lead to the store page, fewer open the feedback input,
 * which is sent to /interface/userFeedback.
 */
class StaringDialog : BaseDialogFragment() {

    private lateinit var binding: DialogStaringBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogStaringBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.logEvent("Rate_Popup_Show")
        val appName = getString(R.string.app_name)
        binding.tvTitle.text = getString(R.string.App_Rate10, appName)
        binding.tvContent.text = getString(R.string.App_Rate9, appName)
        // Everything past the stars stays hidden until onConfirm has a rating to branch on.
        binding.clInput.isVisible = false
        binding.tvSubmit.isVisible = false
        binding.tvGoto.isVisible = false
        binding.tvOk.isEnabled = false
        binding.viewRating.setOnRatingChangedListener(OnRatingChangedListener { onConfirm() })
        binding.ivClose.onClick { dismiss() }
        binding.tvOk.onClick { onConfirm() }
        binding.tvGoto.onClick {
            EventReport.logEvent("Rate_Popup_Store_Click")
            CacheControl.isStarCommentShowOver = true
            UpdateManagetUtil.openAppStore(it.context, it.context.packageName)
            dismiss()
        }
        binding.tvSubmit.onClick { submit() }
    }

    /** The rating was set: five stars offer the store page, fewer ask what to improve. */
    fun onConfirm() {
        val rating = binding.viewRating.rating
        // A rating cleared back to zero disables OK again and leaves the branch views as they
        // were.
        binding.tvOk.isEnabled = rating > 0
        if (rating <= 0) return
        CacheControl.starCommentPrompted = true
        EventReport.logEvent("Rate_Popup_Star", "star" to rating.toInt().toString())
        // Only a full five counts. A rating of 4.5 shows the feedback box, and it is logged as
        // star 4, since toInt truncates.
        val good = rating >= 5
        binding.tvGoto.isVisible = good
        binding.clInput.isVisible = !good
        binding.tvSubmit.isVisible = !good
    }

    private fun submit() {
        val content = binding.textInputEdit.text?.toString()?.trim().orEmpty()
        // Blank or whitespace-only text sends nothing and leaves the dialog as it is.
        if (content.isEmpty()) return
        val star = binding.viewRating.rating.toInt()
        // Runs in the fragment's lifecycle scope, so closing the dialog before the reply cancels
        // the wait and neither toast shows.
        lifecycleScope.launch {
            // The star count is prefixed to the text, so 3 stars with "too slow" sends "[3] too
            // slow".
            val result = NetApi.requestWithSimpleApi { submitFeedback(FeedbackReq("[$star] $content", "")) }
            if (result.exception == null && result.data?.isCodeOk() == true) {
                CacheControl.isStarCommentShowOver = true
                CacheControl.isNoFeedback = false
                ToastUtils.showLong(R.string.App_Me_Feedback_Thanks)
                dismiss()
            } else {
                ToastUtils.showLong(R.string.App_Send_Failure)
            }
        }
    }
}
