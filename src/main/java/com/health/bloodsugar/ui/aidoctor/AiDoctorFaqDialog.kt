/*
 * Offers the same FAQ list as a bottom sheet with its own view model and adapter. It loads the
 * cached FAQs and then the server FAQs into the list. When a row is tapped, it passes the question
 * text to onFaqSelected and closes itself.
 */
package com.health.bloodsugar.ui.aidoctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.databinding.DialogAiDoctorFaqBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.DisplayUtil

class AiDoctorFaqDialog : BaseBottomDialogFragment() {
    private lateinit var mViewBind: DialogAiDoctorFaqBinding
    /**
     * Created directly rather than obtained through a ViewModel provider, so it is not kept across
     * configuration changes and reloads each time the dialog is built.
     */
    private val viewModel: AiDoctorFaqViewModel by lazy { AiDoctorFaqViewModel() }
    private val faqAdapter: AiDoctorFaqAdapter by lazy { AiDoctorFaqAdapter() }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogAiDoctorFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        EventReport.reportEvent("AI_Chat_MoreFAQ_Show")
        faqAdapter.addHeaderView(View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
        })
        mViewBind.rvFaq?.adapter = faqAdapter
        viewModel.requestData(lifecycleScope)
        viewModel.ui.faqList.observe(this) {
            faqAdapter.setDiffNewData(it.toMutableList(), null)
        }

        faqAdapter.ui.faqLiveData.observe(this) {
            EventReport.reportEvent("AI_Chat_MoreFAQ_Question_Click")
            onFaqSelected?.invoke(it.content)
            dismiss()
        }
    }

    /**
     * The caller sets this before the dialog is shown; if it stays null, tapping a question only
     * dismisses the dialog.
     */
    var onFaqSelected: ((String) -> Unit)? = null
}
