/*
 * A ShapeableImageView that crops its image to fill the padded view, like center crop, but places
 * the overflow according to alignMode. On every layout and frame change it switches to a MATRIX
 * scale type and rebuilds the image matrix. Drawables without an intrinsic size fall back to
 * FIT_XY.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class ImageViewCrop extends ShapeableImageView {

    public int alignMode = 0; // 0: Start, 1: Center, 2: End

    public ImageViewCrop(Context context) {
        super(context);
    }

    public ImageViewCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        // This runs before super.setFrame, so it still uses the old size; onLayout then recomputes
        // the matrix with the new bounds.
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }

    public final void updateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Drawables with no intrinsic size report non-positive dimensions, so the image is
        // stretched to the view instead of being scaled.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            if (getScaleType() != ScaleType.FIT_XY) {
                setScaleType(ScaleType.FIT_XY);
            }
            return;
        }

        // Always use MATRIX scale type for precise control
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }

        Matrix matrix = getImageMatrix();
        float scale;
        float dx = 0, dy = 0;

        // Calculate the scale needed to fill the view with the drawable (like center_crop)
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            // Scale based on height
            scale = (float) viewHeight / (float) drawableHeight;
            if (alignMode != 0) { // Center and End both center horizontally
                // In that example, alignMode 1 or 2 gives dx = (100 - 200) * 0.5 = -50, which
                // centres the image; mode 0 keeps the left edge.
                dx = (viewWidth - (drawableWidth * scale)) * 0.5f;
            }
        } else {
            // Scale based on width
            scale = (float) viewWidth / (float) drawableWidth;
            if (alignMode == 1) { // Center
                dy = (viewHeight - (drawableHeight * scale)) * 0.5f;
            } else if (alignMode == 2) { // End
                // End mode aligns the bottom edges, so the negative dy shifts the whole overflow
                // off the top.
                dy = viewHeight - (drawableHeight * scale);
            }
        }

        // setScale replaces the previous matrix contents, so offsets do not pile up across
        // layouts.
        matrix.setScale(scale, scale);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    /**
     * The new mode is not applied until the next layout or frame change.
     */
    public void setAlignMode(int mode) {
        this.alignMode = mode;
    }
}
