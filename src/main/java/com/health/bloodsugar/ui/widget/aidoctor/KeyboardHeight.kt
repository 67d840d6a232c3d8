/*
 * Last known keyboard height, loaded from "keyboard_height" with a 220 dp default.
 */
package com.health.bloodsugar.ui.widget.aidoctor

import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.utils.MMKVUtils

object KeyboardHeight {

  var savedHeight: Int = MMKVUtils.getIntOrDefault(220f.dpToPx().toInt(), "keyboard_height", false)

}
