/*
 * Image view that measures itself square and draws its drawable cropped to a circle. onMeasure
 * stores the smaller measured side in diameter, which onDraw uses for the circle. onDraw scales a
 * bitmap of the drawable to cover the view, draws the circle into an offscreen layer, then draws
 * the bitmap with SRC_IN so only pixels inside the circle remain.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    public Paint paint;
    public PorterDuffXfermode xfermode;
    public int diameter;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    //对图片进行缩放
    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() == null) return;

        // Non-bitmap drawables are rasterized first; a null result skips drawing.
        Bitmap src = getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) getDrawable()).getBitmap()
                : drawableToBitmap(getDrawable());
        if (src != null) {

            int viewWidth = getWidth();
            int viewHeight = getHeight();
            int bitmapWidth = src.getWidth();
            int bitmapHeight = src.getHeight();
            // The larger factor makes the bitmap cover both sides: a 100x400 bitmap in a 200x200
            // view scales by 2.0 to 200x800, drawn from the top-left, so the extra height is cut
            // off below.
            float factor = Math.max(viewWidth / (float) bitmapWidth, viewHeight / (float) bitmapHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(factor, factor);

            Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

            // The layer isolates the circle so SRC_IN keeps bitmap pixels only where the circle
            // was drawn, not where earlier canvas content is.
            int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            // The shared paint is reset so the next frame's circle draws normally.
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        }
    }

    /**
     * Falls back to the view size when the drawable reports no intrinsic size, returns null if
     * neither is positive, and restores the drawable's bounds afterwards.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(result));
        drawable.setBounds(oldBounds);
        return result;
    }

    //强制Image宽高相等
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        diameter = Math.min(width, height);
        setMeasuredDimension(diameter, diameter);
    }
}
