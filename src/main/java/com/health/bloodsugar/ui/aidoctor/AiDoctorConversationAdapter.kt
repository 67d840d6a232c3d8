/*
 * Binds AI doctor conversations into history rows and turns taps into LiveData updates on one
 * shared ConversationObserver. Each row shows its last message's time, formatted by the 12/24-hour
 * setting, and text, plus an oval icon coloured by position. With showDelete on, a tinted delete
 * icon posts the item to updatedLiveData, while a tap on the row body posts it to
 * selectedLiveData.
 */
package com.health.bloodsugar.ui.aidoctor

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.table.AIDoctorConversationEntity
import com.health.bloodsugar.dp.table.MessageContent
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick

class AiDoctorConversationAdapter(
    private val showDelete: Boolean = false,
) : BaseQuickAdapter<AIDoctorConversationEntity, BaseViewHolder>(
    R.layout.item_ai_doctor_history,
    null
) {
    /**
     * Created on first access through value; it is public so a host can observe the same instance
     * the click listeners write to.
     */
    val conversationObserver = lazy {
        ConversationObserver()
    }

    init {
        // Registered at construction so later diff-based list updates compare items with
        // ConversationDiffCallback.
        setDiffCallback(ConversationDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: AIDoctorConversationEntity) {
        // Both texts are cleared first because holders are recycled; otherwise a row with no last
        // message or timestamp would keep a previous item's text.
        holder.setText(R.id.tvDate, "")
        holder.setText(R.id.tvHistoryContent, "")
        item.lastMessage?.let {
            val timestamp = it.timestamp
            if (timestamp != null) {
                // A timeFormat24h of 0 selects the hh pattern with an AM/PM suffix appended, and
                // any other value uses HH; a time of 13:05:09 shows as 01:05:09 plus the suffix,
                // or as 13:05:09.
                val tvDate = if (CacheControl.timeFormat24h == 0) {
                    DateUtils.formatMillis(timestamp.toLong(),"yyyy-MM-dd hh:mm:ss") + DateFormatUtil.getAmPmSuffix(timestamp.toLong())
                } else {
                    DateUtils.formatMillis(timestamp.toLong(),"yyyy-MM-dd HH:mm:ss")
                }
                holder.setText(R.id.tvDate, tvDate)
            }

            // Content of any other type leaves tvHistoryContent empty.
            when (val content = it.content) {
                is MessageContent.TextMessage -> {
                    holder.setText(R.id.tvHistoryContent, content.content)
                }

                is MessageContent.AiTextMessage -> {
                    holder.setText(R.id.tvHistoryContent, content.content)

                }

                else -> {

                }
            }
        }

        CustomApp.flavorCommon.refresh()
        // The icon colour cycles through the palette by item position
        val position = getItemPosition(item)
        val imageView  = holder.getView<AppCompatImageView>(R.id.iv_left_icon)
        // Modulo keeps the index inside the palette: with five colours, position 7 uses entry 2.
        val color= AiDoctorRepository.colorResIds[position % AiDoctorRepository.colorResIds.size]
        // A new oval drawable is built on every bind, so rows never share one background instance.
        val drawable = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(color)
        }

        imageView.setBackground(drawable)

        // Setting LiveData.value needs the main thread, which click callbacks run on.
        holder.getView<View>(R.id.llyConversation).setOnClick {
            conversationObserver.value.selectedLiveData.value = item
        }
        if (showDelete) {
            holder.getView<ImageView>(R.id.ivHistoryDelete).apply {
                visibility = View.VISIBLE
                // DrawableCompat.wrap gives a drawable that accepts setTint on older API levels,
                // so the wrapped one is set back on the view.
                this.drawable?.let { drawable ->
                    val wrapped = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, R.color.t5))
                    setImageDrawable(wrapped)
                }

                setOnClick {
                    // Posting to updatedLiveData is the only effect; nothing is removed from the
                    // adapter's list here.
                    conversationObserver.value.updatedLiveData.value = item
                }
            }
        }
    }
}
