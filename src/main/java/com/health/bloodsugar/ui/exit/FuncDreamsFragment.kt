/*
 * Shows one dream as a tappable card and opens it according to its lock type. setData runs from
 * initView and again from each onResume: on the IO dispatcher it fills the shared FuncViewModel's
 * dream from DreamRepository if none is set, then on the main thread binds the cover, a blurred
 * background and the title. The click handler reads that same dream: an AD lock shows an unlock
 * dialog, a VIP lock opens the sleep page, and any other lock opens the dream detail screen.
 * closeAction is called after every tap that finds a dream, so the host must assign it before the
 * card can be tapped.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.databinding.FragmentFuncDreamsBinding
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.dream.DreamDetailActivity
import com.health.bloodsugar.ui.dream.DreamRepository
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.ui.basers.setOnDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuncDreamsFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    /**
     * Set in createView; setData's binding?.apply skips all UI work while this is null.
     */
    private var binding: FragmentFuncDreamsBinding? = null

    companion object {}

    override fun onResume() {
        super.onResume()

        setData()
    }

    /**
     * Being lateinit, a tap before the host assigns this throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var closeAction: () -> Unit

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so the chosen dream survives this fragment being recreated and
        // is the same instance any fragment of that activity gets for FuncViewModel.
        return ViewModelProvider(requireActivity())[FuncViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncDreamsBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.clContent?.setOnDebouncedClickListener {
            (viewModel as FuncViewModel).dream?.apply {
                when (lock()) {
                    LockType.AD -> {
                        // The lambda is handed to the dialog; when it runs, it records the unlock
                        // time, posts an AdStatusRefresh event, and only then opens the detail
                        // screen.
                        AdUnlockDialog.show("DreamAnalysis", {
                            saveUnlockTime()
                            val refresh = AdStatusRefresh(4)
                            AppHelper.postAdRefreshEvent(
                                AdStatusRefresh::class.java,
                                "T::class.java.name",
                                ApplicationScopeViewModelProvider.a() as EventBusCore,
                                refresh
                            )
                            DreamDetailActivity.start(
                                requireActivity(),
                                this,
                                whereFrom = DreamDetailActivity.Source.Health
                            )
                        }, openFrom = OpenFrom.DreamAnalysis)
                            .showIfNotAdded((requireActivity() as AppCompatActivity).supportFragmentManager)
                    }

                    LockType.VIP -> {
                        CustomApp.getFlavorCommon().openSleepPage(
                            requireActivity(),
                            meditation = OpenFrom.DreamAnalysis
                        )
                    }

                    else -> {
                        DreamDetailActivity.start(
                            requireActivity(),
                            this,
                            whereFrom = DreamDetailActivity.Source.Health
                        )
                    }
                }

                // Runs right after the dialog is shown or the screen is started, not after an ad
                // unlock finishes.
                closeAction.invoke()
            }
        }

        // onResume also calls setData, so the first display runs it twice. The second run finds
        // the dream already set and only rebinds the views.
        setData()
    }

    private fun setData() {
        // The repository read stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Pick a random dream once; it is kept in the activity-scoped view model
            if ((viewModel as FuncViewModel).dream == null) {
                val dreams = DreamRepository.getDreams()
                // With an empty list the dream stays null. The empty placeholder then remains
                // visible, because only the non-null branch hides it.
                if (dreams.isNotEmpty()) {
                    (viewModel as FuncViewModel).dream = dreams.random()
                }
            }

            // Views may only be touched on the main thread.
            withContext(Dispatchers.Main) {
                binding?.apply {
                    (viewModel as FuncViewModel).dream?.apply {
                        includeEmpty.root.visibility = View.GONE
                        Glide
                            .with(ivCover)
                            .load(imgUrl)
                            .into(ivCover)
                        // The same image is loaded twice: sharp in the cover, and center-cropped
                        // with a blur in the background.
                        Glide
                            .with(ivBg)
                            .load(imgUrl)
                            .transform(CenterCrop(), BlurTransformation(25, 1))
                            .into(ivBg)
                        tvTitle2.text = title
                    }
                }
            }
        }
    }
}
