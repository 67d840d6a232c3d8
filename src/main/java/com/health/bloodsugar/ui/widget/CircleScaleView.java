/*
 * Draws a ring of three consecutive colored arcs, clockwise from twelve o'clock, each sweeping its
 * ratio times 360 degrees. Colors, stroke width and default size come from XML attributes in the
 * constructor; the ratios are public fields set from outside. onMeasure stores width and height,
 * which onDraw uses to inset the arc bounds by half the stroke.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.health.bloodsugar.R;

public class CircleScaleView extends View {
    public float strokeWidth;
    public float firstRatio;
    public float secondRatio;
    public float thirdRatio;
    public Paint paint;
    public RectF arcBounds;
    public float sweepAngle;
    public int width, height;

    public int firstColor;
    public int secondColor;
    public int thirdColor;

    public int defaultSize;

    /**
     * Setters only store the color; the view shows it on its next draw.
     */
    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
    }


    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }


    public void setThirdlyColor(int thirdColor) {
        this.thirdColor = thirdColor;
    }


    public CircleScaleView(Context context) {
        this(context, null);
    }


    public CircleScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CircleScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView, defStyleAttr, 0);
        int count = ta.getIndexCount();
        // Only attributes that have a value are visited, so an absent one leaves its field at 0
        // instead of the fallback written below.
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            // Cases are positions in the CircleScaleView styleable array, so they follow the order
            // its attributes are declared in.
            switch (attr) {
                case 0://圆弧默认宽度20dp
                    // Fallback converts 20dp to pixels with rounding, e.g. density 3 gives 60.5,
                    // truncated to 60.
                    strokeWidth = ta.getDimensionPixelSize(attr, (int) (context.getResources().getDisplayMetrics().density * 20.0F + 0.5F));
                    break;
                case 1://第一部分进度颜色
                    firstColor = ta.getColor(attr, Color.parseColor("#00B486"));
                    break;
                case 2://默认大小20dp
                    defaultSize = ta.getDimensionPixelSize(attr, (int) (context.getResources().getDisplayMetrics().density * 20.0F + 0.5F));
                    break;
                case 3://第二部分进度颜色
                    secondColor = ta.getColor(attr, Color.parseColor("#C7673E"));
                    break;
                case 4://第三部分进度颜色
                    thirdColor = ta.getColor(attr, Color.parseColor("#3775BC"));
                    break;
            }
        }
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setStyle(Paint.Style.STROKE);//空心圆弧
    }


    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);//设置圆弧宽度
        // Insetting by half the stroke keeps it inside the view: width 200 and stroke 20 give a
        // rect from 10 to 190.
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        // Ratios 0.5, 0.3 and 0.2 give sweeps 180, 108 and 72 starting at -90, 90 and 198; a sum
        // below 1 leaves a gap before twelve o'clock.
        sweepAngle = firstRatio * 360;//第一部分进度占圆弧总进度的百分比
        paint.setColor(firstColor);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
        float currentAngle = -90 + sweepAngle;

        sweepAngle = secondRatio * 360;//第二部分进度占圆弧总进度的百分比
        paint.setColor(secondColor);
        canvas.drawArc(arcBounds, currentAngle, sweepAngle, false, paint);
        currentAngle += sweepAngle;

        sweepAngle = thirdRatio * 360;//第三部分进度占圆弧总进度的百分比
        paint.setColor(thirdColor);
        canvas.drawArc(arcBounds, currentAngle, sweepAngle, false, paint);
    }

    //设置大小
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED spec matches no case, so width keeps its previous value, 0 on first
        // measure; AT_MOST uses twice defaultSize without checking the spec size.
        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                width = defaultSize * 2;
                break;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                height = defaultSize * 2;
                break;
        }

        setMeasuredDimension(width, height);
    }
}
