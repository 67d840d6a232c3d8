/*
 * Ad show callback used around playback. It calls onClosed when the ad shows and schedules a card
 * transition carrying onClosed after any load result. On close, it records a place id built from
 * the tag and the music id in AdControl.extraPlaceIds.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.player.MusicAlbumItem
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class PlayAdCallback(
    private val tagRef: Ref.ObjectRef<String>,
    private val music: MusicAlbumItem.Music?,
    private val onClosed: () -> Unit,
    private val controlView: MusicPlayControlViewNew,
) : SimpleAdShowCallBack() {
            override fun onAdShow() {
                onClosed()
            }

            /**
             * Scheduled 300 ms later for both success and failure, whether or not onAdShow has
             * already called onClosed.
             */
            override fun onAdLoadStateChanged(isSuccess: Boolean) {
                controlView.postDelayed(
                    CardTransitionRunnable(onClosed, 6),
                    300
                )
            }

            override fun onAdClosed(
                platform: Platform,
                adId: String,
                adPrice: Double,
                isSuccess: Boolean,
                adType: ADType?,
            ) {
                // Example: a tag of "music_" and musicId 12 give the key "music_12".
                super.onAdClosed(
                    platform,
                    adId,
                    adPrice,
                    isSuccess,
                    adType
                )
                // The key is the tag read at close time plus music?.musicId; a null music gives a key
                // ending in "null".
                AdControl.extraPlaceIds.add("${tagRef.element}${music?.musicId}")
            }
        }
