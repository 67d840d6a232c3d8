/*
 * Function object whose invoke closes the control view's panel through dismissPanel.
 */
package com.health.bloodsugar.ui.sleep.music.view

internal class DismissAction(
    private val controlView: MusicPlayControlViewNew,
) : () -> Unit {
            override fun invoke() {
                controlView.dismissPanel()
            }
        }
