/*
 * Week-row cell renderer for the com.haibin calendar library that draws each day's scheme as a
 * circular progress ring. The scheme is parsed as an integer percent and converted to degrees. A
 * colored arc runs clockwise from the top, and a second arc in another paint covers the rest of
 * the circle. Because a week view has only one row, every vertical position comes from the cell
 * height alone, with no y offset. onPreviewHook must run before drawing, because it sets the
 * radius and the selected-day color.
 */
package com.health.bloodsugar.ui.main.report.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.health.bloodsugar.CTX;
import com.healthapplines.healthsense.bloodsugarhub.R;

@Keep
public class ReportProgressWeekView extends WeekView {
    /**
     * Ring radius in px. It stays 0 until onPreviewHook runs.
     */
    private int mRadius;
    private Paint mProgressPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    /**
     * Ring stroke width in px (4 dp), also used to enlarge the selection circle.
     */
    private int progressStrokeWidth = 0;

    public ReportProgressWeekView(Context context) {
        super(context);
        int dipToPx = dipToPx(context, (float) 4);
        this.progressStrokeWidth = dipToPx;
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setStrokeWidth((float) dipToPx);
        this.mProgressPaint.setColor(ContextCompat.getColor(context, R.color.c5));
        this.mNoneProgressPaint.setAntiAlias(true);
        this.mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        this.mNoneProgressPaint.setStrokeWidth((float) dipToPx);
        this.mNoneProgressPaint.setColor(ContextCompat.getColor(context, R.color.c3));
    }

    private static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 4 dp at density 3.0 gives 12.5, which
        // truncates to 12.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    private int getAdjustedCx(int x) {
        int itemWidth = this.mItemWidth;
        // x is the cell's left edge, so adding half of mItemWidth gives the center. For example,
        // x=0 and width 100 give 50.
        return (itemWidth / 2) + x;
    }

    // Converts a progress value (100 = full circle) to degrees.
    private static int getAngle(int progress) {
        return (int) (progress * 3.6);
    }

    private boolean isRTL() {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return getResources().getConfiguration().getLayoutDirection() == 1;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int adjustedCx = getAdjustedCx(x);
        int itemHeight = this.mItemHeight;
        // The single row means the vertical center is half the item height, with no row offset.
        int cy = itemHeight / 2;
        // A non-integer scheme throws NumberFormatException. A scheme of 50 gives 180 degrees, and
        // 33 gives 118.8, which truncates to 118.
        int angle = getAngle(Integer.parseInt(calendar.getScheme()));
        int radius = this.mRadius;
        RectF rectF = new RectF((float) (adjustedCx - radius), (float) (cy - radius), (float) (adjustedCx + radius), (float) (cy + radius));
        // The progress paint is shared across cells, so it is recolored on each draw: c6 for today
        // and c5 otherwise.
        if (calendar.isCurrentDay()) {
            Paint paint = this.mProgressPaint;
            CTX.Companion companion = CTX.companion;
            companion.getClass();
            paint.setColor(ContextCompat.getColor(CTX.Companion.getApplication(), R.color.c6));
        } else {
            Paint paint2 = this.mProgressPaint;
            CTX.Companion companion2 = CTX.companion;
            companion2.getClass();
            paint2.setColor(ContextCompat.getColor(CTX.Companion.getApplication(), R.color.c5));
        }
        // Starting at -90 degrees puts the arc's beginning at the top of the circle.
        canvas.drawArc(rectF, -90.0f, (float) angle, false, this.mProgressPaint);
        int radius2 = this.mRadius;
        // The remainder arc picks up at angle - 90 and sweeps 360 - angle. For example, 180 draws
        // from 90 degrees for 180 degrees.
        canvas.drawArc(new RectF((float) (adjustedCx - radius2), (float) (cy - radius2), (float) (adjustedCx + radius2), (float) (cy + radius2)), (float) (angle - 90), (float) (360 - angle), false, this.mNoneProgressPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The radius is increased by half the stroke so the filled circle reaches the ring's outer
        // edge.
        canvas.drawCircle((float) getAdjustedCx(x), (float) (this.mItemHeight / 2), (float) (this.mRadius + (this.progressStrokeWidth / 2)), this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used as is, because there is only one row to offset.
        float baseline = this.mTextBaseLine;
        int adjustedCx = getAdjustedCx(x);
        // The current-day paint takes priority, and days outside the displayed month use the
        // other-month paint.
        Paint paint = calendar.isCurrentDay() ? this.mCurDayTextPaint : calendar.isCurrentMonth() ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint;
        if (isRTL()) {
            canvas.save();
            // Mirroring around the text's center and baseline flips the glyphs without moving
            // them. The restore below undoes the flip.
            canvas.scale(-1.0f, 1.0f, (float) adjustedCx, baseline);
        }
        canvas.drawText(String.valueOf(calendar.getDay()), (float) adjustedCx, baseline, paint);
        if (isRTL()) {
            canvas.restore();
        }
    }

    @Override
    public void onPreviewHook() {
        // The selected paint is recolored to c4 here, so it is set before any selection is drawn.
        this.mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.c4));
        // The division is integer and happens first. For example, min(99, 120)/11 = 9, and 9 × 4 =
        // 36 px.
        this.mRadius = (Math.min(this.mItemWidth, this.mItemHeight) / 11) * 4;
    }
}
