/*
 * Builds an app-update notification whose four views are plain layouts with nothing bound in code.
 * The version data travels only in the extras, where createExtras serializes verInfo to JSON with
 * Gson under KEY_PUSH_CONTENT.
 */
package com.health.bloodsugar.notify.item

import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.network.entity.resp.VersionInfo
import com.healthapplines.healthsense.bloodsugarhub.R

class VerUpdatePush(private val context: Context, private val verInfo: VersionInfo) :
    BaseNotification(context) {

    override fun createBigView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_update_normal_31)
    }

    override fun createSmallView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_update_small)
    }

    override fun createExtras(): Bundle {
        val bundle = Bundle()
        // A new JSON string is produced on every call from verInfo's fields at that moment.
        bundle.putString("KEY_PUSH_CONTENT", GsonUtils.getGson().toJson(verInfo))
        return bundle
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_update_head)
    }

    override fun createNormalView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_update_normal)
    }
}
