/*
 * Lint-only int annotation for the category of a recorded sound. Because it has SOURCE retention,
 * it only limits which constants are allowed where a value parameter or type carries it.
 */
package com.health.bloodsugar.dp.table

import androidx.annotation.IntDef

/**
 * 上传声音类型
 */
@IntDef(value = [UploadSoundType.SNORE, UploadSoundType.SOMNILOQUY, UploadSoundType.MOLAR, UploadSoundType.COUGH, UploadSoundType.FART, UploadSoundType.FOOTSTEPS, UploadSoundType.ANIMAL, UploadSoundType.NOISE, UploadSoundType.OTHER, UploadSoundType.APP_VOICE])
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadSoundType {
  /**
   * Values run from 1 to 10 with no gaps, but OTHER is 4, not last, so do not rely on numeric
   * order matching the IntDef list.
   */
  companion object {
    /**
     * 打鼾（呼吸）
     */
    const val SNORE = 1

    /**
     * 梦语
     */
    const val SOMNILOQUY = 2

    /**
     * 磨牙
     */
    const val MOLAR = 3

    /**
     * 其他
     */
    const val OTHER = 4

    /**
     * 咳嗽
     */
    const val COUGH = 5

    /**
     * 放屁
     */
    const val FART = 6

    /**
     * 脚步
     */
    const val FOOTSTEPS = 7

    /**
     * 动物
     */
    const val ANIMAL = 8

    /**
     * 噪音
     */
    const val NOISE = 9

    /**
     * app 播放的音乐
     */
    const val APP_VOICE = 10
  }
}
