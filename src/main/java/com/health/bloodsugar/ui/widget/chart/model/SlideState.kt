/*
 * Int constants for slide direction, 0 to 2, checked by IntDef and kept only in source.
 */
package com.health.bloodsugar.ui.widget.chart.model

import androidx.annotation.IntDef

@IntDef(SlideState.NONE, SlideState.LEFT_AND_RIGHT, SlideState.UP_AND_DOWN)
@Retention(AnnotationRetention.SOURCE)
annotation class SlideState {
    companion object {
        const val NONE: Int = 0
        const val LEFT_AND_RIGHT: Int = 1
        const val UP_AND_DOWN: Int = 2
    }
}
