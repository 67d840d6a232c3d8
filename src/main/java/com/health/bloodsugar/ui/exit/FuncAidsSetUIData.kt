/*
 * Suspending extension that switches to the main thread and fills the fragment's views from the
 * view model's music item. It returns the binding, or null when there is no view to fill.
 */
package com.health.bloodsugar.ui.exit

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.health.bloodsugar.databinding.FragmentFuncAidsBinding
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FuncAidsFragment.setUIData(): FragmentFuncAidsBinding? = withContext(Dispatchers.Main.immediate) {
    binding?.also { fragmentBinding ->
        fragmentBinding.emptyLayout.root.visibility = View.GONE
        // Every access to music uses !!, so music must be set before this runs; otherwise a
        // NullPointerException is thrown.
        Glide.with(fragmentBinding.cover).load((viewModel as FuncViewModel).music!!.iconUrl).into(fragmentBinding.cover)
        Glide.with(requireActivity())
            .load((viewModel as FuncViewModel).music!!.iconUrl)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 1)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragmentBinding.background)
        val subtitle = (viewModel as FuncViewModel).music!!.name
        fragmentBinding.subtitle.text = subtitle
        // The subtitle is made visible here explicitly, unlike the meditation variant, which only
        // sets its text.
        fragmentBinding.subtitle.visibility = View.VISIBLE
    }
}
