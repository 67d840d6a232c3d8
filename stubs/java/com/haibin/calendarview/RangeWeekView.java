// Stand-in for the Haibin CalendarView library (not served): a week of days for picking a range; each selected day learns whether its neighbours are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) { super(context); }

    /** Returns whether the scheme is still drawn over the selection. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if ((!isSelected || onDrawSelected(canvas, calendar, x, hasScheme, mDelegate.isSelected(CalendarUtil.addDays(calendar, -1)),
                mDelegate.isSelected(CalendarUtil.addDays(calendar, 1)))) && hasScheme) onDrawScheme(canvas, calendar, x, hasScheme);
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
