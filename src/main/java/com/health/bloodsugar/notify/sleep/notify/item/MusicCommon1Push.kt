/*
 * Builds a music notification entirely from caller-supplied text and resource ids, with no bitmap
 * work. All four view builders only differ in layout, and each one runs the same bindViews step.
 * Extras are empty, and the target activity is null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews

import com.health.bloodsugar.notify.item.BaseNotification
import com.healthapplines.healthsense.bloodsugarhub.R

class MusicCommon1Push(
    private val context: Application,
    private val content: String,
    private val coverResId: Int,
    private val backgroundResId: Int,
    private val btnText: String
) : BaseNotification(context) {
    override fun createBigView(): RemoteViews {
        val bigView = RemoteViews(context.packageName, R.layout.notify_music_common1_normal_31)
        bindViews(bigView)
        return bigView
    }

    override fun createSmallView(): RemoteViews {
        val smallView = RemoteViews(context.packageName, R.layout.notify_music_common1_64)
        bindViews(smallView)
        return smallView
    }

    override fun createHeadsUpView(): RemoteViews {
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_music_common1_head)
        bindViews(headsUpView)
        return headsUpView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_music_common1_normal)
        bindViews(normalView)
        return normalView
    }

    override fun createExtras(): Bundle {
        // Nothing identifies the content in the extras, so receivers get an empty bundle.
        return Bundle()
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }


    /**
     * Every layout must contain iv_cover, tv_name and tv_ok, since each view is bound with the
     * same four calls.
     */
    private fun bindViews(view: RemoteViews) {
        view.setImageViewResource(R.id.iv_cover, coverResId)
        view.setTextViewText(R.id.tv_name, content)
        view.setTextViewText(R.id.tv_ok, btnText)
        // RemoteViews cannot call setBackgroundResource directly, so it is invoked by name through
        // setInt. backgroundResId must be a drawable resource this app can resolve.
        view.setInt(R.id.tv_ok, "setBackgroundResource", backgroundResId)
    }

}
