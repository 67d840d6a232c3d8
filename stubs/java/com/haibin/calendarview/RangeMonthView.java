// Stand-in for the Haibin CalendarView library (not served): a month of days for picking a range; each selected day learns whether its neighbours are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) { super(context); }

    /** Returns whether the scheme is still drawn over the selection. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if ((!isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme, mDelegate.isSelected(CalendarUtil.addDays(calendar, -1)),
                mDelegate.isSelected(CalendarUtil.addDays(calendar, 1)))) && hasScheme) onDrawScheme(canvas, calendar, x, y, hasScheme);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
