/*
 * Draws each day cell of a month grid for range selection. onPreviewHook sizes the circle radius
 * from the cell size before anything is drawn. onDrawScheme outlines marked days, onDrawSelected
 * paints a horizontal band and a circle for selected days, and onDrawText picks a text paint for
 * each day's state. Horizontal positions pass through getAdjustedCx or the start/end mirroring, so
 * in a right-to-left layout a cell at left offset x is drawn at the mirrored position.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 范围选择
 */

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Circle radius and band half-height in pixels, recomputed in onPreviewHook; it stays zero
     * until that hook runs.
     */
    private int mRadius;
    /**
     * Fill paint for the band that joins days inside a selected range.
     */
    private Paint mSelectedCenterPaint = new Paint();
    private Paint mSelectCenterTextPaint = new Paint();

    public CustomRangeMonthView(Context context) {
        super(context);
        // Both paints are configured once here; only the text size of the centered text paint is
        // refreshed per draw, in onDrawText.
        mSelectedCenterPaint.setAntiAlias(true);
        mSelectedCenterPaint.setStyle(Paint.Style.FILL);
        mSelectedCenterPaint.setStrokeWidth(2);
        mSelectedCenterPaint.setColor(ContextCompat.getColor(context,
                com.healthapplines.healthsense.bloodsugarhub.R.color.c5_5));

        mSelectCenterTextPaint.setAntiAlias(true);
        mSelectCenterTextPaint.setStyle(Paint.Style.FILL);
        mSelectCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectCenterTextPaint.setColor(ContextCompat.getColor(context,
                com.healthapplines.healthsense.bloodsugarhub.R.color.t1));
        mSelectCenterTextPaint.setFakeBoldText(true);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens before doubling, so a 100 by 90 cell gives 90 / 5 = 18, then 36
        // pixels, about 40 percent of the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Scheme days are drawn as an outlined ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    private int getAdjustedCx(int cx) {
        // x is the cell's left offset, so adding half the width gives its center. For example, x =
        // 0 with 100-wide cells gives 50, which a 700-wide view in RTL mirrors to 650.
        cx += mItemWidth / 2;
        return (isRTL()) ? getWidth() - cx : cx;
    }

    private boolean isRTL() {
        return getResources().getConfiguration()
                .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(getAdjustedCx(x), y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isSelectedEffect) {
        int cx = getAdjustedCx(x);
        int cy = y + mItemHeight / 2;
        // start is the cell's leading edge and end its trailing edge; in RTL start lies right of
        // end, so the rectangles below take min and max to keep left below right.
        int start = isRTL() ? getWidth() - x : x;
        int end = isRTL() ? getWidth() - x - mItemWidth : x + mItemWidth;
        if (isSelected) {
            //选中开始选中结束
            if (isSelectedEffect) {
                // With both flags set the band spans the full cell width and no circle is drawn.
                canvas.drawRect(Math.min(start, end), cy - mRadius, Math.max(start, end), cy + mRadius, mSelectedCenterPaint);
            } else {
                // The band runs from the cell's leading edge to the center and the circle caps the
                // other side.
                canvas.drawRect(Math.min(start, cx), cy - mRadius, Math.max(start, cx), cy + mRadius, mSelectedCenterPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedEffect) {
                // The band runs from the center to the cell's trailing edge and the circle is then
                // drawn over its center end.
                canvas.drawRect(Math.min(cx, end), cy - mRadius, Math.max(cx, end), cy + mRadius, mSelectedCenterPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Each row is offset by its y, so the shared baseline is shifted per row.
        final float baseLine = mTextBaseLine + y;
        int cx = getAdjustedCx(x);
        // Text size is read from the delegate on every call, so a change to the day text size
        // applies on the next draw.
        mSelectCenterTextPaint.setTextSize(mDelegate.getDayTextSize());
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            //范围结束和开始
            if (mDelegate.mSelectedEndRangeCalendar != null && mDelegate.mSelectedStartRangeCalendar != null &&
                    mDelegate.mSelectedEndRangeCalendar.getDay() != calendar.getDay() && mDelegate.mSelectedStartRangeCalendar.getDay() != calendar.getDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectCenterTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
            }
        } else if (hasScheme) {
            // Today keeps its own paint. Otherwise a day gets the scheme paint only when it is in
            // the shown month, inside the allowed range and not intercepted; every other case gets
            // the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
