// Stand-in for the MPAndroidChart library (not served): a line through its entries, scaled to the view, with the marker shown at the touched point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    private final List<Entry> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerView marker;
    private Entry picked;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4E92FF);
    }

    public void setData(List<? extends Entry> data) {
        entries.clear();
        entries.addAll(data);
        picked = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    private float minX, spanX, minY, spanY;

    private void bounds() {
        float x0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y0 = Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (Entry e : entries) {
            x0 = Math.min(x0, e.getX());
            x1 = Math.max(x1, e.getX());
            y0 = Math.min(y0, e.getY());
            y1 = Math.max(y1, e.getY());
        }
        minX = x0;
        spanX = Math.max(x1 - x0, 1e-6f);
        minY = y0;
        spanY = Math.max(y1 - y0, 1e-6f);
    }

    private float px(Entry e) { return getPaddingLeft() + (e.getX() - minX) / spanX * (getWidth() - getPaddingLeft() - getPaddingRight()); }

    private float py(Entry e) { return getHeight() - getPaddingBottom() - (e.getY() - minY) / spanY * (getHeight() - getPaddingTop() - getPaddingBottom()); }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the line and the marker are drawn here; MPAndroidChart also draws axes, grid lines,
        // a legend and a description by default.
        if (entries.isEmpty()) return;
        bounds();
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) path.moveTo(px(e), py(e));
            else path.lineTo(px(e), py(e));
        }
        canvas.drawPath(path, paint);
        if (marker != null && picked != null) marker.draw(canvas, px(picked), py(picked));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a marker the touch is not handled and nothing is highlighted, while
        // MPAndroidChart highlights the touched value on its own.
        if (entries.isEmpty() || marker == null) return super.onTouchEvent(event);
        bounds();
        Entry best = entries.get(0);
        for (Entry e : entries) if (Math.abs(px(e) - event.getX()) < Math.abs(px(best) - event.getX())) best = e;
        picked = best;
        marker.refreshContent(best, new Highlight(best.getX(), best.getY()));
        invalidate();
        return true;
    }
}
