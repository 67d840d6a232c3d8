/*
 * Binds the tag-and-content editing layout to typed references for its banner area, text input,
 * tag list, scroll view, toolbar parts and action texts. A caller either inflates the layout,
 * which then runs bind on the new root, or calls bind on an existing root. bind looks up required
 * children in a fixed order, keeps most of them and passes them to the constructor. The first
 * missing child ends binding with an exception naming its id. rootView and rootLayout refer to the
 * same root object, and the binding keeps no other state.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.AsParentNestedScrollView;
import com.health.bloodsugar.ui.widget.keyboard.KeyboardConstraintLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRecordTagAndContent2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id bannerAd.
   */
  @NonNull
  public final RelativeLayout bannerAdLayout;

  /**
   * The same object as rootView, cast once in bind and exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText contentEditText;

  /**
   * Found under id ivClose; emojiImage matches ivEmoji.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView emojiImage;

  /**
   * Found under id iv_toolbar_bg.
   */
  @NonNull
  public final AppCompatImageView toolbarBgImage;

  /**
   * Found under id keyBoardCl.
   */
  @NonNull
  public final KeyboardConstraintLayout keyboardLayout;

  /**
   * Found under id rvTag.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Found under id scroll_view.
   */
  @NonNull
  public final AsParentNestedScrollView scrollView;

  /**
   * Found under id shimmer_open, which in this layout must be a BoldTextView.
   */
  @NonNull
  public final BoldTextView openText;

  /**
   * Found under id space.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Found under id tvAdd; the other TextView fields match tvDelete, tvEdit, tvSave, tvTextCount,
   * tvTime, tvTip and tvTopDelete.
   */
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView textCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView topDeleteText;

  /**
   * Arguments follow the field order; bind passes the root twice, once as rootView and once as
   * rootLayout.
   */
  public ActivityRecordTagAndContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAdLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText contentEditText, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView emojiImage, @NonNull AppCompatImageView toolbarBgImage,
      @NonNull KeyboardConstraintLayout keyboardLayout, @NonNull RecyclerView tagRecyclerView,
      @NonNull AsParentNestedScrollView scrollView, @NonNull BoldTextView openText,
      @NonNull Space spacer, @NonNull ConstraintLayout toolbar, @NonNull TextView addText,
      @NonNull TextView deleteText, @NonNull TextView editText, @NonNull TextView saveText,
      @NonNull TextView textCountText, @NonNull TextView timeText, @NonNull TextView tipText,
      @NonNull TextView topDeleteText) {
    this.rootView = rootView;
    this.bannerAdLayout = bannerAdLayout;
    this.rootLayout = rootLayout;
    this.contentEditText = contentEditText;
    this.closeImage = closeImage;
    this.emojiImage = emojiImage;
    this.toolbarBgImage = toolbarBgImage;
    this.keyboardLayout = keyboardLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.scrollView = scrollView;
    this.openText = openText;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.addText = addText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.saveText = saveText;
    this.textCountText = textCountText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.topDeleteText = topDeleteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching by hand requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_tag_and_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bannerAd is checked first, so a layout missing it reports bannerAd whatever else is
      // absent.
      id = R.id.bannerAd;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even if later ids are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clInput;
      // clInput must exist though the binding keeps no reference to it; clTags and tvTags are
      // required in the same way.
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clTags;
      ConstraintLayout clTags = ViewBindings.findChildViewById(rootView, id);
      if (clTags == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      AppCompatImageView toolbarBgImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgImage == null) {
        break missingId;
      }

      id = R.id.keyBoardCl;
      KeyboardConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      AsParentNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup is typed as BoldTextView, so the view under this id must be one for this layout
      // to bind.
      id = R.id.shimmer_open;
      BoldTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The toolbar id constant is read from the media3 cast R class, and the view under it must
      // be a ConstraintLayout.
      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView textCountText = ViewBindings.findChildViewById(rootView, id);
      if (textCountText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // tvTopDelete is the last check, so it is reported only when every earlier id was found.
      id = R.id.tvTopDelete;
      TextView topDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (topDeleteText == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object that is passed as rootLayout.
      return new ActivityRecordTagAndContent2Binding((ConstraintLayout) rootView, bannerAd,
          rootLayout, contentEditText, closeImage, emojiImage, toolbarBgImage, keyboardLayout,
          tagRecyclerView, scrollView, openText, space, toolbar, addText, deleteText, editText,
          saveText, textCountText, timeText, tipText, topDeleteText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
