/*
 * Relaunches the app when given Boolean true, but only if it was built with enabled set; otherwise
 * every input is ignored.
 */
package com.health.bloodsugar.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public final class AppStateConsumer implements Utils.Consumer {
  public AppStateConsumer(boolean conditionalParameter) {
    this.enabled = conditionalParameter;
  }

  private final boolean enabled;

  @Override
  public final void accept(Object input) {
    // A non-Boolean input throws ClassCastException.
    Boolean valueInput = ((Boolean) input);
    if (enabled) {
      if (valueInput) {
        AppUtils.relaunchApp(false);
      }
    }
  }
}
