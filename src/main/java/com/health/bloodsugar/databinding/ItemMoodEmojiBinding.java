/*
 * Binds item_mood_emoji, a FrameLayout root that must contain ivEmoji, llyEmoji and tvName. bind
 * checks them in that order and wraps the root once all three exist. Only the root is kept, and
 * both inflate overloads go through bind, so a layout without any of these children fails on
 * inflation.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemMoodEmojiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemMoodEmojiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mood_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodEmojiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // llyEmoji is a LinearLayoutCompat found below the root, so the root FrameLayout itself
      // never satisfies this lookup.
      id = R.id.llyEmoji;
      LinearLayoutCompat llyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llyEmoji == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A failed lookup never reaches this cast, so a missing child is reported before any wrong
      // root type.
      return new ItemMoodEmojiBinding((FrameLayout) rootView);
    }
    // With ivEmoji present but llyEmoji missing, id is R.id.llyEmoji here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
