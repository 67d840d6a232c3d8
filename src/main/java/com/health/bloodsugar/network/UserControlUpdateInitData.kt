/*
 * Asks the shared StepCountControl to sync the current step with false; no ApiService call happens
 * here.
 */
package com.health.bloodsugar.network

import com.health.bloodsugar.StepCountControl

suspend fun updateInitData() {
   StepCountControl.getInstance().syncCurrentStep(false)
}
