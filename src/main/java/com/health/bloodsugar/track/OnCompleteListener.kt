/*
 * A single-method callback that fetchAndActivate calls once its fetch finishes, fails or times
 * out.
 */
package com.health.bloodsugar.track

interface OnCompleteListener {
  fun onComplete()
}
