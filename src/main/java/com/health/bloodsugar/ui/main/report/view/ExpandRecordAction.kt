/*
 * Click handler that toggles whether a sleep record is expanded, by marking its sound files read
 * for the currently selected label. The work runs on the IO dispatcher in the hosting activity's
 * lifecycle scope.
 */
package com.health.bloodsugar.ui.main.report.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.health.bloodsugar.model.SleepRecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpandRecordAction(
    private val view: SleepRecordAssemblyView,
    private val data: SleepRecordData
) : (View) -> Unit {

    override fun invoke(vw: View) {
        // If the view's context is not an AppCompatActivity, nothing is launched and the click is
        // ignored.
        val activity = view.context as? AppCompatActivity
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val findLabel = view.labels.find { it.isSelect }
            // With no label selected, type 1 is used.
            val findLabelType = findLabel?.type ?: 1
            val expand = !data.isExpand
            SleepRecordAssemblyView.markSoundFilesRead(findLabelType, view, expand)
        }
    }
}
