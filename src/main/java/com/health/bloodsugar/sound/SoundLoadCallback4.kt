/*
 * Singleton taking a SoundPool and an Int, whose invoke body is empty.
 */
package com.health.bloodsugar.sound

import android.media.SoundPool

internal object SoundLoadCallback4 : ((SoundPool, Int) -> Unit) {
  override fun invoke(pool: SoundPool, id: Int) {}
}
