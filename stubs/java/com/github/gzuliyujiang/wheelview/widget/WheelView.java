// Stand-in for the AndroidPicker WheelView library (not served): a vertical wheel of items; dragging turns it and it settles on the
// item nearest the centre row.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE = 5;
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor, selectedTextColor;
    private int currentPosition;
    private float dragOffset, lastY;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        textColor = color(attrs, "wheel_itemTextColor", 0xFF999999);
        selectedTextColor = color(attrs, "wheel_itemTextColorSelected", 0xFF000000);
    }

    /** The library's colour attribute [name] of the layout, where the app declares it. */
    private int color(AttributeSet attrs, String name, int def) {
        int id = attrs == null ? 0 : getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) return def;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        int v = a.getColor(0, def);
        a.recycle();
        return v;
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        setSelectedPosition(currentPosition);
    }

    public void setSelectedPosition(int position) {
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public void selectPosition(int position) { setSelectedPosition(position); }

    public int getCurrentPosition() { return currentPosition; }

    private float itemHeight() { return getHeight() / (float) VISIBLE; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getFontSpacing() * 2.2f * VISIBLE);
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight(), cy = getHeight() / 2f, base = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = cy + (i - currentPosition) * ih + dragOffset;
            if (y < -ih || y > getHeight() + ih) continue;
            float near = Math.max(0f, 1f - Math.abs(y - cy) / (ih * VISIBLE / 2f));
            paint.setColor(Math.abs(y - cy) < ih / 2 ? selectedTextColor : textColor);
            paint.setAlpha((int) (80 + 175 * near));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + base, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float ih = itemHeight();
                setSelectedPosition(currentPosition - (ih > 0 ? Math.round(dragOffset / ih) : 0));
                return true;
        }
        return super.onTouchEvent(event);
    }
}
