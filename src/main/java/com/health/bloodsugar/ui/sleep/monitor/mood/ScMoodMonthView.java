/*
 * Renders a mood calendar month: each day cell shows an emoji bitmap centered above its day
 * number, and the selected day gets a rounded filled background. The constructor sets up paints,
 * 30dp placeholder bitmaps and 7dp corner radii. onPreviewHook turns the cell size into paddings
 * and a text baseline, which onDrawText and onDrawBitmap then use. Emojis come from
 * RecordMoodMonthView's soft-reference cache, keyed by the day's scheme string.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.MonthView;
import com.healthapplines.healthsense.bloodsugarhub.R;

import java.lang.ref.SoftReference;

@Keep
public class ScMoodMonthView extends MonthView {
    private Paint mProgressPaint = new Paint();
    private Paint mSelectProgressPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    private int progressStrokeWidth = 0;

    int emojiSize = 0;
    int paddingH = 0;
    int paddingMid = 0;
    int paddingV = 0;

    private Rect textBounds = new Rect();

    public ScMoodMonthView(Context context) {
        super(context);
        progressStrokeWidth = CalendarUtil.dipToPx(context, 4);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(progressStrokeWidth);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.t3));

        mSelectProgressPaint.setAntiAlias(true);
        mSelectProgressPaint.setStyle(Paint.Style.STROKE);
        mSelectProgressPaint.setStrokeWidth(progressStrokeWidth);
        mSelectProgressPaint.setColor(ContextCompat.getColor(context, R.color.c5));

        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        mNoneProgressPaint.setStrokeWidth(progressStrokeWidth);
        mNoneProgressPaint.setColor(ContextCompat.getColor(context, R.color.c3));

        emojiSize = CalendarUtil.dipToPx(context, 30);
        paddingMid = CalendarUtil.dipToPx(context, 2);
        // Measures a two-digit number with the current-day paint as it is at construction; its
        // height drives the vertical layout in onPreviewHook.
        mCurDayTextPaint.getTextBounds("30", 0, 2, textBounds);
        // Both placeholders are 30dp squares, the same as emojiSize, so the centering paddings fit
        // them exactly.
        nullBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_emoji_null),
                CalendarUtil.dipToPx(context, 30), CalendarUtil.dipToPx(context, 30), true);
        unUseBitmap = getShapeBitmap(context, R.drawable.bg_radius30_c3, CalendarUtil.dipToPx(context, 30));
        float r = CalendarUtil.dipToPx(context, 7);
        corners = new float[]{r, r, r, r, r, r, r, r};

        selectBgPaint.setColor(ContextCompat.getColor(context, R.color.c4));
        selectBgPaint.setStyle(Paint.Style.FILL);
    }

    private int getAdjustedCx(int x) {
        return x + mItemWidth / 2;
    }

    private Bitmap unUseBitmap;
    private Bitmap nullBitmap;
    private Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rasterizes a drawable into a new size-by-size ARGB bitmap by stretching its bounds over the
     * whole canvas.
     */
    public static Bitmap getShapeBitmap(Context context, @DrawableRes int id, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private boolean isRTL() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    Path rectPath = new Path();

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /**
     * The scheme string picks the bitmap: empty or null gives the unused placeholder. Otherwise
     * the cached bitmap is used only if its reference is present, not cleared and not recycled;
     * failing that, the null-emoji placeholder is drawn.
     */
    public void onDrawBitmap(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int left = x + paddingH;
        int top = y + paddingV;
        Bitmap bitmap = null;
        String scheme = calendar.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            bitmap = unUseBitmap;
        } else {
            SoftReference<Bitmap> bitmapSoftReference = RecordMoodMonthView.bitmapCache.get(scheme);
            if (bitmapSoftReference != null && bitmapSoftReference.get() != null && !bitmapSoftReference.get().isRecycled()) {
                bitmap = bitmapSoftReference.get();
            } else {
                bitmap = nullBitmap;
            }
        }
        canvas.drawBitmap(bitmap, left, top, imagePaint);
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so this paint
     * exists when the constructor sets its color and style.
     */
    private Paint selectBgPaint = new Paint();
    float[] corners;

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills the whole cell, from (x, y) to one item width and height further, with the 7dp
        // rounded rectangle.
        RectF rectF = new RectF(x, y, x + mItemWidth, y + mItemHeight);
        rectPath.reset();
        rectPath.addRoundRect(rectF, corners, Path.Direction.CW);
        canvas.drawPath(rectPath, selectBgPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float cy = y + mTextBaseLine;
        int cx = getAdjustedCx(x);
        onDrawBitmap(canvas, calendar, x, y, false);
        // The bitmap is already drawn, so in RTL only the number is flipped horizontally about the
        // text anchor, and the canvas is restored right after.
        if (isRTL()) {
            canvas.save();
            canvas.scale(-1, 1, cx, cy);
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else {
            // Unselected: the current day always uses the current-day paint; other days use the
            // scheme paint if they have a scheme, otherwise the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    hasScheme ? (calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint) :
                            calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
        if (isRTL()) {
            canvas.restore();
        }
    }

    @Override
    public void onPreviewHook() {
        // Example: a 150x180 px cell, emoji 90, gap 6 and text height 30 give paddingH 30 and
        // paddingV (180-90-6-30)/2 = 27.
        paddingH = (mItemWidth - emojiSize) / 2;
        paddingV = (mItemHeight - emojiSize - paddingMid - textBounds.height()) / 2;
        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.t1));
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.t1));
        Paint.FontMetrics fontMetrics = mCurMonthTextPaint.getFontMetrics();
        // Integer division happens before the float conversion, so a 31 px text height gives 15,
        // not 15.5.
        float startRegionH = textBounds.height() / 2;
        int startH = paddingV + emojiSize + paddingMid;
        float baseLine = startH + startRegionH - fontMetrics.descent;
        // Continuing the example, text starts at 27+90+6 = 123; the baseline is 123+15 minus
        // descent plus half the font height, added to the cell's y.
        mTextBaseLine = baseLine + (fontMetrics.bottom - fontMetrics.top) / 2;
    }

}
