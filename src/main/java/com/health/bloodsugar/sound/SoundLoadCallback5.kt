/*
 * A function object over a SoundPool and an id that ignores both arguments.
 */
package com.health.bloodsugar.sound

import android.media.SoundPool

internal object SoundLoadCallback5 : ((SoundPool, Int) -> Unit) {
  override fun invoke(pool: SoundPool, id: Int) {}
}
