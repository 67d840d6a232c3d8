/*
 * Binds the fragment_white_noise_mixes layout, holding a FrameLayout root, a LayoutEmptyBinding
 * built over llEmpty, and the RecyclerView rvMixes. Both inflate overloads end in bind. bind finds
 * llEmpty, wraps it, then finds rvMixes, and throws with the missing id's resource name if either
 * lookup returns null.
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

public final class FragmentWhiteNoiseMixesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the wrapper returned by LayoutEmptyBinding.bind, so callers go through it rather than
     * through a raw View.
     */
    @NonNull
    public final LayoutEmptyBinding llEmpty;

    @NonNull
    public final RecyclerView rvMixes;

    public FragmentWhiteNoiseMixesBinding(@NonNull FrameLayout rootView,
                                           @NonNull LayoutEmptyBinding llEmpty, @NonNull RecyclerView rvMixes) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvMixes = rvMixes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The short form passes no parent, so the root gets no container layout params and is not
     * attached.
     */
    @NonNull
    public static FragmentWhiteNoiseMixesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhiteNoiseMixesBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_noise_mixes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseMixesBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and falls through to the error path,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.llEmpty;
            View llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }
            LayoutEmptyBinding binding_llEmpty = LayoutEmptyBinding.bind(llEmpty);

            id = R.id.rvMixes;
            RecyclerView rvMixes = ViewBindings.findChildViewById(rootView, id);
            if (rvMixes == null) {
                break missingId;
            }

            // Reached only with both children present; the cast requires the inflated root to be a
            // FrameLayout.
            return new FragmentWhiteNoiseMixesBinding((FrameLayout) rootView, binding_llEmpty,
                    rvMixes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
