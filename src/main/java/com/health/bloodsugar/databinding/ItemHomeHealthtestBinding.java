/*
 * Wraps the item_home_healthtest layout, whose root is a HealthQuizView stored as the binding's
 * only field. Every inflate path creates the root and hands it to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.healthtest.HealthQuizView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeHealthtestBinding implements ViewBinding {
  @NonNull
  public final HealthQuizView rootView;

  public ItemHomeHealthtestBinding(@NonNull HealthQuizView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching root. addView attaches it
    // afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_healthtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthtestBinding bind(@NonNull View rootView) {
    // A null root stops here with NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the inflated root element is not a HealthQuizView.
    HealthQuizView view = (HealthQuizView) rootView;
    return new ItemHomeHealthtestBinding(view);
  }
}
