/*
 * Drives a banner of sleep background pages. The page whose material has playStatus 1 plays its
 * local video on a loop under a Lottie animation, and every other page shows only its cover.
 * updateSelection moves the single playing mark and rebinds all pages, and onBindView then starts
 * the new video and releases the old one.
 */
package com.health.bloodsugar.ui.sleep.bg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.anythink.basead.helper.g_2
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.ui.widget.EmptyControlVideo
import com.healthapplines.healthsense.bloodsugarhub.R
import com.youth.banner.adapter.BannerAdapter

class BannerSleepBgChooseAdapter(
    val scale: Float,
    list: ArrayList<BannerDataBean>?
) : BannerAdapter<BannerDataBean, RecyclerView.ViewHolder>(list) {

    /**
     * Last video bound as the playing page; it is not cleared when that page stops playing.
     */
    var playingVideo: EmptyControlVideo? = null

    /**
     * Resolves the banner position with getRealData and returns early if that item already plays.
     * Otherwise the first playing item drops to 0 and this one becomes 1, e.g. statuses [1,0,0]
     * with the third picked become [0,0,1]. A null bean still clears the old mark but sets none.
     */
    fun updateSelection(position: Int) {
        val selected = getRealData(position)
        if ((selected?.bean?.playStatus ?: 0) > 0)
            return
        val oldIndex = mDatas.indexOfFirst {
            (it?.bean?.playStatus ?: 0) > 0
        }
        mDatas.getOrNull(oldIndex)?.bean?.playStatus = 0
        selected?.bean?.playStatus = 1
        notifyDataSetChanged()
    }

    /**
     * Missing data falls back to type 0, which gets the empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getRealData(position)?.viewType ?: 0
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        bean: BannerDataBean?,
        position: Int,
        pageSize: Int
    ) {
        if (bean == null)
            return
        // Empty pages have no views to bind.
        if (holder !is SleepBgHolder) {
            return
        }
        val bean = bean.bean
        val isSelected = bean?.playStatus == 1
        if (isSelected) {
            val video = holder.monitorBgVideo
            playingVideo = video
            video?.notReleaseWhenComplete = true
            video?.notRequestFocuse = true
            video?.setIsTouchWiget(false)
            video?.setLooping(true)
            video?.setUp(
                bean?.getSleepVideoNameFile()?.absolutePath,
                false,
                ""
            )
            // The constructor's scale resizes only the video view, not the cover image.
            video?.scaleX = scale
            video?.scaleY = scale
            video?.visibility = View.VISIBLE
            holder.lottie.visibility = View.VISIBLE
        } else {
            holder.lottie.visibility = View.GONE
            // The video is released only when its currentState is 2; in any other state it is just
            // hidden.
            if (holder.monitorBgVideo?.currentState == 2)
                holder.monitorBgVideo.release()
            holder.monitorBgVideo?.visibility = View.GONE
        }

        Glide.with(holder.ivBg)
            .load(bean?.coverUrl)
            .into(holder.ivBg)
        // The check mark follows isSelected, which is separate from the playStatus that drives the
        // video.
        holder.ivSelect.visibility =
            if (bean?.isSelected == true) View.VISIBLE else View.GONE
        holder.ivLock.apply {
            // Shows the LockType's icon and optional background unless the lock is SKIP or the
            // bean is missing, and mirrors the badge in right-to-left layouts.
            if (bean != null && bean.lock() != LockType.SKIP) {
                visibility = View.VISIBLE
                setImageResource(bean.lock().resId)
                bean.lock().background?.let { setBackgroundResource(it) }
                if (g_2.getLayoutDirection(CTX) == View.LAYOUT_DIRECTION_RTL)
                    scaleX = -1f
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only view type 1 gets the full holder.
        return if (viewType == 1) {
            SleepBgHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_sleep_monitor_bg, parent, false
                )
            )
        } else {
            SleepEmptyBgHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sleep_monitor_empty_bg, parent, false)
            )
        }
    }
}
