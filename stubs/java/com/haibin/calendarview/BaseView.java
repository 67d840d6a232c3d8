// Stand-in for the Haibin CalendarView library (not served): a grid of day cells with the paints and sizes the drawing hooks use.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    CalendarView mCalendarView;
    final List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(), mOtherMonthTextPaint = textPaint(), mCurDayTextPaint = textPaint(),
            mSchemeTextPaint = textPaint(), mSelectTextPaint = textPaint();
    protected Paint mSchemePaint = fillPaint(), mSelectedPaint = fillPaint();
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
        mDelegate.dayTextSize = CalendarUtil.dipToPx(context, 16);
        mDelegate.calendarHeight = CalendarUtil.dipToPx(context, 56);
        setup(mDelegate);
    }

    private static Paint textPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    void setup(CalendarViewDelegate delegate) {
        mDelegate = delegate;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint};
        int[] colors = {delegate.curMonthTextColor, delegate.otherMonthTextColor, delegate.curDayTextColor,
                delegate.schemeTextColor, delegate.selectedTextColor};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextSize(delegate.dayTextSize);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setColor(delegate.schemeThemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mItemHeight = delegate.calendarHeight;
        requestLayout();
    }

    void setItems(List<Calendar> items) {
        mItems.clear();
        for (Calendar c : items) {
            Calendar s = mDelegate.schemes.get(c.toString());
            c.setScheme(s != null ? s.getScheme() : null);
            c.setSchemeColor(s != null ? s.getSchemeColor() : 0);
            c.setCurrentDay(c.equals(mDelegate.today));
            mItems.add(c);
        }
        requestLayout();
        invalidate();
    }

    protected boolean isInRange(Calendar calendar) { return mDelegate.inRange(calendar); }

    /** No day is blocked from selection here. */
    protected boolean onCalendarIntercept(Calendar calendar) { return false; }

    public void onPreviewHook() {}

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, (mItems.size() + 6) / 7);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * mDelegate.calendarHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = mDelegate.calendarHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            drawCell(canvas, c, (i % 7) * mItemWidth, (i / 7) * mItemHeight, c.hasScheme(), mDelegate.isSelected(c));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mCalendarView != null) {
            int col = (int) (downX / mItemWidth), row = (int) (downY / mItemHeight), i = row * 7 + col;
            if (col < 7 && i < mItems.size()) mCalendarView.onDayClick(mItems.get(i));
        }
        return true;
    }
}
