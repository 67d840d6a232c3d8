/*
 * Shows one week's sleep animal: a seven-column grid of that week's nights, plus either a blurred,
 * locked cover or the unlocked icon and name. setup stores the target time and loads the animal in
 * the owner's lifecycle scope; the view hides itself when none is found, and otherwise show sets
 * the lock and placeholder groups and the text. The stored time is what the animal tap passes to
 * SleepAnimalActivity.
 */
package com.health.bloodsugar.ui.main.report.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.health.bloodsugar.business.animal.SleepAnimalRepository
import com.health.bloodsugar.business.animal.activity.RvAdapter
import com.health.bloodsugar.business.animal.activity.SleepAnimalActivity
import com.health.bloodsugar.business.animal.activity.SleepAnimalHistoryActivity
import com.health.bloodsugar.databinding.LayoutReportAnimalBinding
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch

/**
 * The sleep animal of the report's week: locked (blurred cover, the nights still missing of seven)
 * until seven nights are recorded, then its icon and name. A tap opens the sleep animal page.
 */
class ReportAnimalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutReportAnimalBinding.inflate(LayoutInflater.from(context), this, true)
    private val dayAdapter = RvAdapter()
    private var time = 0L

    init {
        // Seven columns put one week of nights in a row.
        binding.rvData.layoutManager = GridLayoutManager(context, 7)
        binding.rvData.adapter = dayAdapter
        dayAdapter.setOnItemChildClickListener(ReportItemClickListener(this, 0))
        // Passes the time from the last setup call, or 0 if setup has not run yet.
        binding.clAnimalInfo.click { SleepAnimalActivity.start(context, 1, time) }
        binding.tvHistory.click { context.startActivity(Intent(context, SleepAnimalHistoryActivity::class.java)) }
    }

    /** Finds the animal of the seven nights around time; sample data shows the placeholder. */
    fun setup(owner: LifecycleOwner, time: Long, isFaker: Boolean) {
        this.time = time
        owner.lifecycleScope.launch {
            // The lookup suspends inside the owner's scope, so a result that arrives after the
            // owner is destroyed is never applied.
            val animal = SleepAnimalRepository.findDataByTargetDay(time, true, true)
            isVisible = animal != null
            // Sample data, or an animal whose data type is not normal, is shown as the
            // placeholder.
            animal?.let { show(it, isFaker || it.dataType != SleepAnimalEntity.DATA_TYPE_NORMAL) }
        }
    }

    private fun show(animal: SleepAnimalEntity, placeholder: Boolean) {
        // Example: a real animal with 5 recorded nights is locked, and the text shows its diffDay;
        // a placeholder is always locked and always shows 7.
        val locked = placeholder || animal.realSize < 7
        binding.groupPlaceHolder.isVisible = placeholder
        binding.groupLock.isVisible = locked
        binding.ivUnLockIcon.isVisible = !locked
        binding.llyPrevAnimal.isVisible = animal.prevAnimal != null
        dayAdapter.setList(animal.sleepEntities)
        if (locked) {
            val diffDay = (if (placeholder) 7 else animal.diffDay).toString()
            binding.tvSurplus.text = SleepAnimalEntity.spannableStringBuilder(
                context.getString(R.string.App_Sleep_Animal11, diffDay), diffDay
            )
            // The name is cleared while locked, and the remaining-nights text is cleared once
            // unlocked, so text from an earlier state does not stay behind.
            binding.tvAnimalName.text = ""
            // The cover is loaded through Glide's BlurTransformation with radius 25 and sampling
            // 2, so the locked animal shows only as a blurred cover.
            Glide.with(this).load(animal.coverUrl).transform(BlurTransformation(25, 2)).into(binding.ivLockAnimal)
        } else {
            binding.tvSurplus.text = ""
            binding.tvAnimalName.text = animal.name
            Glide.with(this).load(animal.iconUrl1).into(binding.ivUnLockIcon)
        }
    }
}
