/*
 * Chooses one mixed noise at random, stores it on the fragment's view model, then starts the
 * follow-up job.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.ui.exit.viewmodel.FuncViewModel
import kotlinx.coroutines.Job

class NoiseMixedResultHandler(private val fragment: FuncAidsFragment, val action: () -> Job) : (List<NoiseMixed>)->Unit{
    override fun invoke(list: List<NoiseMixed>) {
        // Empty input leaves noiseMixed unchanged.
        if (list.isNotEmpty()) {
            (fragment.viewModel as FuncViewModel).noiseMixed = list.random()
        }
        action()
    }
}
