/*
 * Builds a BMI reminder notification. All four layouts are inflated from the app package and
 * filled the same way. The title is set only when the value is positive. The extras carry the
 * caller's key/value map as JSON, which BaseNotification keeps instead of replacing it with
 * default push params.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class BMIPush(
    context: Application,
    private val bmi:Float,
    private val subPair: HashMap<String, String>
) : BaseNotification(context) {
    /**
     * The base class keeps its context private, so a separate property is needed to reach it from
     * these methods.
     */
    private val context3 = context
    override fun createBigView(): RemoteViews {
        val layout = R.layout.notify_bmi_normal_31
        val views = RemoteViews(context3.packageName, layout)
        fillBmiViews(views)
        return views
    }

    override fun createSmallView(): RemoteViews {
        val layout = R.layout.notify_bmi_small
        val views = RemoteViews(context3.packageName, layout)
        fillBmiViews(views)
        return views
    }

    override fun createHeadsUpView(): RemoteViews {
        val layout = R.layout.notify_bmi_head
        val views = RemoteViews(context3.packageName, layout)
        fillBmiViews(views)
        return views
    }

    override fun createNormalView(): RemoteViews {
        val layout = R.layout.notify_bmi_normal
        val views = RemoteViews(context3.packageName, layout)
        fillBmiViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        val bundle = Bundle()
        // Because key_pairs is already present, createContentIntent leaves this map in place.
        bundle.putString("key_pairs", GsonUtils.getGson().toJson(subPair))
        return bundle
    }
    private fun fillBmiViews(
        views: RemoteViews,
    ) {
        // For example, a bmi of 22.5 is formatted as "22.5" into the string. Zero or a negative
        // value leaves the layout's own title text.
        if(bmi>0f){
            views.setTextViewText(R.id.tv_title, context3.getString(R.string.App_BMI_Push2,bmi.toString()))
        }
    }
}
