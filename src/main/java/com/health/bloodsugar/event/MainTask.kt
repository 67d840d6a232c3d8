/*
 * Wraps one MainAction.Action; plain class, so equality is by identity.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.ui.main.MainAction

class MainTask(val action: MainAction.Action)
