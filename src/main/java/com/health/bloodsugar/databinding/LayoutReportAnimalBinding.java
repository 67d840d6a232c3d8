/*
 * Binds the report's animal section, a ConstraintLayout root whose children include an info block,
 * a locked image and an unlocked icon, lock and placeholder groups, a list, a spacer and name,
 * history and surplus texts. bind looks up seventeen children in a fixed order: eleven are stored
 * as typed fields, and six are only checked for presence. Any failed lookup stops the chain and
 * throws with that view's resource name, so a constructed binding has no null fields. The inflate
 * overloads inflate the layout root and pass it to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutReportAnimalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAnimalInfo;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references in the layout, not a container with children of its own.
     */
    @NonNull
    public final Group groupLock;

    @NonNull
    public final Group groupPlaceHolder;

    @NonNull
    public final ShapeableImageView ivLockAnimal;

    @NonNull
    public final ShapeableImageView ivUnLockIcon;

    @NonNull
    public final LinearLayoutCompat llyPrevAnimal;

    @NonNull
    public final RecyclerView rvData;

    /**
     * A Space widget, which takes up layout room but draws nothing.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvAnimalName;

    @NonNull
    public final AppCompatTextView tvHistory;

    @NonNull
    public final TextView tvSurplus;

    /**
     * Twelve arguments in the exact order bind passes them: root, info block, lock group,
     * placeholder group, locked image, unlocked icon, previous-animal container, list, space, name
     * text, history text, surplus text. tvAnimalName and tvSurplus are both TextView, so swapping
     * them would compile and mix up the fields.
     */
    public LayoutReportAnimalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull Group group, @NonNull Group group2, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView recyclerView, @NonNull Space space, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.clAnimalInfo = constraintLayout2;
        this.groupLock = group;
        this.groupPlaceHolder = group2;
        this.ivLockAnimal = shapeableImageView;
        this.ivUnLockIcon = shapeableImageView2;
        this.llyPrevAnimal = linearLayoutCompat;
        this.rvData = recyclerView;
        this.space = space;
        this.tvAnimalName = textView;
        this.tvHistory = appCompatTextView;
        this.tvSurplus = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutReportAnimalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root's layout_* attributes have no
        // parent LayoutParams until the caller adds the view somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutReportAnimalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is forced to false so that bind always receives the layout root; when z is
        // true the view is added here, and a null parent then throws from addView.
        View inflate = layoutInflater.inflate(R.layout.layout_report_animal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutReportAnimalBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so the throw at the end reports the first of the
        // seventeen IDs whose lookup returned null; if ivNext is missing, i equals R.id.ivNext
        // when control falls through.
        int i = R.id.clAnimal;
        // clAnimal is required but not stored; it is checked only so that a layout without it
        // fails here.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAnimal)) != null) {
            i = R.id.clAnimalInfo;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAnimalInfo);
            if (constraintLayout != null) {
                i = R.id.groupLock;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupLock);
                if (group != null) {
                    i = R.id.groupPlaceHolder;
                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupPlaceHolder);
                    if (group2 != null) {
                        // ivLock is checked for presence only; the stored lock image is
                        // ivLockAnimal, looked up next.
                        i = R.id.ivLock;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLock)) != null) {
                            i = R.id.ivLockAnimal;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivLockAnimal);
                            if (shapeableImageView != null) {
                                // ivNext is presence-only; no field holds it.
                                i = R.id.ivNext;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivNext)) != null) {
                                    i = R.id.ivUnLockIcon;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivUnLockIcon);
                                    if (shapeableImageView2 != null) {
                                        // ivUnlockPlaceHolder is presence-only, distinct from the
                                        // stored ivUnLockIcon just before it.
                                        i = R.id.ivUnlockPlaceHolder;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivUnlockPlaceHolder)) != null) {
                                            i = R.id.llyPrevAnimal;
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyPrevAnimal);
                                            if (linearLayoutCompat != null) {
                                                i = R.id.rvData;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvData);
                                                if (recyclerView != null) {
                                                    i = R.id.space;
                                                    Space space = (Space) ViewBindings.findChildViewById(view, R.id.space);
                                                    if (space != null) {
                                                        i = R.id.tvAnimalName;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAnimalName);
                                                        if (textView != null) {
                                                            // tvAnimalTitle is presence-only, while
                                                            // tvAnimalName, looked up before it, is kept.
                                                            i = R.id.tvAnimalTitle;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAnimalTitle)) != null) {
                                                                i = R.id.tvHistory;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHistory);
                                                                if (appCompatTextView != null) {
                                                                    i = R.id.tvSurplus;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSurplus);
                                                                    if (textView2 != null) {
                                                                        // tvTitle is the last and a presence-only lookup;
                                                                        // the binding is constructed only when this check
                                                                        // also passes.
                                                                        i = R.id.tvTitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                                                                            // The cast requires the bound view to be a
                                                                            // ConstraintLayout; a different root type throws
                                                                            // ClassCastException after all seventeen lookups
                                                                            // succeed.
                                                                            return new LayoutReportAnimalBinding((ConstraintLayout) view, constraintLayout, group, group2, shapeableImageView, shapeableImageView2, linearLayoutCompat, recyclerView, space, textView, appCompatTextView, textView2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, e.g. a message ending in
        // ":id/rvData" when the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
