/*
 * Wraps the mood reminder layout, whose LinearLayoutCompat root holds morning, afternoon and night
 * rows and a label for each, so callers reach each view through a typed final field instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up the six child views in a
 * fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Fields are set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRecordMoodReminderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llyAfternoon;

    @NonNull
    public final LinearLayoutCompat llyMorning;

    @NonNull
    public final LinearLayoutCompat llyNight;

    @NonNull
    public final TextView tvAfternoon;

    @NonNull
    public final TextView tvMorning;

    @NonNull
    public final TextView tvNight;

    /**
     * Parameter order matches bind's call: the root first, then the three rows, then the three
     * labels. Swapping two arguments of the same type would still compile and silently mix up the
     * fields.
     */
    public LayoutRecordMoodReminderBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayoutCompat;
        this.llyAfternoon = linearLayoutCompat2;
        this.llyMorning = linearLayoutCompat3;
        this.llyNight = linearLayoutCompat4;
        this.tvAfternoon = textView;
        this.tvMorning = textView2;
        this.tvNight = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRecordMoodReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's own layout_* attributes get no parent
        // LayoutParams to apply to until whoever adds the view supplies them.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRecordMoodReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent, which is the view bind expects; a non-null parent still decides the
        // LayoutParams type. When z is true the parent must not be null, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_record_mood_reminder, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRecordMoodReminderBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names exactly that view. For example, if tvAfternoon is absent, i equals
        // R.id.tvAfternoon at the throw.
        int i = R.id.llyAfternoon;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyAfternoon);
        if (linearLayoutCompat != null) {
            i = R.id.llyMorning;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyMorning);
            if (linearLayoutCompat2 != null) {
                i = R.id.llyNight;
                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyNight);
                if (linearLayoutCompat3 != null) {
                    i = R.id.tvAfternoon;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAfternoon);
                    if (textView != null) {
                        i = R.id.tvMorning;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMorning);
                        if (textView2 != null) {
                            i = R.id.tvNight;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNight);
                            if (textView3 != null) {
                                // The cast assumes the given view is the LinearLayoutCompat root;
                                // any other root type fails with ClassCastException here, after
                                // all six children were found.
                                return new LayoutRecordMoodReminderBinding((LinearLayoutCompat) view, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
