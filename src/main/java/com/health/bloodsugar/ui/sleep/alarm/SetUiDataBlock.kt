/*
 * Fills the sleep report screen's animal section from the activity's currentAnimal, choosing the
 * locked or unlocked layout by realSize. Below 7 it blurs the cover, shows a title built from
 * diffDay and loads the animal's sleep entities into the adapter. At 7 or more it shows the plain
 * cover, a name with a date range, and expandable article text. It always returns the activity's
 * own binding.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.view.View

import com.bumptech.glide.Glide
import com.health.bloodsugar.databinding.NotifyReportNormalActBinding
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R

import jp.wasabeef.glide.transformations.BlurTransformation

internal fun SleepReportPushActivity.setUiDataBlock(): NotifyReportNormalActBinding {

    val binding = mViewBind
    // With no current animal, both layouts keep whatever visibility they already had.
    val animal = currentAnimal ?: return binding
    val realSize = animal.realSize
    // The threshold is 7. For example, realSize 5 takes the locked branch and realSize 7 takes the
    // unlocked one.
    if (realSize < 7) {
        binding.apply {
            animalUnlockLayout.visibility = View.GONE
            animalLockLayout.visibility = View.VISIBLE

            val diffDay = animal.diffDay.toString()

            //模糊处理
            Glide.with(this@setUiDataBlock)
                .load(animal.coverUrl)
                .transform(BlurTransformation(25, 2))
                .into(lockBgImage1)

            val sourceText = getString(
                R.string.App_Sleep_Animal11,
                diffDay
            )

            // The helper receives the formatted text together with diffDay as a separate string.
            subSleepReportTitleText.setText(
                SleepAnimalEntity.spannableStringBuilder(sourceText, diffDay)
            )

            animalAdapter.value.setList(currentAnimal?.sleepEntities ?: emptyList())
        }
    } else {
        binding.apply {
            animalUnlockLayout.visibility = View.VISIBLE
            animalLockLayout.visibility = View.GONE

            Glide.with(this@setUiDataBlock)
                .load(animal.coverUrl).listener(SleepAnimalImageListener()).into(lockBgImage2)


            // At least one non-empty event is needed here, because first() and last() throw on an
            // empty list.
            val temp = animal.sleepEntities.filter { !it.isEmptyEvent }
            val start = DateUtils.formatMillis(
                temp.first().endTime,
                DateUtils.MONTH_DAY_PATTERN
            )
            val end = DateUtils.formatMillis(temp.last().endTime, DateUtils.MONTH_DAY_PATTERN)
            val sourceText = getString2(R.string.App_Sleep_Animal20) + ":" + animal.name
            // The text reads like "label:name (start-end)". Both dates use the end times of the
            // first and last non-empty events, in month-day form.
            animalRemindText.setText("$sourceText ($start-$end)")

            expandContent.setContent(
                animal.articleDesc, animal.cutOffText, animal.contentExpand,
                SleepAnimalCutOffListener(animal), SleepAnimalMoreClickListener(this@setUiDataBlock)
            )
        }
    }

    return binding
}
