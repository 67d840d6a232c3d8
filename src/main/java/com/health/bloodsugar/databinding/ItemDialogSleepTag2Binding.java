/*
 * Binds the item_dialog_sleep_tag2 layout, whose whole tree is a single TextView. There are no
 * children to look up, and the root is the only view exposed.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemDialogSleepTag2Binding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemDialogSleepTag2Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSleepTag2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSleepTag2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_dialog_sleep_tag2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogSleepTag2Binding bind(@NonNull View rootView) {
        // This check runs even though the parameter is @NonNull, because the annotation is not
        // enforced at run time. The message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView view = (TextView) rootView;
        return new ItemDialogSleepTag2Binding(view);
    }
}
