/*
 * Binds the layout_ai_doctor_chat_input_panel layout and exposes seven of its children as fields:
 * the input field, the keyboard frame, the send icon and four action rows. inflate passes the new
 * tree to bind, which checks nine children in order and throws a NullPointerException naming the
 * first absent one. Otherwise bind builds the binding from the root and the seven views.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutAiDoctorChatInputPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final FrameLayout flyKeybord;

  @NonNull
  public final AppCompatImageView ivSend;

  /**
   * The four LinearLayout rows share one type, so only their position in the constructor call
   * decides which view lands in which field.
   */
  @NonNull
  public final LinearLayout llyDeleteChat;

  @NonNull
  public final LinearLayout llyEvaluate;

  @NonNull
  public final LinearLayout llyExportChat;

  @NonNull
  public final LinearLayout llyFaq;

  /**
   * Parameter order must match the call at the end of bind. Swapping two of the four LinearLayout
   * arguments would still compile and would bind the rows to the wrong fields.
   */
  public LayoutAiDoctorChatInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull FrameLayout flyKeybord,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llyDeleteChat,
      @NonNull LinearLayout llyEvaluate, @NonNull LinearLayout llyExportChat,
      @NonNull LinearLayout llyFaq) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flyKeybord = flyKeybord;
    this.ivSend = ivSend;
    this.llyDeleteChat = llyDeleteChat;
    this.llyEvaluate = llyEvaluate;
    this.llyExportChat = llyExportChat;
    this.llyFaq = llyFaq;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind searches from the panel's own root. parent,
    // when given, only shapes the layout params until the optional addView below.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flyKeybord;
      FrameLayout flyKeybord = ViewBindings.findChildViewById(rootView, id);
      if (flyKeybord == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llyDeleteChat;
      LinearLayout llyDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (llyDeleteChat == null) {
        break missingId;
      }

      id = R.id.llyEvaluate;
      LinearLayout llyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluate == null) {
        break missingId;
      }

      id = R.id.llyExportChat;
      LinearLayout llyExportChat = ViewBindings.findChildViewById(rootView, id);
      if (llyExportChat == null) {
        break missingId;
      }

      id = R.id.llyFaq;
      LinearLayout llyFaq = ViewBindings.findChildViewById(rootView, id);
      if (llyFaq == null) {
        break missingId;
      }

      // llyInputPanel and lly_tip must exist but are not stored. llyInputPanel must be a
      // LinearLayout and lly_tip a HorizontalScrollView, or the implicit cast throws
      // ClassCastException.
      id = R.id.llyInputPanel;
      LinearLayout llyInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (llyInputPanel == null) {
        break missingId;
      }

      id = R.id.lly_tip;
      HorizontalScrollView llyTip = ViewBindings.findChildViewById(rootView, id);
      if (llyTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast needs a ConstraintLayout
      // root.
      return new LayoutAiDoctorChatInputPanelBinding((ConstraintLayout) rootView, etInput,
          flyKeybord, ivSend, llyDeleteChat, llyEvaluate, llyExportChat, llyFaq);
    }
    // Example: if llyFaq is absent, the first six checks pass, id is R.id.llyFaq, and the message
    // ends with package:id/llyFaq. llyInputPanel and lly_tip are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
