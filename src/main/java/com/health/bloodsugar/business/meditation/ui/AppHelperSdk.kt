/*
 * Static helpers, each a single step deep: they join strings and pass them to logging calls, read
 * a character at a summed offset, or forward to SDK calls and return their results unchanged. The
 * object also implements three small Div callbacks. @JvmStatic makes each helper callable as a
 * static method from Java.
 */
package com.health.bloodsugar.business.meditation.ui

import android.graphics.drawable.ColorDrawable
import android.widget.Space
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

/**
 * SDK-side helpers and Div callbacks that shared AppHelper in the release build.
 */
object AppHelperSdk : Div2ImageStubProvider, DivCustomViewFactory, DivViewConfig,
    DivVisibilityChangeListener {

    /**
     * type and message are joined with no separator, so "Ad" and "ready" give "Adready", and the
     * result goes to o0.a with tag.
     */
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

    /**
     * This uses the same offset summing as lexerCharAt, on a JSONScanner.
     */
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

    /**
     * A null message appends the text "null". The buffer keeps the appended text after logging.
     */
    @JvmStatic
    fun Exception.logExceptionMessage(buffer: StringBuilder, tag: String) {
        buffer.append(this.message)
        o0.b(tag, buffer.toString())
    }

    /**
     * The strings are joined as in logConcatenatedDebug but go to o0.b instead of o0.a.
     */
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
        // A null prefix adds the text "null" before the throwable.
        o0.b(tag, "$prefix$throwable")
    }

    /**
     * The text is appended in place, so the receiver keeps stringValue afterwards, and
     * LogUtil.ownShow gets the whole buffer, including anything appended earlier.
     */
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
        // Both strings are appended to the receiver with no separator, and the full buffer is
        // logged at level.
        append(firstString)
        append(secondString)
        logUtils.log(level, toString())
    }

    @JvmStatic
    fun Throwable.logThrowableToBuilder(sb: StringBuilder, tag: String) {
        sb.append(message)
        o0.a(tag, sb.toString())
    }

    /**
     * A Space is built for the view's context and then discarded, so nothing is added to divView.
     */
    override fun a(divView: Div2View) {
        Space(divView.context)
    }

    /**
     * Each call returns a new solid drawable of the given ARGB colour.
     */
    override fun b(argb: Int): ColorDrawable {
        return ColorDrawable(argb)
    }

    // No-op.
    override fun c() {
    }
}
