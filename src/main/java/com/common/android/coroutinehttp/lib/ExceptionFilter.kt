/*
 * A fun interface, so a Kotlin lambda can implement it.
 */
package com.common.android.coroutinehttp.lib

/** When [matches] is true, a failed request skips the exception handler and goes straight to the caller. */
fun interface ExceptionFilter {
    fun matches(): Boolean
}
