// Stand-in for the Haibin CalendarView library (not served): settings and selection state shared by a CalendarView and its day views.
package com.haibin.calendarview;

import java.util.HashMap;
import java.util.Map;

final class CalendarViewDelegate {
    static final int SELECT_SINGLE = 0, SELECT_RANGE = 2;
    int selectMode = SELECT_SINGLE;
    float dayTextSize;
    int calendarHeight;
    int curMonthTextColor = 0xFF333333, otherMonthTextColor = 0xFFCCCCCC, curDayTextColor = 0xFFFF5A5A,
            schemeTextColor = 0xFF333333, selectedTextColor = 0xFFFFFFFF, selectedThemeColor = 0xFF4E92FF,
            schemeThemeColor = 0xFF4E92FF;
    Calendar today = CalendarUtil.of(java.util.Calendar.getInstance());
    Calendar min = CalendarUtil.of(1971, 1, 1), max = CalendarUtil.of(2055, 12, 31);
    Calendar mSelectedCalendar = today, mSelectedStartRangeCalendar, mSelectedEndRangeCalendar;
    final Map<String, Calendar> schemes = new HashMap<>();

    public float getDayTextSize() { return dayTextSize; }

    boolean inRange(Calendar c) { return c.compareTo(min) >= 0 && c.compareTo(max) <= 0; }

    boolean isSelected(Calendar c) {
        if (selectMode != SELECT_RANGE) return c.equals(mSelectedCalendar);
        if (mSelectedStartRangeCalendar == null) return false;
        if (mSelectedEndRangeCalendar == null) return c.equals(mSelectedStartRangeCalendar);
        return c.compareTo(mSelectedStartRangeCalendar) >= 0 && c.compareTo(mSelectedEndRangeCalendar) <= 0;
    }
}
