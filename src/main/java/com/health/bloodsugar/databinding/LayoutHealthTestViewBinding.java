/*
 * Binds the health quiz section: a ConstraintLayout root with a title row, a quiz recycler view
 * and a "more" text view. inflate creates the tree, and bind fetches the three children by id into
 * final fields, so a caller can attach an adapter to the list and a click handler to the more
 * text. If any of the three is absent, bind throws and names the missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHealthTestViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat quizTitleLayout;

  @NonNull
  public final RecyclerView quizList;

  @NonNull
  public final BoldTextView moreText;

  public LayoutHealthTestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quizTitleLayout, @NonNull RecyclerView quizList,
      @NonNull BoldTextView moreText) {
    this.root = rootView;
    this.quizTitleLayout = quizTitleLayout;
    this.quizList = quizList;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHealthTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and addView attaches the view when that is
    // requested.
    View root = inflater.inflate(R.layout.layout_health_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthTestViewBinding bind(@NonNull View rootView) {
    int id;
    // These ids use camel case, unlike the underscore ids in the other layouts, and each must
    // match the layout exactly; the first one not found stays in id for the message.
    missingId: {
      id = R.id.llyQuizTitle;
      LinearLayoutCompat quizTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvSleepQuiz;
      RecyclerView quizList = ViewBindings.findChildViewById(rootView, id);
      if (quizList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, while the children's types were already enforced
      // by the typed assignments above.
      return new LayoutHealthTestViewBinding((ConstraintLayout) rootView, quizTitleLayout, quizList,
          moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
