/*
 * Binds the views of the activity_version_update layout to final fields after checking that every
 * required child exists. inflate builds the view tree and delegates to bind, which searches for
 * each id in turn. bind either constructs the binding from the text views it keeps or throws a
 * NullPointerException naming the first missing id. Callers read the six text view fields
 * directly, and the root is exposed through getRoot.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvAppname;

  @NonNull
  public final BoldTextView tvClose;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final ThinTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  public ActivityVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvAppname, @NonNull BoldTextView tvClose,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvOk, @NonNull ThinTextView tvTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvAppname = tvAppname;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // iv_logo and iv_top must exist but are not kept as fields. Because findChildViewById is
      // generic, the assignment casts the found view, so a view of another type fails with a
      // ClassCastException.
      id = R.id.iv_logo;
      RelativeLayout ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      BoldTextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_close;
      BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_hint is likewise only checked for presence; it does not become a field of the binding.
      id = R.id.tv_hint;
      BoldTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others, and the lookup succeeds
      // only if a view under the root carries that exact integer id.
      id = com.tradplus.crosspro.R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast needs the layout's
      // root to be a ConstraintLayout.
      return new ActivityVersionUpdateBinding((ConstraintLayout) rootView, tvAppname, tvClose,
          tvContent, tvOk, tvTitle, tvVersion);
    }
    // Only reached after a break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
