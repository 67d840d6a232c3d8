/*
 * Delegates to getDurDayEntityList with fixed arguments false, 0 and false.
 */
package com.health.bloodsugar.ui.walk.viewmodel

internal class WalkViewModelGetDurDayEntityList(
    val viewModel: WalkViewModel
) {

    suspend fun invokeSuspend(): Any? {
        return viewModel.getDurDayEntityList(false, 0, false)
    }
}
