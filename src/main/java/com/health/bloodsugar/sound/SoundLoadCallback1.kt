/*
 * Singleton function object taking a SoundPool and an id; its body does nothing.
 */
package com.health.bloodsugar.sound

import android.media.SoundPool

internal object SoundLoadCallback1 : ((SoundPool, Int) -> Unit) {
  override fun invoke(pool: SoundPool, id: Int) {}
}
