/*
 * Binds the fragment_white_noise_all layout, a FrameLayout root holding the llEmpty view and the
 * RecyclerView rvAll. inflate builds the view tree and delegates to bind. bind looks up both
 * children, wraps llEmpty in its own LayoutEmptyBinding, and returns the three references or
 * throws naming the first missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentWhiteNoiseAllBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A nested binding made by LayoutEmptyBinding.bind from the llEmpty view, rather than the raw
     * view itself.
     */
    @NonNull
    public final LayoutEmptyBinding llEmpty;

    @NonNull
    public final RecyclerView rvAll;

    public FragmentWhiteNoiseAllBinding(@NonNull FrameLayout rootView,
                                         @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView rvAll) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvAll = rvAll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params while attach stays false in the inflater. The manual addView
     * then needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FragmentWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_noise_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llEmpty;
            View llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            // The wrapping happens before rvAll is checked, so a nested binding may be built even
            // when bind then throws for a missing rvAll.
            LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

            id = R.id.rvAll;
            RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
            if (rvAll == null) {
                break missingId;
            }

            return new FragmentWhiteNoiseAllBinding((FrameLayout) rootView, binding_llEmpty, rvAll);
        }
        // id holds whichever of llEmpty or rvAll failed its lookup, for example R.id.rvAll when
        // only the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
