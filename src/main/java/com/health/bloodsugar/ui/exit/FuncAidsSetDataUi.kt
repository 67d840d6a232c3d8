/*
 * Fills the aids screen from the view model's meditation item when invoked: it hides the empty
 * placeholder, loads the item's icon into the cover and a blurred copy into the background, and
 * sets the subtitle to the item's name. Nothing changes when the binding or the meditation item is
 * null.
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

class FuncAidsSetDataUi(private val fragment: FuncAidsFragment) : () -> Job {
    override fun invoke(): Job {
        // Main.immediate runs the body at once if the caller is already on the main thread. The
        // returned Job lets callers cancel or await the update.
        return fragment.lifecycleScope.launch(Dispatchers.Main.immediate) {
            fragment.binding?.let { binding ->
                val resource = (fragment.viewModel as FuncViewModel).meditation ?: return@let
                binding.emptyLayout.root.visibility = View.GONE
                Glide.with(binding.cover).load(resource.iconUrl).into(binding.cover)
                Glide.with(fragment.requireActivity())
                    .load(resource.iconUrl)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 1)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.background)
                binding.subtitle.text = resource.name
            }
        }
    }
}
