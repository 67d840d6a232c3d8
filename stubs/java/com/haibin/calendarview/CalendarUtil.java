// Stand-in for the Haibin CalendarView library (not served): date helpers of the calendar.
package com.haibin.calendarview;

import android.content.Context;

public final class CalendarUtil {
    public static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    static Calendar of(java.util.Calendar c) {
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return cal;
    }

    static Calendar of(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return of(c);
    }

    static Calendar addDays(Calendar cal, int days) {
        return of(cal.getYear(), cal.getMonth(), cal.getDay() + days);
    }

    /** 0 for Sunday to 6 for Saturday. */
    static int weekDay(Calendar cal) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(cal.getTimeInMillis());
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
}
