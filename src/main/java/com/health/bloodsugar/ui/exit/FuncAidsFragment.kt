/*
 * Shows a single card for one of four features, picked by the "source" argument: Music,
 * WhiteNoise, Story or Meditate. setData sets the card title and then, on an IO coroutine, checks
 * the matching item in the activity-scoped FuncViewModel. When that item is null it fetches from
 * the feature's repository and passes the result to a result handler and a UI loader; otherwise
 * only the UI loader runs. A click on the card reads the same view-model item, opens
 * MusicMainActivity on the matching page, starts playback or the meditation flow in a coroutine,
 * and always ends with closeAction. Any other source value leaves the title unset, loads nothing,
 * and makes a click do nothing but run closeAction.
 */
package com.health.bloodsugar.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.business.meditation.ui.MeditationDetailsActivity
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.databinding.FragmentFuncAidsBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Satisfies GoFuncMainAction through the closeAction property, which the click handler calls last
 * on every click.
 */
class FuncAidsFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {
    /** Kept in the arguments, so a page the system restores shows the same card. */
    val source: String by lazy { arguments?.getString("source") ?: "Music" }
    /**
     * Null until createView inflates it; initData and setData reach views only through
     * binding?.let, so they skip view work while it is null.
     */
    var binding: FragmentFuncAidsBinding? = null
    /**
     * Set through newInstance, and by FuncDialog again on a page the system restored. A click
     * throws UninitializedPropertyAccessException if it was never assigned.
     */
    override lateinit var closeAction:() -> Unit
    companion object{
        /**
         * Only source goes into the Bundle, while closeAction is set on this instance alone, so a
         * recreated fragment gets its source back but not its callback.
         */
        fun newInstance(source: String, closeAction:() -> Unit): FuncAidsFragment {
            val funcAidsFragment = FuncAidsFragment().apply { arguments = Bundle().apply { putString("source", source) } }
            funcAidsFragment.closeAction = closeAction
            return funcAidsFragment
        }
    }

    /**
     * Scoped to the host activity rather than this fragment, so the loaded music, noiseMixed,
     * story and meditation items stay with the activity and are the same object any other caller
     * of that activity's provider gets.
     */
    override fun createViewModel(): FuncViewModel = ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncAidsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Rerunning setData on every resume resets the title and fetches again for as long as the
     * view-model item for this source is still null.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            clicks(binding.contentLayout) {
                if (source =="Music"){
                    val data = (viewModel as FuncViewModel).music
                    data?.let {
                        val music = MusicMainCategory.AIDS_MUSIC
                        val categoryType = MusicCategory.CLASSICAL
                        // Maps the item's categoryId to SOOTHING, ASMR or NOISE; any other id
                        // falls back to CLASSICAL, and the chosen category sets both the page tab
                        // and the argument given to PlayMusicLaunch.
                        val category = when(it.categoryId){
                            MusicCategory.SOOTHING.id -> MusicCategory.SOOTHING
                            MusicCategory.ASMR.id -> MusicCategory.ASMR
                            MusicCategory.NOISE.id -> MusicCategory.NOISE
                            else -> categoryType
                        }
                        MusicMainActivity.start(requireActivity(), MusicPageLocation(music, fromType = "Func", musicCategory = category))
                        lifecycleScope.launch {
                            PlayMusicFlow(this@FuncAidsFragment, it, PlayMusicLaunch(it, this@FuncAidsFragment, category)).play()
                        }
                    }
                }else if (source =="WhiteNoise"){
                    // The noise page always opens on the MIXES category; the playback coroutine
                    // receives only this fragment, not a chosen item.
                    MusicMainActivity.start(requireActivity(), MusicPageLocation(MusicMainCategory.WHITE_NOISE, fromType = "Func", noiseCategory = NoiseCategory.MIXES))
                    lifecycleScope.launch {
                        playWhiteNoiseDelayed(this@FuncAidsFragment)
                    }
                }else if (source =="Story"){
                    val data = (viewModel as FuncViewModel).story
                    data?.let {
                        MusicMainActivity.start(requireActivity(), MusicPageLocation(MusicMainCategory.STORY, fromType = "Func"))
                        lifecycleScope.launch {
                            PlayStoryFlow(this@FuncAidsFragment, it).play()
                        }
                    }
                }else if (source =="Meditate"){//冥想
                    val data = (viewModel as FuncViewModel).meditation
                    data?.let {
                        // Only the guide type maps to GUIDE_MEDITATION; any other type, including
                        // an unknown one, is treated as SLEEP_MEDITATION.
                        val category = if (it.type == MeditationRepository.MeditationCategory.GUIDE_MEDITATION.type) MeditationRepository.MeditationCategory.GUIDE_MEDITATION else MeditationRepository.MeditationCategory.SLEEP_MEDITATION
                        MusicMainActivity.start(requireActivity(), MusicPageLocation(MusicMainCategory.MEDITATION, fromType = "Func", meditationCategory = category))
                        lifecycleScope.launch {
                            // After the 500 ms pause, whatever CtxActivityManger reports on top
                            // (possibly the MusicMainActivity just started) hosts the dialog or
                            // next page, with the host activity as fallback.
                            delay(500)
                            val topActivity = (CtxActivityManger.topActivity ?: requireActivity()) as AppCompatActivity
                            // AD-locked items show the unlock dialog; the unlock time is saved, an
                            // AdStatusRefresh(3) event is posted through the application-scoped
                            // EventBusCore and the details page opens only once onUnlock fires.
                            if (it.lock() == LockType.AD) {
                                AdUnlockDialog.show("Meditation", onUnlock = {
                                    it.saveUnlockTime()
                                    AppHelper.postAdRefreshEvent(
                                        AdStatusRefresh::class.java,
                                        "T::class.java.name",
                                        ApplicationScopeViewModelProvider.getViewModel() as EventBusCore,
                                        AdStatusRefresh(3)
                                    )
                                    MeditationDetailsActivity.start(
                                        topActivity,
                                        category,
                                        it.id,
                                        OpenFrom.Aids
                                    )
                                }, openFrom = OpenFrom.Meditation)
                                    .showIfNotAdded(topActivity.supportFragmentManager)
                            } else if (it.lock() == LockType.VIP) {
                                // VIP-locked items go through CustomApp.flavorCommon.openSleepPage
                                // instead of opening the details page.
                                CustomApp.flavorCommon.openSleepPage(
                                    topActivity,
                                    OpenFrom.Meditation
                                )
                            } else {
                                // Unlocked items open the details page directly, with the same
                                // category and OpenFrom.Aids as the AD path after unlocking.
                                MeditationDetailsActivity.start(
                                    topActivity,
                                    category,
                                    it.id,
                                    OpenFrom.Aids
                                )
                            }
                        }
                    }
                }
                // Runs after every click whatever the source, even when nothing was started; the
                // coroutines above are already launched by this point.
                closeAction()
            }
        }
        // First load; onResume calls setData again, so the fetch repeats there while the
        // view-model item stays null.
        setData()
    }


    /**
     * Title text is set synchronously on the calling thread; all data work below happens in the IO
     * coroutine.
     */
    fun setData(){
        binding?.let {binding->
            when(source){
                "Music"-> binding.title.text = getString2(R.string.App_Guide_Music)
                "WhiteNoise"->binding.title.text = getString2(R.string.App_Guide_WhiteNoise)
                "Story"->binding.title.text = getString2(R.string.App_Guide_Stories)
                "Meditate"->binding.title.text = getString2(R.string.App_Guide_Meditation)
                else->{
                }
            }
        }
        // The view-model items are read on the IO dispatcher; each branch either fetches and hands
        // off to a handler, or refreshes the UI from the item already held.
        lifecycleScope.launch(Dispatchers.IO) {
            if (source =="Music" ){
                val data = (viewModel as FuncViewModel).music
                // Music is the only branch that switches to Main itself: setUIData runs as the
                // continuation of setDataMusicAndContinue after a fetch, or directly on this IO
                // coroutine when music is already set.
                if (data ==null){
                    val list=  MusicRepository.getList(null)
                    withContext(Dispatchers.Main) {
                        setDataMusicAndContinue(list, this@FuncAidsFragment) { setUIData() }
                    }
                }else{
                    setUIData()
                }
            }else if (source =="WhiteNoise"){
                val data = (viewModel as FuncViewModel).noiseMixed
                if (data ==null){
                    // The result handler runs once with the list returned here and again whenever
                    // the repository invokes the callback, so it can see more than one result per
                    // call.
                    val list = NoiseRepository.getMixedSort(false) { result ->
                        NoiseMixedResultHandler(this@FuncAidsFragment, NoiseMixedUiLoader(this@FuncAidsFragment))(result)
                    }
                    NoiseMixedResultHandler(this@FuncAidsFragment, NoiseMixedUiLoader(this@FuncAidsFragment))(list)
                }else{
                    NoiseMixedUiLoader(this@FuncAidsFragment)()
                }
            }else if (source =="Story"){
                val data = (viewModel as FuncViewModel).story
                if (data ==null){
                    // Same pattern as white noise: the handler gets the returned list now and each
                    // later callback result.
                    val list = StoryRepository.getOriginStoryList(false) { result ->
                        StoryResultHandler(this@FuncAidsFragment, StoryUiLoader(this@FuncAidsFragment))(result)
                    }
                    StoryResultHandler(this@FuncAidsFragment, StoryUiLoader(this@FuncAidsFragment))(list)
                }else{
                    StoryUiLoader(this@FuncAidsFragment)()
                }
            }
            else if (source =="Meditate"){
                val data = (viewModel as FuncViewModel).meditation
                if (data ==null){//冥想
                    val originGuideList =
                        MeditationRepository
                            .getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION, false)
                    val originSleepList =
                        MeditationRepository
                            .getMeditationList(
                                MeditationRepository.MeditationCategory.SLEEP_MEDITATION,
                                false
                            )
                    // Guide meditations come first, then sleep meditations, combined into one
                    // list; with two guide items and three sleep items the handler receives five,
                    // guide items at indices 0 and 1.
                    val list = ArrayList(originGuideList)
                    list.addAll(originSleepList)
                    MeditationResultHandler(this@FuncAidsFragment, FuncAidsSetDataUi(this@FuncAidsFragment))(list)
                }else{
                    FuncAidsSetDataUi(this@FuncAidsFragment)()
                }
            }
        }
    }
}
