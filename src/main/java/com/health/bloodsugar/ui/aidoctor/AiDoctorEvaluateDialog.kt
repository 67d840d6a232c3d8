/*
 * Shows a feedback dialog for the AI doctor: the user types up to 300 characters and submit sends
 * them through AiDoctorRepository.aiDoctorFeedback. resultCallback receives false on cancel and
 * true only after a successful send; a failed send shows a toast and leaves the dialog open.
 * initView also posts a ResizeRunnable and listens for SoftKeyboradEvant, growing a spacer when
 * the keyboard reaches the dialog and collapsing it when the keyboard hides.
 */
package com.health.bloodsugar.ui.aidoctor

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.databinding.DialogAiDoctorEvaluateBinding
import com.health.bloodsugar.ext.addAfterTextChanged
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseDialogFragment
import com.health.bloodsugar.ui.widget.aidoctor.KeyboardStateHelper
import com.health.bloodsugar.ui.widget.aidoctor.SoftKeyboradEvant
import com.health.bloodsugar.utils.filter.MaxLengthFilter
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AI 医生评估弹窗
 */
class AiDoctorEvaluateDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: DialogAiDoctorEvaluateBinding

    /**
     * Created on the first submit tap only.
     */
    private val repository by lazy { AiDoctorRepository() }

    // 是否执行
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without the container, so the root is not attached to a parent here.
        mViewBind = DialogAiDoctorEvaluateBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Submit starts disabled and is enabled only while the text has a non-blank character, so
        // whitespace-only feedback cannot be sent.
        mViewBind.tvOk.isEnabled = false
        mViewBind.etInput.addAfterTextChanged {
            mViewBind.tvOk.isEnabled = !it.isNullOrBlank()
        }
        // Assigning filters replaces any set in the layout, leaving the 300-character cap as the
        // only one.
        mViewBind.etInput.filters = arrayOf<InputFilter>(MaxLengthFilter(300))
        mViewBind.tvCancel.setOnClick {
            EventReport.report("AI_Chat_Feedback_Cancel_Click")

            // dismiss runs before the callback, so the callback sees the dialog already closing.
            dismiss()
            resultCallback?.invoke(false)
        }

        mViewBind.tvOk.setOnClick {
            EventReport.report("AI_Chat_Feedback_Submit_Click")

            // Launched in the activity's scope, so the request keeps running after the dialog is
            // dismissed, until the activity is destroyed.
            requireActivity().lifecycleScope.launch {
                val result = repository.aiDoctorFeedback(mViewBind.etInput.text.toString())
                // Success needs both no exception and non-null data; a result with neither closes
                // nothing and shows no toast.
                if (result.exception == null && result.data != null) {
                    // 反馈成功

                    dismiss()
                    resultCallback?.invoke(true)
                }
                result.exception?.let {
                    // Any exception shows this toast and keeps the dialog open for another try.
                    ToastUtils.showShort(R.string.App_Reward_Toast)
                }
            }
        }
        // Posted on the root view to run 500 ms after initView, with this dialog and its binding.
        mViewBind.root.postDelayed(ResizeRunnable(this, mViewBind), 500)

        // Collected from CREATED onward on Main.immediate, so layout changes happen on the main
        // thread without an extra dispatch.
        observeEvent<SoftKeyboradEvant>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
            if (it.isShow) {
                val location = IntArray(2)
                mViewBind.llyDialog.getLocationOnScreen(location)
                val layoutY = location[1]
                // From API 34 the navigation bar height is added to the keyboard height before
                // comparing it with the dialog's top screen Y.
                val height = if (Build.VERSION.SDK_INT >= 34) {
                    it.height + KeyboardStateHelper.getNavigationBarHeight()
                } else {
                    it.height
                }
                if (height > layoutY) {
                    // The overlap is doubled: a 900 px height with the dialog top at 700 px gives
                    // a 400 px spacer; a height not above the top leaves the spacer unchanged.
                    val offset = (height - layoutY) * 2
                    mViewBind.space.layoutParams?.apply {
                        this.height = offset
                        // Reassigning layoutParams is what requests a relayout; changing the
                        // height field alone would not.
                        mViewBind.space.layoutParams = this
                    }
                }
            } else {
                mViewBind.space.layoutParams?.apply {
                    // When the keyboard hides, the spacer collapses to zero height.
                    this.height = 0
                    mViewBind.space.layoutParams = this
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
