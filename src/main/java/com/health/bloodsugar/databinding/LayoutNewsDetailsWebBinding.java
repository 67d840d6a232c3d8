/*
 * Binds layout_news_details_web: a ConstraintLayout root with a loading Group, a description text,
 * a see-full label and a NewsWebView. bind requires six views. Two of them, the Lottie animation
 * ivLoading and the text tvLoading, are checked but not kept. The returned binding exposes the
 * Group, tvNewsDesc, tvSeeFull and webview. inflate creates the views and passes the root to bind,
 * so each path enforces the same six ids.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.news.widget.NewsWebView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutNewsDetailsWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   * Callers can therefore show or hide a set of views through this one field.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final AppCompatTextView tvNewsDesc;

  @NonNull
  public final BoldTextView tvSeeFull;

  @NonNull
  public final NewsWebView webview;

  public LayoutNewsDetailsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull AppCompatTextView tvNewsDesc,
      @NonNull BoldTextView tvSeeFull, @NonNull NewsWebView webview) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.tvNewsDesc = tvNewsDesc;
    this.tvSeeFull = tvSeeFull;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root, which bind needs. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_news_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group_loading, ivLoading, tvLoading, tvNewsDesc, tvSeeFull,
    // webview. If both ivLoading and webview are absent, the exception names ivLoading.
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      // Must be present for bind to succeed, yet only this local variable ever holds it; the same
      // goes for tvLoading below.
      id = R.id.ivLoading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNewsDesc;
      AppCompatTextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvSeeFull;
      // Assigned as BoldTextView, so a plain TextView under tvSeeFull fails with
      // ClassCastException rather than a missing-id error.
      BoldTextView tvSeeFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeFull == null) {
        break missingId;
      }

      id = R.id.webview;
      NewsWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast runs after all six lookups pass.
      return new LayoutNewsDetailsWebBinding((ConstraintLayout) rootView, groupLoading, tvNewsDesc,
          tvSeeFull, webview);
    }
    // The NullPointerException carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
