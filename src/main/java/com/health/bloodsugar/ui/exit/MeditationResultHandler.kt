/*
 * Stores a randomly chosen meditation on the fragment's view model, then starts the follow-up job.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import kotlinx.coroutines.Job

class MeditationResultHandler(
    private val fragment: FuncAidsFragment,
    val action: () -> Job
) : (List<MeditationEntity>) -> Unit {
    override fun invoke(list: List<MeditationEntity>) {
        // An empty list keeps any earlier selection, yet action still runs.
        if (list.isNotEmpty()) {
            (fragment.viewModel as FuncViewModel).meditation = list.random()
        }
        action()
    }
}
