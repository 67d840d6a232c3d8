/*
 * Implements a dozen single-method callbacks from several libraries in one class, so one instance
 * can be passed wherever any of them is expected. mode changes only two results, those of a() and
 * e, and every other method behaves the same in all modes. The factory methods build a new object
 * from their arguments on each call and keep no state. finish does nothing, while release and
 * a(UUID) hand the work to static members elsewhere. accept and d cast their argument before using
 * it.
 */
package app.picker

import android.content.Context
import android.view.ViewGroup
import com.monetization.ads.exo.drm.f
import com.monetization.ads.exo.drm.g_2
import com.monetization.ads.exo.drm.m
import com.monetization.ads.exo.drm.n_2
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.view2.DivImagePreloader
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.ParsingEnvironmentImpl
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.BaseCardHeightCalculator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div.storage.database.AndroidDatabaseOpenHelper
import com.yandex.div.storage.database.DatabaseOpenHelper
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import com.yandex.div2.DivTemplate
import com.yandex.mobile.ads.impl.jn
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

/**
 * Shared implementation of several callback interfaces; [mode] selects
 * the behaviour where it differs.
 */
class TaggedCallbacksSdk(val mode: Int) :
    jn,
    g_2.b,
    m.c,
    DivPreloader.Callback,
    DivImagePreloader.Callback,
    HeightCalculatorFactory,
    TemplateParsingEnvironment.TemplateFactory,
    Cancelable,
    HistogramFilter,
    AssertionErrorHandler,
    DatabaseOpenHelperProvider,
    ValueValidator {


    /**
     * Delegates to n_2.d with the UUID, in every mode.
     */
    override fun a(uuid: UUID): m = n_2.d(uuid)

    // enabled only in mode 12
    override fun a(): Boolean = mode == 12

    /**
     * The cast throws ClassCastException for anything other than f.a_2.
     */
    override fun accept(value: Any) {
        (value as f.a_2).a()
    }

    // TemplateParsingEnvironment.TemplateFactory
    override fun c(env: ParsingEnvironmentImpl, json: JSONObject): DivTemplate =
        DivTemplate.a(env, true, json)

    // ValueValidator -- accepts non-negative values
    override fun d(value: Any): Boolean {
        // Any value that is not a Long throws ClassCastException. Zero passes.
        val longValue = value as Long
        // For example, 5L and 0L pass and -1L fails; there is no upper limit.
        return longValue >= 0L
    }

    // DivPreloader.Callback -- nothing to do
    override fun finish(flag: Boolean) {
    }

    /**
     * Calls the static b on g_2.b without using this instance or its mode.
     */
    override fun release() {
        g_2.b.b()
    }

    // HeightCalculatorFactory
    override fun e(
        context: ViewGroup,
        cardView: com.yandex.div.internal.widget.tabs.b,
        parent: com.yandex.div.internal.widget.tabs.b
    ): BaseCardHeightCalculator = when (mode) {
        // Only mode 8 gets the dynamic calculator. Every other mode falls back to the max-height
        // one.
        8 -> DynamicCardHeightCalculator(context, cardView, parent)
        else -> MaxCardHeightCalculator(context, cardView, parent)
    }

    // DatabaseOpenHelperProvider
    override fun f(
        c: Context,
        name: String,
        ccb: DatabaseOpenHelper.CreateCallback,
        ucb: DatabaseOpenHelper.UpgradeCallback
    ): AndroidDatabaseOpenHelper =
        AndroidDatabaseOpenHelper(c, name, ccb, ucb)
}
