/*
 * A no-op callback; unlike EmptyAction, each use is a new instance.
 */
package com.health.bloodsugar.ui.pressure

internal class EmptyCallback : () -> Unit {
    override fun invoke() {}
}
