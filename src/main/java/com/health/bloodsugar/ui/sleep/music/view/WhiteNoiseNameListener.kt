/*
 * Name-input dialog listener whose dismissal closes the control view's panel through dismissPanel.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.ui.sleep.noise.dialog.WhiteNoiseInputNameDialog

class WhiteNoiseNameListener(
    private val controlView: MusicPlayControlViewNew,
) : WhiteNoiseInputNameDialog.OnConfirmListener {

    override fun onDismiss() {
        controlView.dismissPanel()
    }

    override fun onConfirm(name: String) {
    }
}
