/*
 * Binds the activity_story_details layout. inflate produces the view tree, and bind resolves
 * eighteen child ids in a fixed order, returning an instance only when all of them are present.
 * Sixteen of those views, with the root, are kept in public final fields for callers; the
 * collapsing toolbar layout and the toolbar are required but not kept. The first absent id stops
 * bind with a NullPointerException that names it, so an instance never holds a null view.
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

public final class ActivityStoryDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout and what getRoot returns; bind fills it by casting the inflated
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the appbar id; the field name differs from the id, so searches of the layout
   * should use appbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * Typed as ImageViewCrop, so the element with id iv_toolbar_bg must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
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

  /**
   * viewPlayControl and viewRecycler are found by the viewPlayControl and view_recycler ids; the
   * mixed camel and snake case ids are used as they stand in the layout.
   */
  @NonNull
  public final MusicPlayControlViewNew viewPlayControl;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Assigns each argument unchanged; bind is the path that guarantees none is null.
   */
  public ActivityStoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollect, @NonNull ShapeableImageView ivCover,
      @NonNull ImageViewCrop ivToolbarBg, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llPlay, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvMore,
      @NonNull BoldTextView tvName, @NonNull AppCompatTextView tvNameTitle,
      @NonNull RelativeLayout viewBanner, @NonNull MusicPlayControlViewNew viewPlayControl,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.appBar = appBar;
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
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind expects,
    // while a non-null parent still supplies layout params. Attaching happens below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so leaving the block by break keeps the id of the
    // first absent view. For example, with appbar present and collapsing_toolbar_layout absent, id
    // stays R.id.collapsing_toolbar_layout and no later view is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Required for bind to succeed but not stored in the instance.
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

      // The toolbar must be present as a ConstraintLayout, though the instance does not keep it.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityStoryDetailsBinding((ConstraintLayout) rootView, appBar, ivBack, ivBg,
          ivCollect, ivCover, ivToolbarBg, llCollect, llPlay, tvAuthor, tvDesc, tvMore, tvName,
          tvNameTitle, viewBanner, viewPlayControl, viewRecycler);
    }
    // getResourceName returns the package:type/entry name, giving a message that ends in the entry
    // name, such as id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
