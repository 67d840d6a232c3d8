/*
 * Renders the selected mixed noise into the fragment. It hides the empty placeholder, loads the
 * icon into the cover and a blurred, cross-faded copy into the background, and shows
 * nameWithLanguage as the subtitle. It reads noiseMixed from the view model, so a selection must
 * be stored before invoke runs.
 */
package com.health.bloodsugar.ui.exit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

 class NoiseMixedUiLoader(val fragment: FuncAidsFragment) : () -> Job {
    override fun invoke(): Job {
        // Main.immediate runs the block at once when the caller is already on the main thread,
        // instead of posting it.
        return fragment.lifecycleScope.launch(Dispatchers.Main.immediate) {

            // A null binding or null noiseMixed skips all UI work.
            fragment.binding?.apply {
                (fragment.viewModel as FuncViewModel).noiseMixed?.let { noiseMixed ->
                    emptyLayout.root.visibility = View.GONE
                    cover.let {
                        Glide.with(it)
                            .load(noiseMixed.iconUrl)
                            .into(it)
                    }
                    Glide.with(fragment.requireActivity())
                        .load(noiseMixed.iconUrl)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 1)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(background)
                    subtitle.text = noiseMixed.nameWithLanguage

                }
            }
        }
    }

}
