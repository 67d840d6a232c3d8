/*
 * Binds item_mood_tag2, a FrameLayout root that must contain a TextView tvTag; the binding holds
 * only the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemMoodTag2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemMoodTag2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodTag2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the returned root is not in any
    // view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mood_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodTag2Binding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, its resource name is reported.
    int id;
    // With one child the labeled block has one exit: either the return, or a break that leaves id
    // set to R.id.tvTag.
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemMoodTag2Binding((FrameLayout) rootView);
    }
    // getResourceName converts R.id.tvTag into its full package:type/entry name, which is appended
    // to the fixed prefix in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
