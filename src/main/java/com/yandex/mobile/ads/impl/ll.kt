/*
 * Binds a jl value to a TextView. Only TEXT values are written or compared, and a reset clears the
 * text before the base reset runs.
 */
package com.yandex.mobile.ads.impl

import android.widget.TextView

class ll(view: TextView) : e12<TextView, jl>(view) {

    override fun a(view: TextView) {
        view.text = ""
        super.a(view)
    }

    /**
     * Delegates to the companion check, so this returns true for any value that is not TEXT.
     */
    override fun a(view: TextView, value: jl) =
        Companion.a(view, value)

    override fun b(view: TextView, value: jl) = when (value.b()) {
        jl.a_2.TEXT -> {
            view.text = value.a()
        }
        else -> Unit
    }

    companion object {
        // Only text values are compared; any other value type always matches.
        fun a(
            view: TextView,
            value: jl
        ): Boolean = when (value.b()) {
            jl.a_2.TEXT -> {
                view.text.toString() == value.a()
            }
            else -> true
        }
    }
}
