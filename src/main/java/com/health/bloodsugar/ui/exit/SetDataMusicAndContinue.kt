/*
 * Stores a random track from the given list on the fragment's view model and then runs the
 * suspending action.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.databinding.FragmentFuncAidsBinding
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel

internal suspend fun setDataMusicAndContinue(
    list: ArrayList<MusicData>?,
    fragment: FuncAidsFragment,
    action: suspend () -> FragmentFuncAidsBinding?
) {
    // A null or empty list skips both the selection and action.
    list?.let { data ->
        if (data.isNotEmpty()) {
            (fragment.viewModel as FuncViewModel).music = data.random()
            action()
        }
    }
}
