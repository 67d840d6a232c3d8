/*
 * A checkbox drawn as an image view, the same as CommonCheck, but it reads styleableSet05 and
 * converts dp with ConvertUtils. For the unchecked state it builds a stroked rounded rectangle.
 * For the checked state it layers a tinted check icon over a filled rounded rectangle. A
 * StateListDrawable picks between the two from View selection, so setSelected toggles the look.
 * Only the two-argument constructor with non-null attrs sets the image.
 */
package com.health.bloodsugar.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.health.bloodsugar.R;

public class CustomCheckDotView extends AppCompatImageView {
    public CustomCheckDotView(@NonNull Context context) {
        super(context);
    }

    public CustomCheckDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attribute indices in styleableSet05: 0 selected fill, 1 icon tint, 2 corner radius,
            // 3 initial checked, 4 stroke color, 5 stroke width.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.styleableSet05);
            int radius = typedArray.getDimensionPixelSize(2, ConvertUtils.dp2px(10.0F));
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            // Both backgrounds share this radius, so the outline and the fill have matching
            // corners when the state flips.
            normalDrawable.setCornerRadius(radius);

            int strokeColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), com.healthapplines.healthsense.bloodsugarhub.R.color.c4));
            int strokeWidth = typedArray.getDimensionPixelSize(5, ConvertUtils.dp2px(2.0F));
            boolean checked = typedArray.getBoolean(3, false);
            normalDrawable.setStroke(strokeWidth, strokeColor);

            GradientDrawable selectedBg = new GradientDrawable();
            selectedBg.setShape(GradientDrawable.RECTANGLE);
            selectedBg.setCornerRadius(radius);
            selectedBg.setColor(typedArray.getColor(0, ContextCompat.getColor(getContext(), com.healthapplines.healthsense.bloodsugarhub.R.color.c5)));

            int iconTint = typedArray.getColor(1, ContextCompat.getColor(getContext(), sg.bigo.ads.R.color.white));
            Drawable checkIcon = null;
            try {
                Drawable raw = AppCompatResources.getDrawable(
                        getContext(), com.healthapplines.healthsense.bloodsugarhub.R.drawable.svg_correct
                );
                if (raw != null) {
                    // The icon is mutated before tinting so the tint stays local to this view and
                    // does not reach drawables loaded from the same resource elsewhere.
                    Drawable wrappedIcon = DrawableCompat.wrap(raw.mutate());
                    DrawableCompat.setTint(wrappedIcon, iconTint);
                    checkIcon = wrappedIcon;
                }
            } catch (Exception e) {
                // On failure checkIcon remains null and is still placed as layer 1.
                e.printStackTrace();
            }

            LayerDrawable selectedDrawable = new LayerDrawable(new Drawable[]{selectedBg, checkIcon});
            int padding = ConvertUtils.dp2px(5.0F);
            // Insets layer 1, the icon, by 5dp on every side so it sits inside the filled square.
            selectedDrawable.setLayerInset(1, padding, padding, padding, padding);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The selected entry is added before the empty state set, because that empty set
            // matches any state and would otherwise always win.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);
            setImageDrawable(stateListDrawable);
            typedArray.recycle();
            // Set after the image so the initial checked flag immediately picks the selected or
            // normal drawable.
            setSelected(checked);
        }
    }

    public CustomCheckDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
