/*
 * Binds the views of the activity_constellation_horoscope layout into one object of typed
 * references, so callers reach each child view through a final field instead of looking it up by
 * id. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind searches the root's subtree for each required id in
 * a fixed order and throws at the first one not found. Only when every lookup succeeds does it
 * call the constructor, which just stores the references. Two children, emptyPage and viewAd, are
 * wrapped in their own binding classes rather than exposed as plain views.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CheckNestedScrollView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Holds nothing but final references, so a binding reflects the view tree as it was when bind ran;
 * views added or replaced later are not tracked.
 */
public final class ActivityConstellationHoroscopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the child with id emptyPage in its own binding, created inside bind, so its inner views
   * are reached through that object rather than directly.
   */
  @NonNull
  public final LayoutCommonNoContent2Binding emptyPage;

  @NonNull
  public final FrameLayout flConstellation;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final ShapeableImageView ivFindingAnswers;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayoutCompat llyConstellationChoose;

  @NonNull
  public final CheckNestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlAnswersContainer;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvHoroscopeContent;

  @NonNull
  public final TextView tvHoroscopeSource;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvTip;

  /**
   * Like emptyPage, this is a nested binding built from the child with id viewAd, not the view
   * itself.
   */
  @NonNull
  public final LayoutNativeBannerPlaceholderBinding viewAd;

  public ActivityConstellationHoroscopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNoContent2Binding emptyPage, @NonNull FrameLayout flConstellation,
      @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivConstellation, @NonNull ShapeableImageView ivFindingAnswers,
      @NonNull AppCompatImageView ivTopBg,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayoutCompat llyConstellationChoose, @NonNull CheckNestedScrollView nsv,
      @NonNull RelativeLayout rlAnswersContainer, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvConstellation,
      @NonNull TextView tvHoroscopeContent, @NonNull TextView tvHoroscopeSource,
      @NonNull TextView tvSelectName, @NonNull TextView tvTip,
      @NonNull LayoutNativeBannerPlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.flConstellation = flConstellation;
    this.ivBack = ivBack;
    this.ivConstellation = ivConstellation;
    this.ivFindingAnswers = ivFindingAnswers;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llRecommend = llRecommend;
    this.llyConstellationChoose = llyConstellationChoose;
    this.nsv = nsv;
    this.rlAnswersContainer = rlAnswersContainer;
    this.rlTitleBar = rlTitleBar;
    this.rvList = rvList;
    this.tvConstellation = tvConstellation;
    this.tvHoroscopeContent = tvHoroscopeContent;
    this.tvHoroscopeSource = tvHoroscopeSource;
    this.tvSelectName = tvSelectName;
    this.tvTip = tvTip;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same view that was passed to bind, already cast to the layout's ConstraintLayout
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater because inflating with attach true returns the
    // parent rather than the new view, which bind needs. Passing parent with false still lets the
    // inflater build layout params suited to parent. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_constellation_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root is already
    // in parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a jump target: each failed lookup breaks out with id still
    // holding the id it just searched for, so the code after the block knows which view is
    // missing. For example, if ivBack and tvTip are both absent, the break happens at ivBack and
    // tvTip is never searched.
    missingId: {
      id = R.id.emptyPage;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws for emptyPage's
      // own children surfaces ahead of a missing flConstellation.
      LayoutCommonNoContent2Binding binding_emptyPage = LayoutCommonNoContent2Binding.bind(emptyPage);

      id = R.id.flConstellation;
      FrameLayout flConstellation = ViewBindings.findChildViewById(rootView, id);
      if (flConstellation == null) {
        break missingId;
      }

      // ivArrow has no field here; the lookup makes its presence a requirement of bind, and the
      // found view is then dropped.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConstellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      // The field ivFindingAnswers comes from the id iv_finding_answers; the layout must keep this
      // exact id spelling or the lookup fails.
      id = R.id.iv_finding_answers;
      ShapeableImageView ivFindingAnswers = ViewBindings.findChildViewById(rootView, id);
      if (ivFindingAnswers == null) {
        break missingId;
      }

      // Like ivArrow, iv_right_arrow must be present for bind to succeed but is not kept.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.lly_constellation_choose;
      LinearLayoutCompat llyConstellationChoose = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellationChoose == null) {
        break missingId;
      }

      id = R.id.nsv;
      // findChildViewById is generic, so the cast to CheckNestedScrollView happens at this
      // assignment; a view with this id of another type throws ClassCastException here rather than
      // producing a missing-view error.
      CheckNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_answers_container;
      RelativeLayout rlAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswersContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvConstellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeContent;
      TextView tvHoroscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeContent == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeSource;
      TextView tvHoroscopeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeSource == null) {
        break missingId;
      }

      id = R.id.tvSelectName;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // viewAd is the last check, so a missing ad placeholder is reported only when every earlier
      // view exists.
      LayoutNativeBannerPlaceholderBinding binding_viewAd = LayoutNativeBannerPlaceholderBinding.bind(viewAd);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityConstellationHoroscopeBinding((ConstraintLayout) rootView, binding_emptyPage,
          flConstellation, ivBack, ivConstellation, ivFindingAnswers,
          ivTopBg, llContent, llRecommend, llyConstellationChoose, nsv, rlAnswersContainer,
          rlTitleBar, rvList, tvConstellation, tvHoroscopeContent, tvHoroscopeSource,
          tvSelectName, tvTip, binding_viewAd);
    }
    // getResourceName turns the int id into a package:id/name string, so the message ends in
    // id/tvTip when tvTip is the one missing. It throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
