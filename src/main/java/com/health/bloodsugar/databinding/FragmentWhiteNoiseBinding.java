/*
 * Binds the fragment_white_noise layout, a LinearLayout root with a MagicIndicator and a
 * ViewPager2, exposing all three as final fields. The inflate overloads create the view tree and
 * pass its root to bind. bind checks topBar and then vpNoise, and either returns the binding or
 * throws a NullPointerException naming the first id not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWhiteNoiseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MagicIndicator topBar;

    @NonNull
    public final ViewPager2 vpNoise;

    public FragmentWhiteNoiseBinding(@NonNull LinearLayout rootView,
                                      @NonNull MagicIndicator topBar, @NonNull ViewPager2 vpNoise) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.vpNoise = vpNoise;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false gives the root layout params derived from parent.
     * Attaching is left to addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the labelled block can report the id that
        // caused the break.
        int id;
        missingId: {
            id = R.id.topBar;
            MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.vpNoise;
            ViewPager2 vpNoise = ViewBindings.findChildViewById(rootView, id);
            if (vpNoise == null) {
                break missingId;
            }

            // Cast to LinearLayout; a root of any other type throws ClassCastException here, after
            // both children were found.
            return new FragmentWhiteNoiseBinding((LinearLayout) rootView, topBar, vpNoise);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
