/*
 * Routes screen size, colour, string, status-bar colour and after-text-change helpers to one
 * shared implementation each, so several spellings of the same call behave identically, and
 * attaches a fragment list adapter to a ViewPager2.
 */
package com.health.bloodsugar.ext

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

fun Context.getScreenWidth(): Int = screenWidth
fun Context.getScreenHeight(): Int = screenHeight

/**
 * color, colorRes and getResColor are interchangeable; each returns getColor(id) unchanged.
 */
@ColorInt
fun color(@ColorRes id: Int): Int = getColor(id)
@ColorInt
fun colorRes(@ColorRes id: Int): Int = getColor(id)
@ColorInt
fun getResColor(@ColorRes id: Int): Int = getColor(id)

fun stringRes(@StringRes id: Int): String = getString2(id)
fun getResString(@StringRes id: Int): String = getString2(id)
/**
 * Lets a string resource id be read as id.getString(); the receiver annotation keeps the
 * resource-type check on the Int.
 */
fun @receiver:StringRes Int.getString(): String = getString2(this)

fun Activity.setStatusBarColor(@ColorInt color: Int) = window.applyStatusBarColor(color)

fun AppCompatEditText.addAfterTextChanged(afterTextChanged: (String) -> Unit) = afterTextChange(afterTextChanged)

/** Pages fragments in this pager, owned by activity. */
fun ViewPager2.init(activity: FragmentActivity, fragments: ArrayList<Fragment>) {
    adapter = FragmentListActivityAdapter(activity, fragments)
}
