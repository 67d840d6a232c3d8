/*
 * Sets the placeholder state. The adapter gets the empty entity list, and the title is formatted
 * with "7" where the locked view would use the animal's diffDay.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.databinding.NotifyReportNormalActBinding
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.healthapplines.healthsense.bloodsugarhub.R

internal fun SleepReportPushActivity.showEmptyUiBlock(): NotifyReportNormalActBinding {

    val binding = mViewBind
    
    val max = 7.toString()
    binding.apply {
        animalAdapter.value.setList(SleepAnimalEntity.getEmptyList())
        val sourceText = getString(R.string.App_Sleep_Animal11, max)

        subSleepReportTitleText.setText(
            SleepAnimalEntity.spannableStringBuilder(sourceText, max)
        )
    }
    return binding
}
