/*
 * Gives typed access to the views of the activity_news_details_web layout, including a nested
 * binding for one included section. inflate inflates the layout and hands the root to bind. bind
 * looks up each required id under that root and wraps the view found for viewWeb in
 * LayoutNewsDetailsWebBinding. It builds the object only when all lookups succeed and otherwise
 * throws with the first absent id; getRoot returns the ConstraintLayout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityNewsDetailsWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llRecommendTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Binding for the sub-tree found under the viewWeb id; the views inside it are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutNewsDetailsWebBinding viewWeb;

  public ActivityNewsDetailsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llRecommendTitle, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvRecommend, @NonNull AppCompatTextView tvMediaUrl,
      @NonNull NestedScrollView viewScroll, @NonNull LayoutNewsDetailsWebBinding viewWeb) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.llRecommendTitle = llRecommendTitle;
    this.llTitle = llTitle;
    this.rvRecommend = rvRecommend;
    this.tvMediaUrl = tvMediaUrl;
    this.viewScroll = viewScroll;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root for bind; when
    // attachToParent is true the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.activity_news_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // A successful run returns from inside this block; a null lookup breaks out with id set to the
    // missing view's id.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llRecommendTitle;
      LinearLayout llRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      // Looked up as a plain View because its only use is as the root handed to the nested
      // binding's bind just below.
      View viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }
      LayoutNewsDetailsWebBinding binding_viewWeb = LayoutNewsDetailsWebBinding.bind(viewWeb);

      // The cast requires the layout's top view to be a ConstraintLayout, else ClassCastException.
      return new ActivityNewsDetailsWebBinding((ConstraintLayout) rootView, bannerAd, ivBack,
          llRecommendTitle, llTitle, rvRecommend, tvMediaUrl, viewScroll, binding_viewWeb);
    }
    // getResourceName gives the full name of the id left in id; for example, rv_recommend if
    // banner_ad through ll_title were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
