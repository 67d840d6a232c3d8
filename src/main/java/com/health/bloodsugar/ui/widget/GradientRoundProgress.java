/*
 * A circular progress view that draws a full background ring, then a gradient arc whose sweep
 * follows progress out of max, and optionally a label with a percentage in the middle. Styling
 * comes from styleableSet10 in the constructor; only progress and max change later. setProgress
 * and setMax validate their input under the object lock, and setProgress schedules a redraw
 * through postInvalidate, so it may be called off the UI thread. One Paint field is reused for
 * every shape and text in onDraw, so each step resets the paint settings it depends on.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.health.bloodsugar.R;

public class GradientRoundProgress extends View {
    public int progress;   // 当前进度
    public final Paint paint = new Paint();
    public final int ringColor;
    public float ringWidth;
    public final int progressColor;
    public float progressWidth;
    public final String text;
    public final int textColor;
    public final float textSize;
    public final float percentTextSize;
    // 最大进度
    public int max;
    public final int startAngle;
    public final boolean showText;
    public final boolean forceNoBoldPercent;
    public final int gradientStartColor;
    public final int gradientMiddleColor;
    public final int gradientEndColor;

    public GradientRoundProgress(Context context) {
        this(context, null);
    }

    public GradientRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientRoundProgress(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.styleableSet10);
        // 属性
        this.ringColor = mTypedArray.getColor(6, Color.RED);// 圆环的颜色
        // Defaults are in pixels: 5 px ring, 11 px label text and 14 px percent text when the
        // attribute is absent.
        this.ringWidth = mTypedArray.getDimension(7, 5);// 圆环的宽度
        this.progressColor = mTypedArray.getColor(4,
                Color.GREEN);// 当前进度的颜色
        this.progressWidth = mTypedArray.getDimension(5,
                this.ringWidth);// 当前进度的宽度
        this.text = mTypedArray.getString(11);// 中间的进度展示文字
        this.textColor = mTypedArray.getColor(12,
                Color.GREEN);// 文字的颜色
        this.textSize = mTypedArray.getDimension(14, 11);// 文字的大小
        this.percentTextSize = mTypedArray.getDimension(3,
                14);// 百分比文字的大小
        this.max = mTypedArray.getInteger(1, 100);// 最大进度
        // Degrees to rotate the canvas before drawing the arc; Android rotates clockwise, so the
        // default 90 starts the arc at the bottom instead of the right.
        this.startAngle = mTypedArray.getInt(9, 90);
        this.showText = mTypedArray.getBoolean(13, true);// 是否显示中间的进度
        this.forceNoBoldPercent = mTypedArray.getBoolean(15, false);
        this.gradientStartColor = mTypedArray.getColor(10,
                Color.GREEN);
        this.gradientMiddleColor = mTypedArray.getColor(2,
                Color.GREEN);
        this.gradientEndColor = mTypedArray.getColor(0,
                Color.GREEN);
        float widthPercent = mTypedArray.getFloat(8, 0f);
        mTypedArray.recycle();
        // A positive width fraction overrides both widths with a share of the full screen width,
        // for example 0.02 on a 1080 px wide screen gives 21.6 px.
        if(widthPercent>0){
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            float pxWidth =  metrics.widthPixels;

            this.progressWidth = this.ringWidth = widthPercent* pxWidth;// 圆环与进度的宽度
        }
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized int getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The stroke is centred on the path, so the radius is pulled in by half the ring width to
        // keep the ring inside the view; both centre coordinates come from the width.
        int radius = (int) (centre - ringWidth / 2.0f); // 圆环的半径
        paint.setStrokeWidth(ringWidth); // 设置圆环的宽度
        paint.setColor(ringColor); // 设置圆环的颜色
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //设置空心
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        /*
         * 画进度圆弧
         */
        canvas.save();
        canvas.rotate(startAngle, centre, centre);//旋转画布
        paint.setStrokeCap(Paint.Cap.ROUND);  //注意：此处为圆形，不要漏了
        paint.setStrokeWidth(progressWidth); // 设置进度的宽度
        paint.setColor(progressColor);
        RectF oval = new RectF(centre - radius, centre
                - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限
        // Integer math; progress 25 of max 100 gives 25 * 360 / 100 = 90 degrees. A max of 0 draws
        // no arc.
        int sweep = max == 0 ? 0 : progress * 360 / max;
        // With null positions the three colors are spread evenly around the circle, and because
        // the canvas is rotated, the gradient begins where the arc begins.
        paint.setShader(new SweepGradient(centre, centre, new int[]{gradientStartColor, gradientMiddleColor, gradientEndColor}, null));
        canvas.drawArc(oval, 0.0f, sweep, false, paint);  //根据进度画圆弧

        // The shader is cleared so the ring and text drawn on the next pass use plain colors from
        // the shared paint.
        paint.setShader(null);
        canvas.rotate(-startAngle, centre, centre);  //再旋转回来
        canvas.restore();

        /*
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Example: progress 37 of max 80 gives 0.4625 * 100 = 46.25, truncated to 46.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        if (showText && text != null && !"".equals(text) && percent >= 0) {
            paint.setTypeface(Typeface.DEFAULT); //设置字体
            float text_width = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // The label baseline sits textSize + 5 px below the centre, and the percent baseline
            // is at the centre, so the percent appears above the label.
            canvas.drawText(text, centre - text_width / 2, textSize + centre + 5, paint); //      画出文字

            paint.setTextSize(percentTextSize);
            // Bold unless forceNoBoldPercent; the typeface is reset to DEFAULT before the label on
            // every draw, so bold does not carry over.
            if (!forceNoBoldPercent) {
                paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
            }
            float text_heightNum = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(percent + "%", centre - text_heightNum / 2, centre, paint); //      画出进度百分比
        }
    }

    /**
     * Rejects negative values, but it does not clamp the current progress or redraw; the new max
     * shows on the next draw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        // Negative progress throws, and values above max are clamped, for example 150 with max 100
        // stores 100.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }
}
