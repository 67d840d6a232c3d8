/*
 * Int constants 0, 1 and 2 for a tip show mode, checked by IntDef, allowed only on value
 * parameters, kept only in source.
 */
package com.health.bloodsugar.ui.widget.chart.model

import androidx.annotation.IntDef

@IntDef(TipShowMode.X_MID, TipShowMode.TRIANGULAR_ARROW_POINT, TipShowMode.TRIANGULAR_ARROW_MID)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class TipShowMode {
    companion object {
        const val X_MID: Int = 0
        const val TRIANGULAR_ARROW_POINT: Int = 1
        const val TRIANGULAR_ARROW_MID: Int = 2
    }
}
