/*
 * Inflates or wraps the item_sleep_music_play_list layout, whose root is a LinearLayout, and
 * stores only that root. inflate routes through bind. bind first requires the four child IDs
 * iv_icon_anim, iv_playing, tv_duration and tv_title, and only then casts the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepMusicPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSleepMusicPlayListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false. It must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_sleep_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in a fixed order, and each overwrites id first, so the label break
      // reports the earliest missing view.
      id = R.id.iv_icon_anim;
      LottieAnimationView ivIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAnim == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If all four IDs are found but the root is not a LinearLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      return new ItemSleepMusicPlayListBinding((LinearLayout) rootView);
    }
    // Example: a root holding iv_icon_anim but not iv_playing breaks with id equal to
    // R.id.iv_playing, whose full resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
