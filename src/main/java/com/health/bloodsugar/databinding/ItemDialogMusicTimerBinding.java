/*
 * Binds the item_dialog_music_timer layout, a LinearLayout row holding an ivCb image and a tvTitle
 * text. Callers reach the three views through final fields set once in the constructor. inflate
 * creates the tree and delegates to bind, which looks up the two children, reuses the root as
 * llClick, and throws if a child is absent.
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

public final class ItemDialogMusicTimerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCb;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. Listeners
     * or state set on one therefore apply to the other.
     */
    @NonNull
    public final LinearLayout llClick;

    @NonNull
    public final TextView tvTitle;

    public ItemDialogMusicTimerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCb,
            @NonNull LinearLayout llClick,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCb = ivCb;
        this.llClick = llClick;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the call returns the layout root rather than parent. addView then
        // attaches it, and a null parent there would throw.
        View root = inflater.inflate(R.layout.item_dialog_music_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogMusicTimerBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.ivCb;
            ImageView ivCb = ViewBindings.findChildViewById(rootView, id);
            if (ivCb == null) {
                break missingId;
            }

            // llClick is not searched for because findChildViewById looks only beneath rootView,
            // so the root itself fills that role. A root that is not a LinearLayout fails here
            // with ClassCastException, after ivCb was found.
            LinearLayout llClick = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDialogMusicTimerBinding((LinearLayout) rootView, ivCb, llClick, tvTitle);
        }
        // id still holds the id whose lookup failed. For example, if ivCb was found but tvTitle
        // was not, id is R.id.tvTitle, and getResourceName turns it into a package:id/tvTitle name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
