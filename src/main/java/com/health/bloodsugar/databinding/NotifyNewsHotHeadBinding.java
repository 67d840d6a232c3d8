/*
 * Turns the notify_news_hot_head layout into a binding object whose only field is the root
 * LinearLayout. Both inflate overloads lead to bind, which checks that iv_image, tv_comment_count
 * and tv_title exist below the root before wrapping it. As a result, any binding returned by
 * inflate or bind comes from a view that had all three children.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyNewsHotHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Being public, the constructor skips bind's checks and accepts any LinearLayout.
     */
    public NotifyNewsHotHeadBinding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's XML
        // layout attributes are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater only uses the parent to build the root's layout
        // params. Attaching happens next when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.notify_news_hot_head, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotHeadBinding bind(@androidx.annotation.NonNull View view) {
        // i tracks the id under test, so the exception names the first missing child. If iv_image
        // is found but tv_comment_count is not, i is R.id.tv_comment_count when the throw runs.
        int i = R.id.iv_image;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_image)) != null) {
            i = R.id.tv_comment_count;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_count)) != null) {
                i = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                    // The cast fails with ClassCastException when the root is not a LinearLayout,
                    // but it is reached only once all three children were found.
                    return new NotifyNewsHotHeadBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
