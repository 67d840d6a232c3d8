/*
 * Chooses a random story for the fragment's view model, then starts the follow-up job.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.network.entity.resp.StoryEntity
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import kotlinx.coroutines.Job

class StoryResultHandler(private val fragment: FuncAidsFragment, val action: () -> Job) :
    (List<StoryEntity>) -> Unit {
    override fun invoke(list: List<StoryEntity>) {
        (fragment.viewModel as FuncViewModel).story = list.shuffled().firstOrNull()
        action()
    }
}
