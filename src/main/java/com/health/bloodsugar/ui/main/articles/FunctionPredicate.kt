/*
 * Wraps a Kotlin lambda so that it can be passed where a java.util.function.Predicate is expected.
 */
package com.health.bloodsugar.ui.main.articles

import java.util.function.Predicate

class FunctionPredicate(private val function: (t: Any?) -> Boolean) :
    Predicate<Any?> {

    override fun test(t: Any?): Boolean = function(t)

}
