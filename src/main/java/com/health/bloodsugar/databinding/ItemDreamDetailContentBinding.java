/*
 * Binds the item_dream_detail_content layout, a ConstraintLayout that must contain a tv_content
 * AppCompatTextView. The binding exposes only the root. bind confirms the text view exists and
 * otherwise throws a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemDreamDetailContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemDreamDetailContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the layout root's layout_* attributes are resolved against it, even
        // though attaching is deferred to addView. The single-argument inflate passes null, so
        // those attributes are ignored there.
        View root = inflater.inflate(R.layout.item_dream_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamDetailContentBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.tv_content;
            // Looked up solely as a presence check; the result is not stored.
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemDreamDetailContentBinding((ConstraintLayout) rootView);
        }
        // Reached only through break, with id set to tv_content, the sole id this method checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
