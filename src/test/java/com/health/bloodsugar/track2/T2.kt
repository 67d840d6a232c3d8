package com.health.bloodsugar.track2

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.health.bloodsugar.AppDriver

/** The shown dialog of type [T] in [activity] (or its fragments). */
inline fun <reified T : DialogFragment> dialog(activity: Activity): T {
    AppDriver.idle(100)
    val fm = (activity as FragmentActivity).supportFragmentManager
    return (fm.fragments + fm.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<T>().last()
}

fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
fun View.tap(id: Int) { findViewById<View>(id)!!.performClick(); AppDriver.idle(100) }

/** Taps the row that shows [text] in [activity] and follows what that starts. */
fun tapText(activity: Activity, text: String): Activity {
    fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(activity.window.decorView)!!
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    return AppDriver.follow(activity, 1000)
}
