/*
 * Binds the notify_news_hot_normal_31 layout, a LinearLayout root that must hold five children:
 * iv_avatar, iv_image and iv_media as ImageViews, and tv_comment_count and tv_title as TextViews.
 * Both inflate overloads hand the new view to bind, which verifies the children in that order.
 * Only the root is kept in rootView and exposed through getRoot.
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

public final class NotifyNewsHotNormal31Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Public and unchecked, so wrapping a LinearLayout here bypasses the five lookups in bind.
     */
    public NotifyNewsHotNormal31Binding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates detached; without a parent, the root's layout_ attributes from the XML are
        // dropped.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notify_news_hot_normal_31, viewGroup, false);
        // Passing true for z requires a non-null viewGroup, because addView is called on it
        // directly; the inflate call above never attaches on its own.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormal31Binding bind(@androidx.annotation.NonNull View view) {
        // Each check first stores its id in i, so a failure at iv_media, for example, throws with
        // iv_media's resource name rather than iv_avatar's.
        int i = R.id.iv_avatar;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar)) != null) {
            i = R.id.iv_image;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_image)) != null) {
                i = R.id.iv_media;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_media)) != null) {
                    i = R.id.tv_comment_count;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_count)) != null) {
                        i = R.id.tv_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                            // Reached only when all five lookups returned non-null; the cast still
                            // throws ClassCastException if the root is another view type.
                            return new NotifyNewsHotNormal31Binding((LinearLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
