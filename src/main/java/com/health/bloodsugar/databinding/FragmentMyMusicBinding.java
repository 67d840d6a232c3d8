/*
 * Binds the fragment_my_music layout to typed references: a LinearLayout root, the topBar
 * MagicIndicator and the ViewPager2 registered under vp. Both inflate overloads build the tree
 * from the layout resource and pass its root to bind, which locates each child and fails with the
 * ID of the first one missing. The binding keeps final references into that one tree.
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

public final class FragmentMyMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMyMusicBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View rootView) {
    // The order is topBar then vp; id keeps whichever lookup was last tried so the error message
    // can name it.
    int id;
    missingId: {
      id = R.id.topBar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // viewPager holds the R.id.vp view; a non-LinearLayout root makes the cast throw.
      return new FragmentMyMusicBinding((LinearLayout) rootView, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
