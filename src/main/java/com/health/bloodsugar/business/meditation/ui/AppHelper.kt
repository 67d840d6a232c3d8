package com.health.bloodsugar.business.meditation.ui

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.Space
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
import com.mbridge.msdk.foundation.controller.c
import com.mbridge.msdk.foundation.same.report.l
import com.mbridge.msdk.foundation.tools.o0
import com.mbridge.msdk.foundation.tools.t0
import com.mbridge.msdk.setting.g_2
import com.mbridge.msdk.setting.h_2
import com.tradplus.ads.common.serialization.asm.MethodWriter
import com.tradplus.ads.common.serialization.parser.JSONLexerBase
import com.tradplus.ads.common.serialization.parser.JSONScanner
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.common.util.LogUtil
import com.yandex.div.core.Div2ImageStubProvider
import com.yandex.div.core.DivCustomViewFactory
import com.yandex.div.core.DivViewConfig
import com.yandex.div.core.DivVisibilityChangeListener
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.Expression
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * A stateless singleton that gathers static helpers and Div callbacks. It also receives the FCM
 * token fetch result.
 */
object AppHelper : OnCompleteListener<Any>, Div2ImageStubProvider, DivCustomViewFactory, DivViewConfig,
    DivVisibilityChangeListener {

    /**
     * Compares against the id's string form, so "7" matches id 7 but "07" does not.
     */
    @JvmStatic
    fun matchesCategoryId(category: MusicCategory, categoryId: String): Boolean =
        categoryId == category.id.toString()

    @JvmStatic
    fun logConcatenatedDebug(type: String, message: String, tag: String) {
        o0.a(tag, "$type$message")
    }

    /**
     * The three offsets are summed into one index; for example, 2, 3 and 4 read position 9.
     */
    @JvmStatic
    fun lexerCharAt(offset1: Int, offset2: Int, offset3: Int, lexer: JSONLexerBase): Char =
        lexer.charAt(offset1 + offset2 + offset3)

    @JvmStatic
    fun scannerCharAt(offset1: Int, offset2: Int, offset3: Int, scanner: JSONScanner): Char =
        scanner.charAt(offset1 + offset2 + offset3)

    @JvmStatic
    fun dpToPx(dp: Float): Int = t0.a(c.n().d(), dp)

    @JvmStatic
    fun buildReportEvent(eventName: String): l = l.b(eventName).a()

    @JvmStatic
    fun configureSettings(settings: h_2): g_2 = settings.d(c.n().b())

    @JvmStatic
    fun toExpression(value: Long, companion: Expression.Companion): Expression<Long> = companion.constant(value)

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
    fun CTX.Companion.getAppString(resId: Int, debugMessage: String): String =
        CTX.getApp().getString(resId)

    /**
     * Inside this extension the member visitMethodInsn wins over the extension itself, so this
     * forwards to the writer. The returned builder is new and empty.
     */
    @JvmStatic
    fun MethodWriter.visitMethodInsn(opcode: Int, owner: String, name: String, desc: String): StringBuilder {
        visitMethodInsn(opcode, owner, name, desc)
        return StringBuilder()
    }

    /**
     * Hands this throwable's message, which may be null, to flag.a along with result, then starts
     * a builder seeded with prefix.
     */
    @JvmStatic
    fun Throwable.logErrorAndBuild(flag: com.mbridge.msdk.video.bt.component.a_2, result: Any, prefix: String): StringBuilder {
        flag.a(result, message)
        return StringBuilder(prefix)
    }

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
    fun ViewGroup.setChildVisibility(index: Int, debugTag: String, visibility: Int) {
        getChildAt(index).visibility = visibility
    }

    @JvmStatic
    fun CTX.Companion.reportPermission(reporter: PermissionReportHelper, isGranted: Boolean) {
        reporter.uploadPermission(CTX.getApp(), isGranted)
    }

    /**
     * The receiver class's name is used as the event key.
     */
    @JvmStatic
    fun Class<*>.postAdRefreshEvent(suffix: String, eventBus: EventBusCore, adStatusRefresh: AdStatusRefresh) {
        eventBus.postEvent(adStatusRefresh, name)
    }

    /**
     * A null message appends the text "null". The buffer keeps the appended text after logging.
     */
    @JvmStatic
    fun Exception.logExceptionMessage(buffer: StringBuilder, tag: String) {
        buffer.append(this.message)
        o0.b(tag, buffer.toString())
    }

    @JvmStatic
    fun logDebugMessage(prefix: String, message: String) {
        logDebug("$prefix$message")
    }

    @JvmStatic
    fun logConcatenatedInfo(type: String, message: String, tag: String) {
        o0.b(tag, "$type$message")
    }

    /**
     * The template uses Throwable.toString, so only the class name and message are logged, with no
     * stack trace.
     */
    @JvmStatic
    fun logThrowableMessage(prefix: String, throwable: Throwable, tag: String) {
        o0.b(tag, "$prefix$throwable")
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

    @JvmStatic
    fun StringBuilder.showOwnLog(stringValue: String) {
        append(stringValue)
        LogUtil.ownShow(toString())
    }

    @JvmStatic
    fun StringBuilder.logTradPlusMessage(
        firstString: String,
        secondString: String,
        logUtils: CustomLogUtils,
        level: CustomLogUtils.TradPlusLog
    ) {
        append(firstString)
        append(secondString)
        logUtils.log(level, toString())
    }

    @JvmStatic
    fun Throwable.logThrowableToBuilder(sb: StringBuilder, tag: String) {
        sb.append(message)
        o0.a(tag, sb.toString())
    }

    override fun a(divView: Div2View) {
        Space(divView.context)
    }

    override fun b(argb: Int): ColorDrawable {
        return ColorDrawable(argb)
    }

    // No-op.
    override fun c() {
    }

    /**
     * A failed fetch logs only the failure line. On success, work is done only when the token
     * differs from the cached one.
     */
    override fun onComplete(task: Task<Any>) {
        logDebugWithTag(
            if (!task.isSuccessful) "Fetching FCM registration token failed" else {
                val token = task.result as String?
                if (CacheControl.fcmToken != token) {
                    // The posted flag is reset both in memory and in MMKV before the new token is
                    // cached and posted.
                    CacheControl.fcmTokenPosted = false
                    MMKVUtils.putBoolean("key_fcm_token_POST", false, true)
                    CacheControl.fcmToken = token!!
                    UserControl.postFcmToken(token)
                }
                "Fetching FCM registration token:$token"
            }, "registerFCMToken"
        )
    }


}
