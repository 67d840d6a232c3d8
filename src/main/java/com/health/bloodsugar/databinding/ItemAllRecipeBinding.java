/*
 * Inflates or wraps the layout for a recipe card and checks that thirteen child views exist under
 * the ConstraintLayout root. Both inflate overloads pass the inflated view to bind, which runs
 * every check in order. bind then builds the binding from the root and the four divider-style
 * views view_h, view_line, view_line_v and view_v. Those four are exposed as fields so callers can
 * reach them; the other children are only checked for presence and are not stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemAllRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.view_h during bind; never null once a binding exists, because bind throws
   * before construction if the lookup fails.
   */
  @NonNull
  public final View viewH;

  /**
   * Found under R.id.view_line; like the other view fields, set once in the constructor and final
   * afterwards.
   */
  @NonNull
  public final View viewLine;

  /**
   * Found under R.id.view_line_v and passed to the constructor as its fourth argument.
   */
  @NonNull
  public final View viewLineV;

  /**
   * Found under R.id.view_v, the last ID bind checks, so it is the last child whose absence can be
   * reported.
   */
  @NonNull
  public final View viewV;

  /**
   * Stores the root and the four views as given. bind supplies them only after every required
   * child has been found, so a binding built through inflate or bind has no null fields.
   */
  public ItemAllRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewH,
      @NonNull View viewLine, @NonNull View viewLineV, @NonNull View viewV) {
    this.rootView = rootView;
    this.viewH = viewH;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives bind the card's own root. A non-null parent still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.item_all_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, a layout lacking
      // iv_trans reports iv_trans even if later IDs such as view_v are also missing.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ShapeableImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bottom;
      ShapeableImageView ivIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon_empty;
      AppCompatImageView ivIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_trans;
      ShapeableImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
      if (ivTrans == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout midway through the checks. A wrong root type
      // therefore throws ClassCastException only after the first eight IDs, from cl_empty through
      // iv_trans, are found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_kcal;
      ThinTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      // This ID comes from another package's R class, not the app's. findChildViewById searches
      // the root's subtree for that integer just as it does for the app's own IDs.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // From here on, each found view is kept in a local that the constructor call below receives.
      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Argument order matches the constructor: root, then view_h, view_line, view_line_v and
      // view_v.
      return new ItemAllRecipeBinding(main, viewH, viewLine, viewLineV,
          viewV);
    }
    // getResourceName turns the stored ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
