/*
 * Binds the activity_article_details layout into a holder of four typed views under a LinearLayout
 * root: a banner container, a back image, a RecyclerView and a text view. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds each child by id in turn and throws on
 * the first one absent, so a returned holder has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityArticleDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ThinTextView contentText;

  public ActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull AppCompatImageView backImage,
      @NonNull RecyclerView contentList, @NonNull ThinTextView contentText) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.backImage = backImage;
    this.contentList = contentList;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the inflated root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching is done afterwards by
    // addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Lookup order is banner_ad, iv_back, rv_content, tv_content; with banner_ad present and
    // iv_back missing, id still holds R.id.iv_back at the break, and rv_content and tv_content are
    // never searched.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityArticleDetailsBinding((LinearLayout) rootView, bannerAd, backImage,
          contentList, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
