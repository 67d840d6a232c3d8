/*
 * Binds the record operation popup, a LinearLayout root holding collect, delete, export, feedback
 * and share rows, a collect icon and two divider views, to typed final fields. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up all eight children in a
 * fixed order and stores every one of them. If any lookup fails, bind throws with that view's
 * resource name, so a binding never exists with a null field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRecordOperatePopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCollect;

    @NonNull
    public final View line1;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayoutCompat llyCollect;

    @NonNull
    public final LinearLayoutCompat llyDelete;

    @NonNull
    public final LinearLayoutCompat llyExport;

    @NonNull
    public final LinearLayoutCompat llyFeedback;

    @NonNull
    public final LinearLayoutCompat llyShare;

    /**
     * Argument order must match the call in bind: root, icon, the two dividers, then the five rows
     * in collect, delete, export, feedback, share order; same-typed arguments can be swapped
     * without a compile error.
     */
    public LayoutRecordOperatePopBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull View view2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull LinearLayoutCompat linearLayoutCompat5) {
        this.rootView = linearLayout;
        this.ivCollect = appCompatImageView;
        this.line1 = view;
        this.line3 = view2;
        this.llyCollect = linearLayoutCompat;
        this.llyDelete = linearLayoutCompat2;
        this.llyExport = linearLayoutCompat3;
        this.llyFeedback = linearLayoutCompat4;
        this.llyShare = linearLayoutCompat5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRecordOperatePopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with a null parent and z false, so nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRecordOperatePopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflated view is added by hand only when z is true, and the returned binding always
        // wraps the layout root, never the parent; a true z with a null parent throws from
        // addView.
        View inflate = layoutInflater.inflate(R.layout.layout_record_operate_pop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRecordOperatePopBinding bind(@NonNull View view) {
        // i is updated before each lookup so the throw at the end reports the view that was
        // missing; if llyExport is absent, i is R.id.llyExport when the loop of checks falls
        // through.
        int i = R.id.ivCollect;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCollect);
        if (appCompatImageView != null) {
            // line1 and line3 use ID constants from another library's R class instead of the
            // app's; the lookup only needs a view in this layout to carry the same integer.
            i = sg.bigo.ads.R.id.line1;
            // Kept as a plain View with no cast, so any widget type carrying this ID is accepted,
            // unlike the typed lookups that throw ClassCastException on a mismatched type.
            View findChildViewById = ViewBindings.findChildViewById(view, sg.bigo.ads.R.id.line1);
            if (findChildViewById != null) {
                i = sg.bigo.ads.R.id.line3;
                View findChildViewById2 = ViewBindings.findChildViewById(view, sg.bigo.ads.R.id.line3);
                if (findChildViewById2 != null) {
                    i = R.id.llyCollect;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyCollect);
                    if (linearLayoutCompat != null) {
                        i = R.id.llyDelete;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyDelete);
                        if (linearLayoutCompat2 != null) {
                            i = R.id.llyExport;
                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyExport);
                            if (linearLayoutCompat3 != null) {
                                i = R.id.llyFeedback;
                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyFeedback);
                                if (linearLayoutCompat4 != null) {
                                    i = R.id.llyShare;
                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyShare);
                                    if (linearLayoutCompat5 != null) {
                                        // Reached only after all eight lookups succeed; the root
                                        // cast requires the view passed to bind to be a
                                        // LinearLayout.
                                        return new LayoutRecordOperatePopBinding((LinearLayout) view, appCompatImageView, findChildViewById, findChildViewById2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form, so the message ends in something
        // like ":id/llyShare".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
