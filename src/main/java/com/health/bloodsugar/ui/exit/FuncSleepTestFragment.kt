/*
 * Shows a health-quiz card with one quiz picked at random from HealthTestRepository. The pick is
 * kept in an activity-scoped FuncViewModel, so it is made once and reused on resume. setData loads
 * on the IO dispatcher and hands rendering to the main dispatcher. A tap routes by lock type:
 * AD-locked quizzes go through an ad dialog, VIP-locked ones open the sleep page, and others open
 * directly. Every tap then runs closeAction.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.databinding.FragmentFuncSleepTestBinding
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.QuizModuleList
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.healthtest.HealthTestRepository
import com.health.bloodsugar.ui.healthtest.HealthTestTopicInfoActivity
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FuncSleepTestFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {
    override lateinit var closeAction: () -> Unit
    private var binding: FragmentFuncSleepTestBinding? = null
    /**
     * The view model is scoped to the activity, so the chosen quiz outlives this fragment's view
     * and is shared with other FuncViewModel users in that activity.
     */
    override fun createViewModel() =
        ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val viewBinding = FragmentFuncSleepTestBinding.inflate(inflater, viewGroup, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; once a quiz is chosen, this only renders it again.
        setData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When no quiz has loaded yet, a tap does nothing except run closeAction.
        binding?.clContent?.setOnClick {
            viewModel.quizModuleList?.let {
                if (it.lock() == LockType.AD) {
                    // The sheet closes below; the quiz opens on the activity once the ad is watched.
                    val activity = requireActivity()
                    // The activity is captured before closeAction runs. The callback records the
                    // unlock time and then opens the quiz on that activity.
                    AdUnlockDialog.show("SleepTest", {
                        it.saveUnlockTime()
                        HealthTestTopicInfoActivity.start(activity, it)
                    }, OpenFrom.Quiz).showIfNotAdded(
                        (activity as AppCompatActivity).supportFragmentManager
                    )
                    return@let
                } else if (it.lock() == LockType.VIP) {
                    CustomApp.flavorCommon.openSleepPage(requireActivity(), OpenFrom.Quiz)
                    return@let
                }
                // Reached only when the quiz is neither AD- nor VIP-locked.
                HealthTestTopicInfoActivity.start(requireActivity(), it)
            }
            closeAction()
        }
        setData()
    }

    private fun setData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Main.immediate runs the block at once when the caller is already on the main thread.
            // The block stops if the view's binding has been cleared.
            val setDataUI: () -> Job = {
                lifecycleScope.launch(Dispatchers.Main.immediate) {
                    val binding = binding ?: return@launch
                    binding.includeEmpty.root.visibility = View.GONE

                    viewModel.quizModuleList?.let {
                        Glide.with(binding.ivCover).load(it.imgUrl).into(binding.ivCover)
                        binding.tvTitle2.text = it.title
                    }
                }
            }
            // With a quiz already chosen, the card renders and returns, skipping the repository.
            viewModel.quizModuleList?.let {
                setDataUI()
                return@launch
            }
            // An empty list keeps the current choice but still renders, which hides the empty
            // view.
            val onResult: (List<QuizModuleList>) -> Unit = {
                if (it.isNotEmpty()) {
                    viewModel.quizModuleList = it.random()
                }
                setDataUI()
            }
            // The callback and the returned list are both passed to onResult
            val list = HealthTestRepository.cache.getList(false) { onResult(it) }
            onResult(list)
        }
    }

    companion object
}
