/*
 * Shows one page of a multi-question health quiz and collects the answer chosen on it. initData
 * reads this page's index from the arguments, takes the matching question from the activity-scoped
 * HealthTestingViewModel, and fills the option list, the counter, the optional source link and the
 * submit button. Tapping an option marks it as the only selected one and posts a QuizSwitchTask.
 * onReady watches the adapter's UIAdapterObserver updates and slides the submit bar in on the
 * first update. Submit shows an interstitial ad, and both ad callbacks call submitToServer.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.FragmentHealthTestingBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.entity.resp.Option
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import poly.ad.callback.SimpleAdShowCallBack

class HealthTestingFragment : BaseFragment<BaseViewModel>() {
    /**
     * activityViewModels gives every page in the same activity one instance, so questionList and
     * dataLoaded are shared across pages.
     */
    override val viewModel: HealthTestingViewModel by activityViewModels()

    private lateinit var viewBinding: FragmentHealthTestingBinding
    var quizModule: QuizModuleList? = null
    private var adapter: RvQuizAdapter? = null
    /**
     * Zero-based position of this page in questionList; the counter shows index + 1.
     */
    private var index = 0

    var hasResumed = false

    private var flyAnimation: TranslateAnimation? = null

    override fun onReady() {
        // The observer is registered only if adapter was already built by initData; reading
        // uiObserver.value creates the lazy observer.
        adapter?.uiObserver?.value?.updates?.observe(this) {
            // Recorded so that onResume can show the submit bar again without waiting for a new
            // update.
            viewModel.dataLoaded = true
            val root = viewBinding.flySubmit
            // Once the bar is visible, later updates skip this block, so the slide runs at most
            // once per view.
            if (root.visibility != View.VISIBLE) {
                // Y goes from 1.0 to 0.0 of the bar's own height, sliding it up from one height
                // below its resting place over 500 ms.
                flyAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                ).apply {
                    duration = 500L
                }
                root.visibility = View.VISIBLE
                root.startAnimation(flyAnimation)
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        viewBinding = FragmentHealthTestingBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running slide and drops the listener and reference once the fragment is
        // destroyed.
        viewBinding.flySubmit.clearAnimation()
        flyAnimation?.setAnimationListener(null)
        flyAnimation = null
    }

    override fun onResume() {
        super.onResume()
        viewBinding.rvOption.requestLayout()
        // Restores the bar without animation when returning to the last page after an answer has
        // already been picked.
        if (isLastPage() && viewModel.dataLoaded) {
            viewBinding.flySubmit.visibility = View.VISIBLE
        }
        if (!hasResumed) {
            hasResumed = true
        }
    }

    override fun initData(bundle: Bundle?) {
        // Missing arguments fall back to 0, the first question.
        index = arguments?.getInt(KEY_INDEX, 0) ?: 0
        val question = viewModel.questionList.list?.get(index)

        viewBinding.tvQuestion.text = question?.content

        // isLast is fixed when the adapter is created and is not recomputed if the list changes.
        adapter = RvQuizAdapter(isLast = isLastPage())
        viewBinding.rvOption.adapter = adapter
        adapter?.setList(question?.list?.toMutableList())

        viewBinding.rvOption.addItemDecoration(
            VerticalDividerItemDecoration(
                requireContext(),
                DisplayUtil.dpToPx(12f),
                null
            )
        )

        // Pads to two digits: index 4 gives "05", and index 12 gives "13".
        val nowIndex = (index + 1).let { if (it < 10) "0$it" else "$it" }

        viewModel.questionList.list?.let {
            // With 8 questions and index 4, content is "05/08", and the span colours only the
            // first nowIndex.length characters, "05".
            val total = if (it.size < 10) "0${it.size}" else "${it.size}"
            val content = "$nowIndex/$total"
            val ss = SpannableStringBuilder(content)
            ss.setSpan(
                ForegroundColorSpan(
                    getColor(R.color.c5)
                ),
                0, nowIndex.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            viewBinding.tvCount.text = ss
        }
        quizModule?.let {
            Glide.with(requireContext()).load(it.imgUrl).into(viewBinding.ivTopicBg)
        }

        quizModule?.let { quizModuleList ->
            if (!quizModuleList.quote.isNullOrEmpty()) {
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(v: View) {
                        EventReport.reportEvent("HealthTest_Answering_Source_Click")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(quizModuleList.quote))
                        // runCatching swallows the failure when no installed app can open the URI.
                        runCatching { startActivity(intent) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true // 是否需要下划线
                        ds.color = getColor(R.color.c5) // 设置文字颜色
                    }
                }

                val head = getString2(R.string.App_Source_of_Information)
                // The span starts at head.length, so only the quote text after the label is
                // clickable and underlined.
                val allTips = head + quizModuleList.quote
                val spannableString = SpannableString(allTips)
                spannableString.setSpan(
                    clickableSpan,
                    head.length,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.tvTopicFrom.text = spannableString
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpan.
                viewBinding.tvTopicFrom.movementMethod = LinkMovementMethod.getInstance()
            }
        }


        viewBinding.tvSubmit.onClick {
            EventReport.reportEvent("HealthTest_Answering_Submit_Click")
            AdControl.showInterAd(
                mActivity,
                flag = "SleepTest_Submit",
                adShowCallBack = object : SimpleAdShowCallBack() {
                    override fun onAdShow() {
                        viewModel.submitToServer()
                    }
                    override fun onAdLoadStateChanged(loaded: Boolean) {
                        viewModel.submitToServer()
                    }
                }
            )
        }
    }

    /**
     * A null or empty list compares index with -1, so no page counts as last.
     */
    private fun isLastPage() = index == (viewModel.questionList.list?.size ?: 0) - 1

    class RvQuizAdapter(val isLast: Boolean) : BaseQuickAdapter<Option, BaseViewHolder>(
        R.layout.item_quiz_option
    ) {

        /**
         * lazy defers creating the observer until value is first read.
         */
        val uiObserver = lazy { UIAdapterObserver() }

        override fun convert(holder: BaseViewHolder, item: Option) {
            holder.setText(R.id.tvOption, item.content ?: "")
            holder.setVisible(R.id.ivOption, item.isSelect)
            holder.getView<View>(R.id.clyOption).isSelected = item.isSelect
            holder.getView<View>(R.id.clyOption).onClick {
                // The task is posted 150 ms later on the row's handler, so the new selection is
                // drawn before it runs.
                holder.itemView.handler.postDelayed(QuizSwitchTask(this), 150)
                // Clearing every option before setting the tapped one keeps a single selection.
                // notifyDataSetChanged then rebinds all rows to update ivOption and the selected
                // state.
                data.forEach { it.isSelect = false }
                item.isSelect = true
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Argument key for the page index that initData reads.
         */
        const val KEY_INDEX: String = "key_index"
    }
}
