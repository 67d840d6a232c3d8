/*
 * Builds recipe notification layouts that show the recipe name, its description and a rounded crop
 * of its image. The big and normal views crop 99 by 62 from offset 6,6, the small view 99 by 64
 * from the origin, and the heads-up view 65 by 48 from 6,6, with each value converted by dp2px.
 * Extras carry the recipe id and the subPair map as JSON.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.network.entity.resp.Recipe
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

class RecipePush(context: Application, private val recipe: Recipe, private val subPair: HashMap<String, String>) :
    BaseNotification(context) {

    private val context: Context = context

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_recipe_normal_31)
        bindRecipe(
            remoteViews, left = ConvertUtils.dp2px(6f), top = ConvertUtils.dp2px(6f), width = ConvertUtils.dp2px(99f),
            height = ConvertUtils.dp2px(62f)
        )
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_recipe_small)
        bindRecipe(remoteViews, left = 0, top = 0, width = ConvertUtils.dp2px(99f), height = ConvertUtils.dp2px(64f))
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_recipe_normal)
        bindRecipe(remoteViews, left = ConvertUtils.dp2px(6f), top = ConvertUtils.dp2px(6f), width = ConvertUtils.dp2px(99f), height = ConvertUtils.dp2px(62f))
        return remoteViews
    }

    /**
     * KEY_PUSH_CONTENT holds recipe.id as a string, and each call logs the id and name.
     */
    override fun createExtras() = Bundle().apply {
        putString("KEY_PUSH_CONTENT", recipe.id.toString())
        putString("key_pairs", GsonUtils.getGson().toJson(subPair))
        logDebugWithTag("RecipePush id ${recipe.id} ${recipe.name}", "BooldLog")
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_recipe_head)
        bindRecipe(
            remoteViews, left = ConvertUtils.dp2px(6f), top = ConvertUtils.dp2px(6f), width = ConvertUtils.dp2px(65f),
            height = ConvertUtils.dp2px(48f)
        )
        return remoteViews
    }

    /**
     * Every layout variant fills both the title and the content text.
     */
    private fun bindRecipe(remoteViews: RemoteViews, left: Int, top: Int, width: Int, height: Int) {
        remoteViews.setTextViewText(R.id.tv_title, recipe.name)
        remoteViews.setTextViewText(R.id.tv_content, recipe.description)
        // The image is read through a reference whose get() may return null, and a null or
        // recycled bitmap is skipped. The crop arguments are passed as width, height, left, top.
        recipe.imageBmp?.get()?.let {
            if (!it.isRecycled) remoteViews.setImageViewBitmap(R.id.iv_image, BitmapUtils.cropRoundedBitmap(it, width, height, left, top))
        }
    }
}
