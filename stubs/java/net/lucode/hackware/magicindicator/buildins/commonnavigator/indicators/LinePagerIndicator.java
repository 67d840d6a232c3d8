// Stand-in for the MagicIndicator library (not served): a rounded line under (or, when tall, behind) the selected title that slides as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private float mLineHeight, mRoundRadius, mYOffset;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public float getLineHeight() { return mLineHeight; }

    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; invalidate(); }

    public float getRoundRadius() { return mRoundRadius; }

    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; invalidate(); }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; invalidate(); }

    public void setColors(Integer... colors) { mColors = Arrays.asList(colors); invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty()) return;
        // Positions past the last title clamp to it here, where the library imagines a further
        // title beyond the end.
        int last = mPositions.size() - 1, cur = Math.min(mPosition, last), next = Math.min(cur + 1, last);
        PositionData a = mPositions.get(cur), b = mPositions.get(next);
        if (!mColors.isEmpty()) {
            int n = mColors.size();
            mPaint.setColor(ArgbEvaluatorHolder.eval(mOffset, mColors.get(cur % n), mColors.get(next % n)));
        }
        mRect.set(a.mLeft + (b.mLeft - a.mLeft) * mOffset, getHeight() - mLineHeight - mYOffset,
                a.mRight + (b.mRight - a.mRight) * mOffset, getHeight() - mYOffset);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's indicator ignores page selection; this one jumps to the page and drops the
        // scroll offset.
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
