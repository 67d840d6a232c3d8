/*
 * Function object that calls dismissPanel on the control view when invoked.
 */
package com.health.bloodsugar.ui.sleep.music.view

internal class ResetPanelAction(
    private val controlView: MusicPlayControlViewNew,
) : () -> Unit {
    override fun invoke() {
        controlView.dismissPanel()
    }
}
