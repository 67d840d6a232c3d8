package com.report

import com.sensorsdata.analysis.android.sdk.listener.SAFunctionListener

/**
 * onStart goes to onSuccess and onStop to onFailure; nothing happens without a listener.
 */
class ReportConfigListener(val builder: Report.ReportBuilder) : SAFunctionListener {
    override fun onStart() {
        builder.listener?.onSuccess()
    }

    override fun onStop() {
        builder.listener?.onFailure()
    }
}
