/*
 * Wraps the item_dialog_sleep_tag layout, which consists of one TextView and nothing else. inflate
 * builds it and bind casts it, so rootView is both the root and the only view a caller gets.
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

public final class ItemDialogSleepTagBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemDialogSleepTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogSleepTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards lets parent supply layout params
        // without the inflater attaching the view itself.
        View root = inflater.inflate(R.layout.item_dialog_sleep_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogSleepTagBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null, and the binding would hold a null
        // root instead of failing early.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;
        return new ItemDialogSleepTagBinding(view);
    }
}
