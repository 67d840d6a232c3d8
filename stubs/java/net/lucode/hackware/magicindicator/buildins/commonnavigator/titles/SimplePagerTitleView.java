// Stand-in for the MagicIndicator library (not served): a text title drawn in the normal or the selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mNormalColor, mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        // The library also ellipsizes text too long to fit; this stub does not.
        setSingleLine();
    }

    public int getNormalColor() { return mNormalColor; }

    public void setNormalColor(int normalColor) { mNormalColor = normalColor; }

    public int getSelectedColor() { return mSelectedColor; }

    public void setSelectedColor(int selectedColor) { mSelectedColor = selectedColor; }

    @Override public void onSelected(int index, int totalCount) { setTextColor(mSelectedColor); }

    @Override public void onDeselected(int index, int totalCount) { setTextColor(mNormalColor); }

    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {}

    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {}
}
