/*
 * Connects the dialog_common_tip layout, rooted at a FrameLayout, to typed fields. inflate creates
 * the tree and always ends in bind. bind requires six child ids and returns a binding holding
 * them, or throws a NullPointerException naming the first id that did not resolve. Callers read
 * the title, content, ok and close texts and the spacer and divider views from the fields.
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

/**
 * The fields are final and public, so a binding is fixed to one view tree for its whole life.
 */
public final class DialogCommonTipBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It must be a FrameLayout for bind's cast to succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so any widget type with the space id is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the arguments directly. Only bind ensures they are non-null.
   */
  public DialogCommonTipBinding(@NonNull FrameLayout rootView, @NonNull View space,
      @NonNull TextView tvClose, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.space = space;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so root is the layout's own top view. parent, when
    // given, still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    // parent may be null only while this flag is false, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id still naming that child. For example, a layout lacking
    // tv_ok ends with id equal to R.id.tv_ok, and tv_title and view_line are not searched.
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Bound as a plain TextView here, while some sibling layouts declare tv_title as a
      // BoldTextView.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new DialogCommonTipBinding((FrameLayout) rootView, space, tvClose, tvContent, tvOk,
          tvTitle, viewLine);
    }
    // Converts the failing id to its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
