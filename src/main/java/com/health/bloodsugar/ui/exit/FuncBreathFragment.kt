/*
 * Shows a breathing-exercise card with a cover image, a blurred background and a title for one
 * breather type. Tapping it opens the breathing screens and asks the host to close. The type is
 * stored in an activity-scoped FuncViewModel, so it is picked at random once and then reused while
 * that view model lives. refreshBreather fills the views from that type at initView and on every
 * resume, and the click handler reads the same type to choose the follow-up screen. closeAction is
 * lateinit and must be assigned by the host before the card is tapped.
 */
package com.health.bloodsugar.ui.exit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionActivity
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.bloodsugar.business.breath.ui.BreatheReadyActivity
import com.health.bloodsugar.databinding.FragmentFuncBreathBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.ui.basers.onClick
import jp.wasabeef.glide.transformations.BlurTransformation

class FuncBreathFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    var binding: FragmentFuncBreathBinding? = null
    override lateinit var closeAction: () -> Unit

    companion object {
    }

    override fun createViewModel(): BaseViewModel {
        // The view model is scoped to the activity rather than to this fragment, so breatherType
        // survives when the fragment itself is recreated.
        return ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncBreathBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onResume() {
        super.onResume()
        refreshBreather()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.clContent.onClick {
                // 跳转到呼吸主页
                requireActivity().startActivity(
                    Intent(
                        requireActivity(), BreatheIntroductionActivity::class.java
                    )
                )
                // Any screen started below opens on top of the introduction screen started just
                // above. When no type is stored, only the introduction screen opens.
                val e = (viewModel as FuncViewModel).breatherType
                if (e != null) {
                    BreathRepository.setCurrentBreatherType(e)
                    // An unfinished breather is marked and opens the detail screen with the flag
                    // set to true; a finished one goes to the ready screen.
                    if (!BreathRepository.isFinished(BreathRepository.currentBreather())) {
                        BreathRepository.markFinished(BreathRepository.currentBreather())
                        BreatheIntroductionDetailActivity.start(
                            requireActivity(), e, true
                        )
                    } else {
                        BreatheReadyActivity.launch(requireActivity())
                    }
                }
                closeAction()
            }
        }
        refreshBreather()
    }


    /**
     * Picks a type only while none is stored, then binds it. If the binding does not exist yet,
     * the type is still chosen but nothing is drawn.
     */
    private fun refreshBreather() {
        val vm = (viewModel as FuncViewModel)
        if (vm.breatherType == null) {
            vm.breatherType = BreathRepository.BreatherType.entries.random()
        }
        val funcBreathBinding = binding
        val e = vm.breatherType
        if (funcBreathBinding != null && e != null) {
            // Hides the empty-state view once there is a type to show.
            funcBreathBinding.includeEmpty.root.visibility = View.GONE
            Glide.with(funcBreathBinding.ivCover)
                .load(e.imageRes)
                .into(funcBreathBinding.ivCover)

            Glide.with(funcBreathBinding.ivBg)
                .load(e.imageRes)
                .transform(CenterCrop(), BlurTransformation(25, 1))
                .into(funcBreathBinding.ivBg)

            funcBreathBinding.tvTitle2.text = getString2(e.titleRes)
        }

    }
}
