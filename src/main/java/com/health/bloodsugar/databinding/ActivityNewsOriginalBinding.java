/*
 * Gives typed access to the views of the activity_news_original layout, centred on a NewsWebView
 * with a ContentLoadingProgressBar and a title row. inflate inflates the layout and passes the
 * root to bind. bind checks each required id under that root and either builds the object or
 * throws with the first absent id. The bannerAd view is required by bind and handed to the
 * constructor, but no field keeps it, so it is not reachable through this object.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.news.widget.NewsWebView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * ContentLoadingProgressBar delays its show and hide calls, so a load that finishes very quickly
   * does not flash the bar on and off.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingPro;

  @NonNull
  public final AppCompatTextView tvMediaUrl;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final NewsWebView webView;

  /**
   * bannerAd is accepted here but not assigned to anything; the remaining arguments are stored as
   * given.
   */
  public ActivityNewsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull ContentLoadingProgressBar loadingPro,
      @NonNull AppCompatTextView tvMediaUrl, @NonNull TextView tvMore, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.loadingPro = loadingPro;
    this.tvMediaUrl = tvMediaUrl;
    this.tvMore = tvMore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; adding to parent happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Returns from inside on success; any null lookup breaks out with id naming the absent view.
    missingId: {
      id = R.id.bannerAd;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadingPro;
      ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
      if (loadingPro == null) {
        break missingId;
      }

      id = R.id.tv_media_url;
      AppCompatTextView tvMediaUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUrl == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The generic lookup result is assigned to NewsWebView, so a view of another type under
      // web_view fails with ClassCastException rather than returning null.
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityNewsOriginalBinding((ConstraintLayout) rootView, bannerAd, ivBack, llTitle,
          loadingPro, tvMediaUrl, tvMore, webView);
    }
    // The message carries the full resource name of the first required id not found, e.g.
    // loading_pro's entry if bannerAd, iv_back and ll_title were present but loadingPro was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
