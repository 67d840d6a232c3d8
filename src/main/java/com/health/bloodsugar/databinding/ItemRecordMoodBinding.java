/*
 * Binds one item_record_mood layout: a content container, two Group helpers, emoji and empty-state
 * images, an empty-state RelativeLayout, a tag RecyclerView and three text views. Both the content
 * views and the empty-state views must exist in the same layout, since bind requires all ten IDs.
 * inflate produces the root and passes it to bind. bind stops at the first absent ID and throws
 * with its name, so a returned binding always has every field set.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemRecordMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named contentLayout, but bound to ID cl_content, not to a content_layout ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group does not contain its views as children; setting its visibility
   * applies to the views it references, which is how a whole set can be shown or hidden at once.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * A second Group, bound to ID group_empty2; it is looked up separately, and both Groups must
   * exist.
   */
  @NonNull
  public final Group groupEmpty2;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivEmptyBg;

  /**
   * Typed as RelativeLayout, so the view with ID rl_empty_view must be that class, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlEmptyView;

  /**
   * This class sets no adapter on it; the caller supplies one for each bound item.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Eleven arguments, several of the same type; bind's call must keep this order, or views land in
   * the wrong fields without a compile error.
   */
  private ItemRecordMoodBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Group groupEmpty, @NonNull Group groupEmpty2, @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivEmptyBg, @NonNull RelativeLayout rlEmptyView, @NonNull RecyclerView rvTag, @NonNull TextView tvContent, @NonNull TextView tvEmptyTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupEmpty = groupEmpty;
    this.groupEmpty2 = groupEmpty2;
    this.ivEmoji = ivEmoji;
    this.ivEmptyBg = ivEmptyBg;
    this.rlEmptyView = rlEmptyView;
    this.rvTag = rvTag;
    this.tvContent = tvContent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_width and layout_height are not resolved against
   * any container.
   */
  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets a caller, for example a RecyclerView
    // adapter, get correct layout params while leaving attachment to the container. addView runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordMoodBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Lookups follow ID order, cl_content first and tv_time last; if group_empty2 and tv_time
      // were both missing, only group_empty2 is reported.
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_empty2;
      Group groupEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty2 == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_empty_bg;
      AppCompatImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every local is non-null here; the root cast throws if item_record_mood's top view is not a
      // ConstraintLayout.
      return new ItemRecordMoodBinding((ConstraintLayout) rootView, contentLayout, groupEmpty, groupEmpty2, ivEmoji, ivEmptyBg, rlEmptyView, rvTag, tvContent, tvEmptyTitle, tvTime);
    }
    // Reached only by break; getResourceName supplies the readable ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
