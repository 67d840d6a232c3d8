/*
 * A Runnable that sets panel.ui.stringData to the text, so it must run on the main thread.
 */
package com.health.bloodsugar.ui.widget.aidoctor

class AiDoctorTextSetter(private val panel :AiDoctorInputPanel, private val text:String ) : Runnable {

    override fun run() {
        panel.ui.stringData.value = text
    }

}
