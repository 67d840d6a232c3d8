/*
 * Runs the callback only when the grant result is true; false is ignored.
 */
package com.health.bloodsugar.ui.sleep.alarm

internal class GrantResultHandler(private val callback: () -> Unit) : Function1<Boolean, kotlin.Unit> {
  override fun invoke(granted: Boolean) {
    if (granted) {
      callback()
    }
  }
}
