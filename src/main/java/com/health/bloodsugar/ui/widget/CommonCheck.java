/*
 * An image-view checkbox whose look is built in code from styled attributes: a rounded outline for
 * the unchecked state, and a filled rounded rectangle with a tinted check icon for the checked
 * state. The two looks are combined in a StateListDrawable keyed on the selected state, so callers
 * check and uncheck it with setSelected. Only the two-argument constructor, and only when attrs is
 * non-null, builds this drawable; the other constructors leave the view without an image.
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

import com.health.bloodsugar.R;
import com.ui.basers.util.DisplayUtil;

public class CommonCheck extends AppCompatImageView {
    public CommonCheck(@NonNull Context context) {
        super(context);
    }

    public CommonCheck(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The indices read below are positions in styleableSet06: 0 is the selected fill, 1
            // the icon tint, 2 the corner radius, 3 the initial checked flag, 4 the stroke color
            // and 5 the stroke width.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.styleableSet06);
            int radius = typedArray.getDimensionPixelSize(2, DisplayUtil.dp2px(10.0F));
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            normalDrawable.setCornerRadius(radius);

            int strokeColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), com.healthapplines.healthsense.bloodsugarhub.R.color.c4));
            int strokeWidth = typedArray.getDimensionPixelSize(5, DisplayUtil.dp2px(2.0F));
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
                    // mutate() gives the icon its own state, so the tint applied next does not
                    // recolor other drawables loaded from the same resource.
                    Drawable wrappedIcon = DrawableCompat.wrap(raw.mutate());
                    DrawableCompat.setTint(wrappedIcon, iconTint);
                    checkIcon = wrappedIcon;
                }
            } catch (Exception e) {
                // If loading fails, checkIcon stays null and is passed as the second layer below.
                e.printStackTrace();
            }

            LayerDrawable selectedDrawable = new LayerDrawable(new Drawable[]{selectedBg, checkIcon});
            int padding = DisplayUtil.dp2px(5.0F);
            // Layer 1 is the check icon; insetting it 5dp on each side keeps the mark inside the
            // filled background.
            selectedDrawable.setLayerInset(1, padding, padding, padding, padding);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // A StateListDrawable uses the first entry that matches, and the empty state set
            // matches every state, so the selected entry must be added first or it would never
            // show.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);
            setImageDrawable(stateListDrawable);
            // Recycled only after the last read from typedArray.
            typedArray.recycle();
            // Applies the initial checked flag from index 3, which defaults to false.
            setSelected(checked);
        }
    }

    public CommonCheck(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
