/*
 * Looks up the views of one background page once, when the holder is created, so binding in
 * BannerSleepBgChooseAdapter only touches these fields.
 */
package com.health.bloodsugar.ui.sleep.bg.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.health.bloodsugar.ui.widget.EmptyControlVideo
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepBgHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The adapter also keeps this view in playingVideo while its page is the playing one.
     */
    val monitorBgVideo: EmptyControlVideo = itemView.findViewById(R.id.monitorBgVideo)
    val lottie: LottieAnimationView = itemView.findViewById(R.id.lottie)
    val ivSelect: AppCompatImageView = itemView.findViewById(R.id.ivSelect)
    val ivLock: AppCompatImageView = itemView.findViewById(R.id.ivLock)
    val ivBg: AppCompatImageView = itemView.findViewById(R.id.ivBg)
}
