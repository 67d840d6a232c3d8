/*
 * Makes a view click behave like the system back on the music player page.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import android.view.View

/**
 * 点击返回时交给页面的返回处理.
 */
class BackClickListener(private val activity: MusicPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
