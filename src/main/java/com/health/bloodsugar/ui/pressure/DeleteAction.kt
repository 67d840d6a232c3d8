/*
 * Deletes the activity's current pressure record through its view model; a null pressureEntity
 * throws here.
 */
package com.health.bloodsugar.ui.pressure

internal class DeleteAction(private val activity: PressureAddActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val pressureEntity = activity.pressureEntity!!
        viewModel.delete(pressureEntity)
    }
}
