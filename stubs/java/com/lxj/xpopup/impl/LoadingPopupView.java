// Stand-in for the XPopup library (not served): a loading popup, a spinner over an optional title, or the given layout
// whose TextView tv_title shows the title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * On the first show it inflates the given layout and finds tv_title by name, or, for layout 0,
 * builds a dark rounded box with a spinner or horizontal bar over the title; the setters refresh
 * only the title, which is hidden while null or empty.
 */
public class LoadingPopupView extends BasePopupView {
    public enum Style { Spinner, ProgressBar }

    public CharSequence title;
    public Style style = Style.Spinner;
    private final int layoutId;
    private TextView titleView;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        layoutId = bindLayoutId;
    }

    @Override
    protected void onCreate() {
        Context ctx = getContext();
        if (layoutId != 0) {
            LayoutInflater.from(ctx).inflate(layoutId, this, true);
            titleView = findViewById(getResources().getIdentifier("tv_title", "id", ctx.getPackageName()));
        } else {
            float dp = getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(ctx);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * dp);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(12 * dp);
            box.setBackground(bg);
            ProgressBar progress = new ProgressBar(ctx, null, style == Style.Spinner
                    ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal);
            progress.setIndeterminate(true);
            box.addView(progress, (int) (40 * dp), style == Style.Spinner ? (int) (40 * dp) : LayoutParams.WRAP_CONTENT);
            titleView = new TextView(ctx);
            titleView.setTextColor(0xFFFFFFFF);
            titleView.setPadding(0, (int) (12 * dp), 0, 0);
            box.addView(titleView);
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setup();
    }

    /** Shows the current title; the style is taken when the popup is first shown. */
    public void setup() {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        setup();
        return this;
    }
}
