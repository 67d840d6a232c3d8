/*
 * Binds the layout_news_details_video layout, whose root is a CardView, to its AppCompatImageView
 * iv_image and NewsWebView web_view. inflate builds the view tree and passes the root to bind.
 * bind looks up iv_image and then web_view, and throws naming the first one that is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.news.widget.NewsWebView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutNewsDetailsVideoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final NewsWebView webView;

  /**
   * R.id.iv_image is the same id value used by the image binding. Each bind searches only under
   * the root it is given, so the two layouts do not interfere.
   */
  public LayoutNewsDetailsVideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivImage, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is this layout's CardView root. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_news_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The id here is web_view, while the web layout's view uses webview. Each binding must use
      // the id its own layout declares.
      id = R.id.web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, and it runs only once both children
      // are found.
      return new LayoutNewsDetailsVideoBinding((CardView) rootView, ivImage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
