/*
 * Binds each FAQ entity to a row that shows its text and a round icon whose colour depends on the
 * row's position. A tap is reported by setting the item on ui.faqLiveData, which the hosting
 * screen observes to react to the chosen question.
 */
package com.health.bloodsugar.ui.aidoctor

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.dp.table.AiDoctorFaqEntity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class AiDoctorFaqAdapter : BaseQuickAdapter<AiDoctorFaqEntity, BaseViewHolder>(R.layout.item_ai_doctor_qa) {
    init {
        setDiffCallback(FaqDiffCallback())
    }

    val ui: FaqObserver by lazy { FaqObserver() }

    override fun convert(holder: BaseViewHolder, item: AiDoctorFaqEntity) {
        holder.setText(R.id.tvQaContent, item.content)
        holder.getView<AppCompatImageView>(R.id.iv_left_icon).apply {
            CustomApp.getFlavorCommon().prepare()
            // the icon colour cycles through the repository's colour list by item position
            val index =
                getItemPosition(item) % AiDoctorRepository.colorResIds.size
            background = GradientDrawable().apply {
                setColor(AiDoctorRepository.colorResIds[index])
                shape = GradientDrawable.OVAL
            }
        }
        holder.getView<View>(R.id.llyItem).onClick {
            // Click handlers run on the main thread, so the value is set directly instead of
            // posted.
            ui.faqLiveData.value = item
        }
    }
}
