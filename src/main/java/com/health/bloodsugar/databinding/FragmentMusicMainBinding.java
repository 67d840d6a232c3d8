/*
 * Binds the fragment_music_main layout to typed references: a LinearLayout root, the ivBack image,
 * the topBar MagicIndicator and the ViewPager2 with ID vp. The inflate overloads build the tree
 * from the layout resource and pass its root to bind, which looks up the three children in order
 * and throws on the first that is missing. Each field is final and refers into the single tree the
 * binding was made from.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMusicMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMusicMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull MagicIndicator topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params; attaching is done by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_music_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it still holds the ID that failed; with
    // ivBack present and topBar and vp both missing, the message names topBar because the vp
    // lookup never runs.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // The viewPager field comes from R.id.vp; the root must be a LinearLayout, otherwise this
      // cast throws ClassCastException.
      return new FragmentMusicMainBinding((LinearLayout) rootView, ivBack, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
