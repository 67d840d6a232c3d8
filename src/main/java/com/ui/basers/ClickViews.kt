/*
 * Each function here forwards to the View.onClick extension, whatever its name, and so replaces
 * the view's click listener with a 500 ms debounced one.
 */
package com.ui.basers

import android.view.View

/** The same debounced click as [View.onClick], with the view passed first. */
fun onClick(view: View, action: (View) -> Unit) = view.onClick(action)
fun click(view: View, action: (View) -> Unit) = view.onClick(action)
fun clicks(view: View, action: (View) -> Unit) = view.onClick(action)
fun animClick(view: View, action: (View) -> Unit) = view.onClick(action)
fun setClickListener(view: View, listener: (View) -> Unit) = view.onClick(listener)
