/*
 * Binds the voice playback layout, a LinearLayout root containing a WaveformSeekBar. inflate
 * creates the view and calls bind, which finds the seek bar by R.id.seekBar and stores it in the
 * waveformSeekBar field.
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

import com.health.bloodsugar.ui.main.report.widget.WaveformSeekBar;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutPlayVoiceButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the child with ID seekBar, so the field name and the layout ID differ.
   */
  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  public LayoutPlayVoiceButtonBinding(@NonNull LinearLayout rootView,
      @NonNull WaveformSeekBar waveformSeekBar) {
    this.rootView = rootView;
    this.waveformSeekBar = waveformSeekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayVoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the LinearLayout itself. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_play_voice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayVoiceButtonBinding bind(@NonNull View rootView) {
    int id;
    // A missing seekBar child breaks to the error path, whose message carries its
    // package-qualified resource name. A root that is not a LinearLayout makes the cast below
    // throw ClassCastException.
    missingId: {
      id = R.id.seekBar;
      WaveformSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new LayoutPlayVoiceButtonBinding((LinearLayout) rootView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
