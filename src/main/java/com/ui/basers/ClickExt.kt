/*
 * Wraps a view's click action in DebouncedClickListener with a 500 ms interval and offers many
 * other names that forward to onClick, so every name behaves the same. Each call builds a new
 * listener with its own new Ref.LongRef, so nothing is shared between views or between two calls
 * on one view. Setting the listener replaces any earlier one on the view.
 */
package com.ui.basers

import android.view.View
import app.ui.click.DebouncedClickListener
import kotlin.jvm.internal.Ref

/** A tap within this many ms of the last accepted one on the same view is dropped. */
const val CLICK_INTERVAL = 500L

/** The one debounced click; every other click name below goes through it. */
fun View.onClick(action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(Ref.LongRef(), CLICK_INTERVAL, action))

/**
 * Each alias only calls onClick, so a change to the interval or the listener there reaches every
 * name below.
 */
fun View.click(action: (View) -> Unit) = onClick(action)
fun View.setOnClick(action: (View) -> Unit) = onClick(action)
fun View.setClickListener(listener: (View) -> Unit) = onClick(listener)
fun View.setOnSafeClick(action: (View) -> Unit) = onClick(action)
fun View.setOnSafeClickListener(action: (View) -> Unit) = onClick(action)
fun View.setOnSingleClickListener(action: (View) -> Unit) = onClick(action)
fun View.setOnClickAction(action: (View) -> Unit) = onClick(action)
fun View.setOnDebouncedClick(action: (View) -> Unit) = onClick(action)
fun View.setOnDebouncedClickListener(action: (View) -> Unit) = onClick(action)
fun View.setOnShakeClickListener(action: (View) -> Unit) = onClick(action)
fun View.clickWithDebounce(action: (View) -> Unit) = onClick(action)
fun View.clickWithTrigger(action: (View) -> Unit) = onClick(action)
fun View.clickNoRepeat(listener: (View) -> Unit) = onClick(listener)
fun View.onClickClose(action: (View) -> Unit) = onClick(action)
fun View.onSafeClick(action: (View) -> Unit) = onClick(action)
fun View.onSingleClick(action: (View) -> Unit) = onClick(action)
fun View.onViewClick(action: (View) -> Unit) = onClick(action)
fun View.singleClick(action: (View) -> Unit) = onClick(action)
fun View.single_click(action: (View) -> Unit) = onClick(action)
fun View.doFastClick(action: (View) -> Unit) = onClick(action)
fun View.visibleClick(action: (View) -> Unit) = onClick(action)
fun View.bindClick(action: (View) -> Unit) = onClick(action)
fun View.clicks(action: (View) -> Unit) = onClick(action)
