/*
 * Gives typed, final references to the fragment_meditation layout: a LinearLayout root holding a
 * tab indicator and a ViewPager2. Both inflate overloads inflate it and call bind. bind requires
 * top_bar and then vp, and it throws a NullPointerException naming the first one that is absent.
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

public final class FragmentMeditationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 vp;

  public FragmentMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator topBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Here the root is cast only after both lookups succeed, unlike FragmentInfoBinding, so a
      // missing child is reported before a wrong root type.
      return new FragmentMeditationBinding((LinearLayout) rootView, topBar, vp);
    }
    // Gives the full resource name of top_bar or vp, whichever check failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
