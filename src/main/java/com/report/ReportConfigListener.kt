package com.report

import com.sensorsdata.analysis.android.sdk.listener.SAFunctionListener

/**
 * a goes to onSuccess and b to onFailure; nothing happens without a listener.
 */
class ReportConfigListener(val builder: Report.ReportBuilder) : SAFunctionListener {
    override fun a() {
        builder.listener?.onSuccess()
    }

    override fun b() {
        builder.listener?.onFailure()
    }
}
