/*
 * Marks the view as playing whenever a track change is handled.
 */
package com.health.bloodsugar.business.meditation.widget

import com.kunminx.player.bean.dto.ChangeMusic

/**
 * 切歌的处理
 */
internal fun MeditationView.onChangeMusic(data: ChangeMusic) {
    setPlaying(true)
}
