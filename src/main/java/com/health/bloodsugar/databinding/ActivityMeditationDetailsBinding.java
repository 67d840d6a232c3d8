/*
 * Holds typed references to the views of the meditation details layout so callers can reach each
 * view without its own id lookup. Both inflate methods build the view tree from
 * R.layout.activity_meditation_details and pass it to bind. bind looks up each required child by
 * id in a fixed order. It either returns a binding that holds them or throws an exception naming
 * the first id it could not find. Callers can also call bind directly on a tree they inflated
 * themselves. Every field is final and set once in the constructor, so a binding refers to a
 * single view tree for its whole life.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew;
import com.health.bloodsugar.ui.widget.ImageViewCrop;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityMeditationDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the root it is given to
   * this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageViewCrop ivToolbarBg;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final RelativeLayout viewBanner;

  @NonNull
  public final MusicPlayControlViewNew viewPlayControl;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Stores the views as given, with no lookup or null check of its own; bind is the path that
   * checks every view before calling this.
   */
  public ActivityMeditationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollect, @NonNull ShapeableImageView ivCover,
      @NonNull ImageViewCrop ivToolbarBg, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llPlay, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMore,
      @NonNull BoldTextView tvName, @NonNull AppCompatTextView tvNameTitle,
      @NonNull RelativeLayout viewBanner, @NonNull MusicPlayControlViewNew viewPlayControl,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivToolbarBg = ivToolbarBg;
    this.llCollect = llCollect;
    this.llPlay = llPlay;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.viewBanner = viewBanner;
    this.viewPlayControl = viewPlayControl;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root itself, the top view of the tree this binding wraps.
    return rootView;
  }

  @NonNull
  public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, so the manual addView below does the
    // attaching; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_meditation_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so a parent must be given
      // whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the root's descendants in this exact order, so when several views are
      // missing the exception names only the earliest one, e.g. with iv_back and tv_desc both
      // absent it reports iv_back.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Checked for presence only: bind throws if it is absent, although the binding keeps no
      // field for it.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      ImageViewCrop ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the rest, so the lookup succeeds only
      // when its value equals the toolbar id in the inflated layout; like the collapsing toolbar
      // it is required but not stored.
      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Also taken from another R class, so tv_name resolves only if that constant's value matches
      // the id the layout gives this text view.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      RelativeLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewPlayControl;
      MusicPlayControlViewNew viewPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayControl == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned a view; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMeditationDetailsBinding((ConstraintLayout) rootView, appbar, ivBack, ivBg,
          ivCollect, ivCover, ivToolbarBg, llCollect, llPlay, tvAuthor, tvDesc, tvMore, tvName,
          tvNameTitle, viewBanner, viewPlayControl, viewRecycler);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName turns
    // into a full name such as package:id/iv_cover for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
