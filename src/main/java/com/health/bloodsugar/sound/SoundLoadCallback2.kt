/*
 * A no-op callback: invoking it with a pool and an id has no effect.
 */
package com.health.bloodsugar.sound

import android.media.SoundPool

internal object SoundLoadCallback2 : ((SoundPool, Int) -> Unit) {
  override fun invoke(pool: SoundPool, id: Int) {}
}
