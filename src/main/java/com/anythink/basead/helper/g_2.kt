/*
 * Static helpers built around the application from CTX, the system clock, a Calendar and the event
 * bus. Each message or context string parameter serves only as the text for a null check.
 */
package com.anythink.basead.helper

import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import java.util.Calendar
import kotlin.jvm.internal.Intrinsics

class g_2 {

    companion object {
        @JvmStatic
        fun postSwitchEvent(clazz: Class<*>, message: String, core: EventBusCore, mainSwitch: MainSwitch) {
            val name = clazz.name
            // A null name throws here with message as its text, so nothing is posted.
            Intrinsics.checkNotNullExpressionValue(name, message)
            core.postEvent(mainSwitch, name)
        }

        @JvmStatic
        fun isSameDay(netTime: NetTime, dateUtils: DateUtils, userTime: Long): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            // The clock is read on every call, so the same userTime can give true now and false
            // later.
            return dateUtils.isSameDay(userTime, currentTimeMillis)
        }

        @JvmStatic
        fun getLayoutDirection(companion: CTX.Companion): Int {
            return CTX.getContext().resources.configuration.layoutDirection
        }

        @JvmStatic
        fun getTimeInMillisAt(
            calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int
        ): Long {
            // The Calendar passed in is changed, not copied, and fields not set keep their values;
            // for example, setting HOUR_OF_DAY 9 then MINUTE 0 keeps the date and seconds.
            calendar.set(field1, value1)
            calendar.set(field2, value2)

            return calendar.timeInMillis
        }

        @JvmStatic
        fun getStringResource(resId: Int, context: String): String {
            val string = CTX.getContext().getString(resId)
            Intrinsics.checkNotNullExpressionValue(string, context)
            return string
        }
    }
}
