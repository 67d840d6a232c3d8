package com.health.bloodsugar.business.meditation.ui

import android.view.ViewGroup
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.AdStatusRefresh
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.ui.permission.PermissionReportHelper
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * A stateless singleton that gathers static helpers. It also receives the FCM token fetch result.
 */
object AppHelper : OnCompleteListener<String> {

    /**
     * Compares against the id's string form, so "7" matches id 7 but "07" does not.
     */
    @JvmStatic
    fun matchesCategoryId(category: MusicCategory, categoryId: String): Boolean =
        categoryId == category.id.toString()

    /**
     * Returns count copies of "=". A negative count throws IllegalArgumentException, 0 gives ""
     * and 1 gives "=".
     */
    @JvmStatic
    fun repeatEquals(count: Int): String {
        return when {
            count < 0 -> throw IllegalArgumentException("count is negative: $count")
            count == 0 -> ""
            count == 1 -> "="
            else -> {
                if (1 > Int.MAX_VALUE / count) {
                    throw OutOfMemoryError("Repeating 1 bytes String $count times will produce a String exceeding maximum size.")
                }
                // Each repeat adds exactly one character, so a capacity of count never has to
                // grow; 3 gives "===".
                val builder = StringBuilder(count)
                for (index in 0 until count) {
                    builder.append("=")
                }
                builder.toString()
            }
        }
    }

    @JvmStatic
    fun getAppString(companion: CTX.Companion, resId: Int, debugMessage: String): String =
        CTX.getApp().getString(resId)

    @JvmStatic
    fun createMutableProperty(clazz: Class<*>, name: String, signature: String, arity: Int): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(clazz, name, signature, arity))

    /**
     * Adding to an Any list boxes the Long.
     */
    @JvmStatic
    fun addBoxedLong(value: Long, list: ArrayList<Any>) {
        list.add(value)
    }

    /**
     * getChildAt returns null for an index out of range, so a bad index throws
     * NullPointerException here.
     */
    @JvmStatic
    fun setChildVisibility(viewGroup: ViewGroup, index: Int, debugTag: String, visibility: Int) {
        viewGroup.getChildAt(index).visibility = visibility
    }

    @JvmStatic
    fun reportPermission(context: Any?, reporter: PermissionReportHelper, isGranted: Boolean) {
        reporter.uploadPermission(CTX.getApp(), isGranted)
    }

    /**
     * The receiver class's name is used as the event key.
     */
    @JvmStatic
    fun postAdRefreshEvent(clazz: Class<*>, suffix: String, eventBus: EventBusCore, adStatusRefresh: AdStatusRefresh) {
        eventBus.postEvent(adStatusRefresh, clazz.name)
    }

    @JvmStatic
    fun logDebugMessage(prefix: String, message: String) {
        logDebug("$prefix$message")
    }

    /**
     * Values are appended in order with no separators; for example, 12, "x", 3 gives "12x3".
     */
    @JvmStatic
    fun StringBuilder.appendLongStringInt(
        longValue: Long,
        stringValue: String,
        intValue: Int
    ) {
        append(longValue)
        append(stringValue)
        append(intValue)
    }

    /**
     * A failed fetch logs only the failure line. On success, work is done only when the token
     * differs from the cached one.
     */
    override fun onComplete(task: Task<String>) {
        logDebugWithTag(
            if (!task.isSuccessful) "Fetching FCM registration token failed" else {
                val token = task.result as String?
                if (CacheControl.fcmToken != token) {
                    // The posted flag is reset both in memory and in MMKV before the new token is
                    // cached and posted.
                    CacheControl.isFcmTokenPosted = false
                    MMKVUtils.putBoolean("key_fcm_token_POST", false, true)
                    CacheControl.fcmToken = token!!
                    UserControl.postFcmToken(token)
                }
                "Fetching FCM registration token:$token"
            }, "registerFCMToken"
        )
    }


}
