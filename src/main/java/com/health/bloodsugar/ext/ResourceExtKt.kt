/*
 * Resource lookup and delayed toast helpers. The color and drawable lookups resolve against the
 * topmost activity when one is registered and fall back to the application context. getString2
 * always reads from the application held by Utils.
 */
package com.health.bloodsugar.ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.lifecycle.CtxActivityManger
import kotlinx.coroutines.delay

/**
 * 根据资源ID获取一个颜色值
 */
@ColorInt
fun getColor(@ColorRes contentId: Int): Int =
    ContextCompat.getColor(CtxActivityManger.getTopActivity() ?: CTX.appContext, contentId)

/**
 * 根据资源ID获取一个Drawable
 */
fun getDrawable(@DrawableRes contentId: Int): Drawable? =
    ContextCompat.getDrawable(CtxActivityManger.getTopActivity() ?: CTX.appContext, contentId)

/**
 * 根据资源ID获取一个String
 */
fun getString2(@StringRes contentId: Int): String = Utils.getApp().getString(contentId)


suspend fun toToastLongDelay(delay: Long, @StringRes resId: Int) {
    delay(delay)
    // getString runs only after the delay, so it uses whichever activity is on top at that moment;
    // if there is none, null is passed on.
    ToastUtils.showLong(CtxActivityManger.getTopActivity()?.getString(resId))
}

suspend fun toToastShortDelay(delay: Long, @StringRes resId: Int) {
    delay(delay)
    // Same order as the long variant: wait first, then resolve the string from the current top
    // activity.
    ToastUtils.showShort( CtxActivityManger.getTopActivity()?.getString(resId))
}
