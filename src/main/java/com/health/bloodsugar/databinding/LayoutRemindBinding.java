/*
 * Binds a reminder row layout, a ConstraintLayout root with a title container, an on/off switch, a
 * bold name text, a setting text and a thin title text, to typed final fields. bind looks up the
 * five children in a fixed order, keeps every one of them, and throws with the first missing
 * view's resource name. The inflate overloads inflate the layout without attaching it to the
 * parent, optionally add it to the parent, and then bind the layout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutRemindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final ThinTextView tvTitle;

    /**
     * Argument order must match bind: root, title container, switch, name, setting text, then
     * title. tvName and tvTitle take different text view subclasses, so swapping them fails to
     * compile, but other same-typed swaps would not.
     */
    public LayoutRemindBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull SwitchCompat switchCompat, @NonNull BoldTextView boldTextView, @NonNull TextView textView, @NonNull ThinTextView thinTextView) {
        this.rootView = constraintLayout;
        this.llTitle = linearLayout;
        this.switchView = switchCompat;
        this.tvName = boldTextView;
        this.tvSetting = textView;
        this.tvTitle = thinTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRemindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRemindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so inflate returns the layout root for bind; a true z with
        // a null parent throws from addView.
        View inflate = layoutInflater.inflate(R.layout.layout_remind, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRemindBinding bind(@NonNull View view) {
        // i follows the current lookup so the final exception names the missing view; if
        // switch_view is absent the message ends in ":id/switch_view".
        int i = R.id.ll_title;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
        if (linearLayout != null) {
            i = R.id.switch_view;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switch_view);
            if (switchCompat != null) {
                // The tv_name ID comes from another library's R class; the lookup only needs a
                // view in this layout with that integer, and the cast then needs it to be a
                // BoldTextView, otherwise ClassCastException is thrown instead of the missing-view
                // exception.
                i = com.tradplus.crosspro.R.id.tv_name;
                BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, com.tradplus.crosspro.R.id.tv_name);
                if (boldTextView != null) {
                    i = R.id.tv_setting;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setting);
                    if (textView != null) {
                        i = R.id.tv_title;
                        ThinTextView thinTextView = (ThinTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (thinTextView != null) {
                            // Built only after all five lookups succeed; the cast requires the
                            // bound view to be a ConstraintLayout.
                            return new LayoutRemindBinding((ConstraintLayout) view, linearLayout, switchCompat, boldTextView, textView, thinTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
