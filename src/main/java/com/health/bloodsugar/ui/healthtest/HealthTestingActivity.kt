/*
 * Runs a paged health quiz. It reads a QuizModuleList from the launching intent, has the view
 * model load that module's questions, and shows one HealthTestingFragment per question in a
 * ViewPager2 that the user cannot swipe. The activity turns pages in switchQuestion, called from
 * the previous button or from a QuizPageSwitchEvent on the event bus, and the progress bar moves
 * in step with the pager. When the view model reports the quiz saved, the activity closes itself
 * and the topic page and opens the matching result screen.
 */
package com.health.bloodsugar.ui.healthtest

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityHealthTestingBinding
import com.health.bloodsugar.event.CloseHealthTestTopicPage
import com.health.bloodsugar.event.QuizPageSwitchEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.entity.resp.QuestionList
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers

class HealthTestingActivity : BaseActivity<HealthTestingViewModel>() {

    lateinit var mViewBind: ActivityHealthTestingBinding

    /**
     * Stays null only when the intent lacks the extra, and in that case initView finishes before
     * any load starts.
     */
    var quizModuleInfo : QuizModuleList ?=null

    override fun createContentView(): View {
        mViewBind = ActivityHealthTestingBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEvent("HealthTest_Answering_Show")
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.rlHeader)
        // API 33 and later use the typed overload; older releases fall back to the untyped one.
        quizModuleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_quiz_module_info", QuizModuleList::class.java)
        } else {
            intent.getParcelableExtra("intent_key_quiz_module_info")
        }

        // Without a module there is nothing to load, so the activity finishes and returns before
        // the buttons are wired.
        if(quizModuleInfo == null){
            finish()
            return
        }else{
            // The view model needs the topic before loadDataFromServer runs; the error view's
            // button retries that same load.
            viewModel.quizTopicInfo = quizModuleInfo!!
            mViewBind.netErrorBinding.tvGo.text = getString2(R.string.App_Refresh)
            mViewBind.netErrorBinding.tvGo.onClick {
                viewModel.loadDataFromServer()
            }
            viewModel.loadDataFromServer()
        }

        mViewBind.tvPreviousQuestion.onClick {
            EventReport.reportEvent("HealthTest_Answering_Previous_Click")
            switchQuestion(false)
        }

        mViewBind.ivClose.onClick {
            onBackPressed()
        }
    }


    override fun onBackPressed() {
        EventReport.reportEvent("HealthTest_Answering_Back_Click")
        // While the error view is showing, back leaves at once; otherwise a dialog asks first, and
        // only its confirm button finishes the activity.
        if (mViewBind.netErrorBinding.root.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            EventReport.reportEvent("HealthTest_Retain_Show")
            CommonTipsDialog(getString2(R.string.App_Test14), getString2(R.string.App_Test19)).apply {
                setConfirm(getString2(R.string.App_Confirm)) {
                    EventReport.reportEvent("HealthTest_Retain_Quit_Click")
                    finish()
                }
                setCancel(getString2(R.string.App_EditeDialoge_Cancle)){
                    EventReport.reportEvent("HealthTest_Retain_Cancel")
                }
                show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Progress and page index move together because the progress max is the question count minus
     * one; for example, with 10 questions the max is 9, and going to page 3 leaves progress at 3.
     */
    private fun switchQuestion(isNext: Boolean) {
        if (isNext) {
            mViewBind.pbQuiz.progress++
            mViewBind.vpContent.setCurrentItem(mViewBind.vpContent.currentItem + 1)
        } else {
            mViewBind.pbQuiz.progress--
            mViewBind.vpContent.setCurrentItem(mViewBind.vpContent.currentItem - 1)
        }
        mViewBind.vpContent.requestLayout()
        // The previous button is hidden only on the first page, so stepping back cannot go below
        // index 0 from that button.
        mViewBind.tvPreviousQuestion.isVisible = mViewBind.vpContent.currentItem != 0
    }

    override fun onResume() {
        super.onResume()
        // The banner is shown again on every resume, not only on the first start.
        AdControl.showBannerSimple(mViewBind.viewAd, "SleepTestint_Top")
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Each emission hides the error view and builds a new adapter from the list; a null list
        // leaves the pager untouched.
        viewModel.ui.questionListLive.observe(this) {
            mViewBind.netErrorBinding.root.visibility = View.GONE
            val questionsInfo = it as QuestionList
            questionsInfo.list?.let { questionList ->
                mViewBind.pbQuiz.max = questionList.size - 1
                mViewBind.vpContent.apply {
                    // Triple the inner RecyclerView's touch slop to make paging less sensitive
                    try {
                        // Reflection on private ViewPager2 and RecyclerView fields; any failure is
                        // swallowed and the default slop stays.
                        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                        recyclerViewField.isAccessible = true
                        val recyclerView = recyclerViewField.get(this) as RecyclerView
                        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                        touchSlopField.isAccessible = true
                        val touchSlop = touchSlopField.get(recyclerView) as Int
                        touchSlopField.set(recyclerView, touchSlop * 3)
                    } catch (e: Exception) {

                    }
                    // Swiping is off, so pages change only through setCurrentItem calls.
                    isUserInputEnabled = false
                    // Keeps up to four pages on each side of the current one alive while the user
                    // steps through questions.
                    offscreenPageLimit = 4
                    adapter = object : FragmentStateAdapter(this@HealthTestingActivity) {
                        override fun getItemCount() = questionList.size

                        // Each page gets its position under "key_index" in its arguments and the
                        // module object set directly on the fragment.
                        override fun createFragment(position: Int): Fragment {
                            return HealthTestingFragment().apply {
                                arguments = Bundle().apply {
                                    putInt("key_index", position)
                                }
                                this.quizModule = quizModuleInfo
                            }
                        }
                    }
                }
            }
        }

        // Handled on the main thread while the activity is at least CREATED; isNext picks the
        // direction.
        observeEvent<QuizPageSwitchEvent>(Dispatchers.Main.immediate, Lifecycle.State.CREATED) {
            switchQuestion(it.isNext)
        }

        // The activity finishes before posting CloseHealthTestTopicPage, and isMBTI decides which
        // result screen is started.
        viewModel.ui.quizSaved.observe(this) {
            finish()
            postEvent(CloseHealthTestTopicPage())
            if(viewModel.quizTopicInfo.isMBTI){
                HealthTestResultMBTIActivity.start(this, "Test_Answering")
            }else{
                HealthTestResultActivity.start(this, "Test_Answering", quizModuleInfo!!, viewModel.quizTopicInfo.type)
            }
        }

        // Any emission here shows the error view with its refresh button.
        viewModel.ui.loadingState.observe(this) {
            mViewBind.netErrorBinding.root.visibility = View.VISIBLE
        }

        // Submission start and finish show and dismiss the calculating dialog.
        viewModel.ui.submitStarted.observe(this) {
            showLoading(getString(R.string.App_Loading_Calculating))
        }

        viewModel.ui.submitFinished.observe(this) {
            dismissLoading()
        }
    }

    companion object{

        /**
         * Stores the module under the same key that initView reads back.
         */
        fun start(context: BaseActivity<*>, data: QuizModuleList) {
            val intent = Intent(context, HealthTestingActivity::class.java).apply{
                putExtra("intent_key_quiz_module_info", data)
            }
            context.startActivity(intent)
        }
    }

}
