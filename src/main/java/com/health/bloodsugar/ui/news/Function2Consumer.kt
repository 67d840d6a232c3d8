/*
 * Adapts a two-argument Kotlin function to Java's BiConsumer, passing both nullable arguments
 * straight through.
 */
package com.health.bloodsugar.ui.news

import java.util.function.BiConsumer

class Function2Consumer<T1,T2>(val function: Function2<T1?, T2?, Unit>) : BiConsumer<T1?,T2?> {
    override fun accept(t1: T1?, t2: T2?) {
        function.invoke(t1, t2)
    }
}
