/*
 * A one-argument grant result handler; neither branch changes any state.
 */
package com.health.bloodsugar.ui.sleep.alarm

internal class FullscreenDenyHandler : Function1<Boolean, kotlin.Unit> {
  override fun invoke(granted: Boolean) {
    if (granted) {
      return
    }
  }
}
