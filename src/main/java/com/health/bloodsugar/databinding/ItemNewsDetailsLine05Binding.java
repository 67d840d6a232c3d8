/*
 * Binds the item_news_details_line_0_5 layout, which has no child views with ids, so bind only
 * checks the root and casts it to ConstraintLayout. inflate inflates the layout and hands its root
 * to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemNewsDetailsLine05Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsLine05Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsLine05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsLine05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the value is the item root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_news_details_line_0_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsLine05Binding bind(@NonNull View rootView) {
    // A cast of null would succeed in Java, so without this check a binding with a null root could
    // be created. The explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemNewsDetailsLine05Binding((ConstraintLayout) rootView);
  }
}
