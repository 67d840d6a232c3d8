/*
 * Binds the item_recipe layout, rooted at a CardView, to a holder that keeps the root and four
 * plain views: viewH, viewLine, viewLineV and viewV. The inflate overloads parse the layout and
 * pass the tree to bind, which requires thirteen child views in a fixed order and keeps only those
 * four. The rest, including an empty-state ConstraintLayout and several image views, are checked
 * for presence alone. Any missing child stops binding with an exception that names it.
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

public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View viewH;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  @NonNull
  public final View viewV;

  /**
   * The parameters follow the field declaration order, and bind passes the views in that same
   * order. Because all four are plain View, swapping two arguments would still compile and would
   * silently mix up the fields.
   */
  public ItemRecipeBinding(@NonNull CardView rootView, @NonNull View viewH,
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
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root is cast to CardView only after the first seven lookups succeed. With a
   * non-CardView root, a missing early child is therefore reported as a missing view rather than
   * as a ClassCastException.
   */
  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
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

      CardView root = (CardView) rootView;

      id = R.id.tv_kcal;
      ThinTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's own R, but the lookup
      // still searches this layout's tree for it.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      // Reaching this line means all thirteen lookups returned non-null, so the four stored views
      // are known to be present.
      return new ItemRecipeBinding(root, viewH, viewLine, viewLineV, viewV);
    }
    // getResourceName turns the failing integer id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
