/*
 * Week-row counterpart of the month range view, with the same radius rule, scheme ring and text
 * paint choice. Every cell sits in a single row, so the vertical center and text baseline carry no
 * row offset. Selection bands are drawn with mSelectedPaint. RTL is handled by computing the
 * cell's left and right edges directly and swapping which half of the cell a band covers.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 范围选择
 */

public class CustomRangeWeekView extends RangeWeekView {

    /**
     * Pixel radius set in onPreviewHook from the cell size, as in the month view.
     */
    private int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // For example, a 100 by 120 cell gives 100 / 5 = 20, doubled to 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    private int getAdjustedCx(int cx) {
        cx += mItemWidth / 2;
        return (isRTL()) ? getWidth() - cx : cx;
    }

    private boolean isRTL() {
        return getResources().getConfiguration()
                .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(getAdjustedCx(x), mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected, boolean isSelectedEffect) {
        int cx = getAdjustedCx(x);
        // With a single row, the vertical center is half the item height.
        int cy = mItemHeight / 2;
        boolean rtl = isRTL();
        // Mirrored left edge: with a 700-wide view and 100-wide cells, x = 0 in RTL gives left
        // 600, right 700 and cx 650.
        int left = rtl ? getWidth() - x - mItemWidth : x;
        int right = left + mItemWidth;
        if (isSelected) {
            //选中开始选中结束
            if (isSelectedEffect) {
                canvas.drawRect(left, cy - mRadius, right, cy + mRadius, mSelectedPaint);
            } else {
                // Covers the leading half of the cell, left to center in LTR and center to right
                // in RTL; the circle then caps the center.
                canvas.drawRect(rtl ? cx : left, cy - mRadius, rtl ? right : cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedEffect) {
                // Covers the trailing half of the cell, center to right in LTR and left to center
                // in RTL, drawn before the circle so the circle sits on top.
                canvas.drawRect(rtl ? left : cx, cy - mRadius, rtl ? cx : right, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // No row offset is added because the week view has one row.
        final float baseLine = mTextBaseLine;
        int cx = getAdjustedCx(x);
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);

        if (isSelected) {
            // Every selected day, range ends included, uses the selected text paint here.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
