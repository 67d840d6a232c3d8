/*
 * Collects small stateless helpers, each marked @JvmStatic so Java code can call them as plain
 * static methods. The same class also satisfies three callback interfaces in the most direct way:
 * registrars pass their components through unchanged, and the schedule and deferred callbacks
 * ignore what they receive. Several helpers fetch shared objects through t.b().g() on every call.
 * The view lookups turn a resource name and type into an id through l.a and the view's own context
 * before searching with findViewById.
 */
package com.anythink.basead.i

import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.anythink.basead.ui.SdkBannerATView
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.c.t
import com.anythink.core.common.t.l
import com.anythink.expressad.atsignalcommon.windvane.h_2
import com.anythink.expressad.foundation.h.v_2
import com.bytedance.sdk.component.adexpress.dynamic.eqN.Kg
import com.bytedance.sdk.openadsdk.vb.IL.bg
import com.common.android.flowbus.EventBusCore
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.health.bloodsugar.CTX
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

class g_2 : TransportScheduleCallback, Deferred.DeferredHandler<Any>, ComponentRegistrarProcessor {
    /**
     * Returns the registrar's own components list, with no filtering, ordering or wrapping.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.components
    }

    /**
     * Does nothing with the provider, so a deferred dependency becoming available triggers no work
     * here.
     */
    override fun handle(provider: Provider<Any>) {
    }

    /**
     * Ignores the scheduling outcome; a non-null exception is dropped.
     */
    override fun onSchedule(e: Exception?) {
    }

    companion object {

        @JvmStatic
        fun checkNotNullParameters(
            value1: String?, name1: String, value2: String?, name2: String, value3: String?, name3: String
        ) {
            // The checks run in order. The first null makes Intrinsics.checkNotNullParameter
            // throw, naming the value by its paired name, and the later checks do not run.
            Intrinsics.checkNotNullParameter(value1, name1)
            Intrinsics.checkNotNullParameter(value2, name2)
            Intrinsics.checkNotNullParameter(value3, name3)
        }

        @JvmStatic
        fun appendIntAndStrings(builder: StringBuilder, number: Int, text1: String, text2: String, text3: String) {
            // Appends in argument order, so 3, "a", "b", "c" adds "3abc" to whatever the builder
            // already holds.
            builder.append(number)
            builder.append(text1)
            builder.append(text2)
            builder.append(text3)
        }

        @JvmStatic
        fun isDynamicValueEqual(kg: Kg, value: String): Boolean {
            // TextUtils.equals also returns true when both sides are null.
            return TextUtils.equals(kg.eo().IL(), value)
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            // Delegates the whole conversion to v_2.b, passing the value returned by t.b().g()
            // together with dp.
            return v_2.b(t.b().g(), dp)
        }

        @JvmStatic
        fun twiceQuotientPlus(dividend: Int, divisor: Int, addend: Int): Int {
            // Integer division truncates before the quotient is doubled. For example, (7, 2, 1)
            // gives 3 + 3 + 1 = 7, whereas 2 * 7 / 2 + 1 would give 8. A divisor of 0 throws
            // ArithmeticException.
            val quotient = dividend / divisor
            return quotient + quotient + addend
        }

        @JvmStatic
        fun findSdkBannerView(view: SdkBannerATView, name: String, type: String): View {
            // The id is resolved at call time from this view's context, and only this view's
            // subtree is searched. The two methods below do the same for their own container
            // types.
            return view.findViewById(l.a(view.context, name, type))
        }

        @JvmStatic
        fun findRedPacketView(page: RedPacketPage, name: String, type: String): View {
            return page.findViewById(l.a(page.context, name, type))
        }

        @JvmStatic
        fun findThirdPartyBannerView(view: ThirdPartyBannerATView, name: String, type: String): View {
            return view.findViewById(l.a(view.context, name, type))
        }

        @JvmStatic
        fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(width, height)
            // Uses the single-argument addRule, so only rules that need no anchor view can be
            // applied through this helper.
            params.addRule(rule)
            return params
        }

        @JvmStatic
        fun getCoreSettings(): com.anythink.core.d.b {
            // Both getters go through the static factory a with t.b().g() on every call, and hold
            // no reference themselves.
            return com.anythink.core.d.b.a(t.b().g())
        }

        @JvmStatic
        fun getExpressadInstance(): com.anythink.expressad.foundation.g.d.b {
            return com.anythink.expressad.foundation.g.d.b.a(t.b().g())
        }

        @JvmStatic
        fun createBg(value: String): bg {
            val result = bg()
            // Builds a fresh bg and passes value to its IL method before returning it.
            result.IL(value)
            return result
        }

        @JvmStatic
        fun readObjectWrapperAndRecycle(parcel: Parcel): IObjectWrapper {
            // The binder is read and wrapped before recycle() returns the parcel to the pool.
            // Callers must not touch the parcel afterwards.
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun buildProtoField(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
            // builder.b receives protobuf.a() before builder.a is called, so the returned
            // descriptor is produced after that call.
            builder.b(protobuf.a())
            return builder.a()
        }

        @JvmStatic
        fun encodeBase64(text: String, flags: Int): String {
            // toByteArray() uses UTF-8. The flags are the usual Base64 options such as NO_WRAP.
            // h_2.a() runs only after encoding and does not change the returned string.
            val encoded = Base64.encodeToString(text.toByteArray(), flags)
            h_2.a()
            return encoded
        }

        @JvmStatic
        fun setTextAndGetString(text1: String, text2: String, view: AppCompatTextView, resId: Int): String {
            // Sets the joined text first, then returns getString2(resId), a separate string that
            // is not the text just set.
            view.setText(text1 + text2)
            return getString2(resId)
        }

        @JvmStatic
        fun concat(text1: String, text2: String, text3: String, text4: String): String {
            return text1 + text2 + text3 + text4
        }

        @JvmStatic
        fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>, c: Char): String {
            // The map is appended through its toString, so a map holding a=1 followed by ';' adds
            // "{a=1};". The returned string includes anything the builder held before.
            builder.append(map)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, message: String): String {
            // Only the first count elements reach String.format. A count above args.size pads with
            // nulls, which format prints as "null". The result is then checked for null under the
            // given message name.
            val result = String.format(format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun newBuilderWith(number: Int): StringBuilder {
            // Returns a builder already holding the number's decimal digits, for example "42".
            return StringBuilder().append(number)
        }

        @JvmStatic
        fun mapOfPairs(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            // If key2 equals key1, the second value overwrites the first, leaving one entry.
            map[key1] = value1
            map[key2] = value2
            return map
        }

        @JvmStatic
        fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
            // Wraps the value in a mutable holder whose element a lambda can read and reassign.
            val ref = Ref.ObjectRef<Any?>()
            ref.element = result
            return ref
        }

        @JvmStatic
        fun putCurrentTime(bundle: Bundle, key: String) {
            // Writes currentTimeMillis() of the object zzv.zzC() returns under key, replacing any
            // earlier value for that key.
            bundle.putLong(key, zzv.zzC().currentTimeMillis())
        }
    }
}
