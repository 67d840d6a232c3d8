/*
 * Wraps the layout_check_switch layout, whose root is a LinearLayout. The root is exposed twice,
 * as rootView and as linRoot, both the same object. bind requires one child, view_cir, and throws
 * a NullPointerException naming it if absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutCheckSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout linRoot;
    @NonNull
    public final View viewCir;

    public LayoutCheckSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot, @NonNull View viewCir) {
        this.rootView = rootView;
        this.linRoot = linRoot;
        this.viewCir = viewCir;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below, only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_check_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckSwitchBinding bind(@NonNull View rootView) {
        // Casting the root up front means a root of another type fails with ClassCastException
        // before any child lookup.
        LinearLayout linRoot = (LinearLayout) rootView;
        int id = R.id.view_cir;
        // view_cir is kept as a plain View, so any view type under that ID satisfies bind.
        View viewCir = ViewBindings.findChildViewById(rootView, R.id.view_cir);
        if (viewCir != null) {
            return new LayoutCheckSwitchBinding((LinearLayout) rootView, linRoot, viewCir);
        }
        // Only view_cir can be missing here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
