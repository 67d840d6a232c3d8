/*
 * Binds item_drink_count_info, a LinearLayout holding a BoldTextView tv_capacity and two
 * ThinTextView views, tv_num and tv_time. bind casts the root first, then checks the three text
 * views in order. The binding holds only the root.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemDrinkCountInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemDrinkCountInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrinkCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrinkCountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException at addView, so pass
        // a parent whenever attaching.
        View root = inflater.inflate(R.layout.item_drink_count_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrinkCountInfoBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException even if children are also missing. In most other bind methods in
            // this package, the root is cast later.
            LinearLayout view = (LinearLayout) rootView;
            id = R.id.tv_capacity;
            BoldTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_num;
            // tv_num and tv_time must be ThinTextView instances. The inferred generic type makes a
            // view of a different class under either id throw ClassCastException instead of
            // reaching the null check.
            ThinTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemDrinkCountInfoBinding(view);
        }
        // Only a missing child reaches here. For example, with tv_capacity found and tv_num
        // absent, id is R.id.tv_num and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
