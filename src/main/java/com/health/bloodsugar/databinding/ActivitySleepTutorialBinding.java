/*
 * Binds the activity_sleep_tutorial layout, keeping its ConstraintLayout root, the toolbar, the
 * contact text, each of six steps' title and content texts and a closing card as fields. inflate
 * builds the tree detached, attaches it if asked and hands it to bind. bind checks twenty-eight
 * required children in a fixed order. It then either constructs the binding from seventeen of them
 * or throws naming the first missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up through an id taken from another library's R class, so the layout's toolbar must
   * carry that same id value.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvStep1Content;

  @NonNull
  public final BoldTextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Content;

  @NonNull
  public final BoldTextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Content;

  @NonNull
  public final TextView tvStep3FirstContent;

  @NonNull
  public final BoldTextView tvStep3Title;

  @NonNull
  public final TextView tvStep4Content;

  @NonNull
  public final BoldTextView tvStep4Title;

  @NonNull
  public final TextView tvStep5Content;

  @NonNull
  public final BoldTextView tvStep5Title;

  @NonNull
  public final TextView tvStep6Content;

  /**
   * Unlike the other content fields this one is typed BoldTextView, so code that assigns or reads
   * it must treat it as that class.
   */
  @NonNull
  public final BoldTextView tvStep6SecondContent;

  @NonNull
  public final BoldTextView tvStep6Title;

  @NonNull
  public final CardView viewIKnow;

  /**
   * Arguments come in the same order as the fields are declared, toolbar first and viewIKnow last;
   * bind passes them in this order, so adding a view means changing the fields, this signature and
   * the call in bind together.
   */
  public ActivitySleepTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView tvContactUs, @NonNull TextView tvStep1Content,
      @NonNull BoldTextView tvStep1Title, @NonNull TextView tvStep2Content,
      @NonNull BoldTextView tvStep2Title, @NonNull TextView tvStep3Content,
      @NonNull TextView tvStep3FirstContent, @NonNull BoldTextView tvStep3Title,
      @NonNull TextView tvStep4Content, @NonNull BoldTextView tvStep4Title,
      @NonNull TextView tvStep5Content, @NonNull BoldTextView tvStep5Title,
      @NonNull TextView tvStep6Content, @NonNull BoldTextView tvStep6SecondContent,
      @NonNull BoldTextView tvStep6Title, @NonNull CardView viewIKnow) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvContactUs = tvContactUs;
    this.tvStep1Content = tvStep1Content;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Content = tvStep2Content;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Content = tvStep3Content;
    this.tvStep3FirstContent = tvStep3FirstContent;
    this.tvStep3Title = tvStep3Title;
    this.tvStep4Content = tvStep4Content;
    this.tvStep4Title = tvStep4Title;
    this.tvStep5Content = tvStep5Content;
    this.tvStep5Title = tvStep5Title;
    this.tvStep6Content = tvStep6Content;
    this.tvStep6SecondContent = tvStep6SecondContent;
    this.tvStep6Title = tvStep6Title;
    this.viewIKnow = viewIKnow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes root the layout's own ConstraintLayout, which bind casts;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // All twenty-eight lookups sit in this labeled block, and the first null breaks out past the
    // return with id left at that view; a layout missing both tv_step4_allow and view_i_konw is
    // reported only for tv_step4_allow.
    missingId: {
      // The first nine lookups, the step containers, the step backgrounds and the step-one hand
      // image, only confirm that the views exist; none of them is passed to the constructor.
      id = R.id.cl_step3_container;
      ConstraintLayout clStep3Container = ViewBindings.findChildViewById(rootView, id);
      if (clStep3Container == null) {
        break missingId;
      }

      id = R.id.iv_step1_bg;
      ImageView ivStep1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Bg == null) {
        break missingId;
      }

      id = R.id.iv_step1_hand;
      ImageView ivStep1Hand = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Hand == null) {
        break missingId;
      }

      id = R.id.iv_step2_bg;
      ImageView ivStep2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2Bg == null) {
        break missingId;
      }

      id = R.id.iv_step3_bg;
      ImageView ivStep3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3Bg == null) {
        break missingId;
      }

      id = R.id.iv_step4_bg;
      ImageView ivStep4Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4Bg == null) {
        break missingId;
      }

      id = R.id.iv_step5_bg;
      ImageView ivStep5Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5Bg == null) {
        break missingId;
      }

      id = R.id.iv_step6_bg;
      ImageView ivStep6Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStep6Bg == null) {
        break missingId;
      }

      id = R.id.rl_step1_content;
      ConstraintLayout rlStep1Content = ViewBindings.findChildViewById(rootView, id);
      if (rlStep1Content == null) {
        break missingId;
      }

      // The lookup compares the integer id only, so it succeeds only if the layout's toolbar was
      // given this exact id.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // tv_prepare_sleep and, further down, tv_step4_allow are likewise required but not kept.
      id = R.id.tv_prepare_sleep;
      BoldTextView tvPrepareSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareSleep == null) {
        break missingId;
      }

      id = R.id.tv_step1_content;
      TextView tvStep1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Content == null) {
        break missingId;
      }

      id = R.id.tv_step1_title;
      BoldTextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tv_step2_content;
      TextView tvStep2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Content == null) {
        break missingId;
      }

      id = R.id.tv_step2_title;
      BoldTextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tv_step3_content;
      TextView tvStep3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Content == null) {
        break missingId;
      }

      id = R.id.tv_step3_first_content;
      TextView tvStep3FirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3FirstContent == null) {
        break missingId;
      }

      id = R.id.tv_step3_title;
      BoldTextView tvStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Title == null) {
        break missingId;
      }

      id = R.id.tv_step4_allow;
      TextView tvStep4Allow = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Allow == null) {
        break missingId;
      }

      id = R.id.tv_step4_content;
      TextView tvStep4Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Content == null) {
        break missingId;
      }

      id = R.id.tv_step4_title;
      BoldTextView tvStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Title == null) {
        break missingId;
      }

      id = R.id.tv_step5_content;
      TextView tvStep5Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5Content == null) {
        break missingId;
      }

      id = R.id.tv_step5_title;
      BoldTextView tvStep5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5Title == null) {
        break missingId;
      }

      id = R.id.tv_step6_content;
      TextView tvStep6Content = ViewBindings.findChildViewById(rootView, id);
      if (tvStep6Content == null) {
        break missingId;
      }

      id = R.id.tv_step6_second_content;
      // The found view is assigned as a BoldTextView, so the layout element must be that class or
      // a subclass, or the assignment throws ClassCastException.
      BoldTextView tvStep6SecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStep6SecondContent == null) {
        break missingId;
      }

      id = R.id.tv_step6_title;
      BoldTextView tvStep6Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep6Title == null) {
        break missingId;
      }

      // The view found under view_i_konw becomes the viewIKnow field; the id and the field are
      // spelled differently, so a search for one name will not find the other.
      id = R.id.view_i_konw;
      CardView viewIKonw = ViewBindings.findChildViewById(rootView, id);
      if (viewIKonw == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; only seventeen of the twenty-eight found views
      // are stored.
      return new ActivitySleepTutorialBinding((ConstraintLayout) rootView, toolbar, tvContactUs,
          tvStep1Content, tvStep1Title, tvStep2Content, tvStep2Title, tvStep3Content,
          tvStep3FirstContent, tvStep3Title, tvStep4Content, tvStep4Title, tvStep5Content,
          tvStep5Title, tvStep6Content, tvStep6SecondContent, tvStep6Title, viewIKonw);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so a missing
    // view_i_konw is reported by that entry name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
