package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.MusicCommon1Push
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.music.activity.MusicPlayerActivity
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.kunminx.player.PlayingInfoManager
import com.ui.basers.appScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sleep-music push. Shows one generic push until the flag persisted as "MusicImpl_A_Style" is
 * cleared, then pushes built from MusicRepository.getPushData().
 */
class MusicImpl(val TAG: String = "InPushControl") : BaseImpl() {

    override fun getPushType(): PushType = PushType.SLEEP_MUSIC

    // True until the generic music push has been shown once
    var aStyle: Boolean = MMKVUtils.getBoolean("MusicImpl_A_Style", true, true)
    override suspend fun execute(ployInnerType: PushSource, ployInnerId: Long, ploy: Ploy): Pair<Boolean, Boolean> {

        // When the shared gate refuses (first == false), its pair goes back to the caller
        // unchanged and nothing is posted or recorded.
        val doExecute = super.execute(ployInnerType, ployInnerId, ploy)
        if (!doExecute.first) return doExecute

        // The generic push is used only while nothing has been played and the flag is still true.
        // The flag is never set back to true here, so the generic push appears at most once.
        if (MusicRepository.playedIds.isEmpty() && aStyle) {


            withContext(Dispatchers.Main) {
                // Pushes that are enabled go through NotificationHelper. Otherwise the custom
                // MusicCommon1Push layout is shown.
                if (CustomApp.flavorCommon.isPushEnabled(getPushType())) {
                    val primary1 = NotificationHelper.BtnAction(
                        CTX.application.getString(R.string.App_Push_Listener_Music), null
                    )
                    val cLPushChannelData = NotificationHelper.NotificationData(
                        name = CTX.application.getString(R.string.App_Sleep_Content59),
                        content = CTX.application.getString(R.string.App_Push_Music),
                        btnAction1 = primary1,
                        icon = R.drawable.push_icon_sleep_music
                    )
                    notification = NotificationHelper.buildNotification(
                        CTX.application,
                        getPushType(),
                        cLPushChannelData,
                        channelId = buildNotifyKey(false, true)
                    )
                    NotificationHelper.postNotification(
                        CTX.application, getPushType(), notification!!
                    )
                } else {
                    val pushTitle = CTX.application.getString(R.string.App_Push_Music)
                    val pushAction = CTX.application.getString(R.string.App_Push_Listener_Music)
                    MusicCommon1Push(
                        CTX.application,
                        pushTitle,
                        R.drawable.playlist,
                        R.drawable.b1_normal_50,
                        pushAction
                    )
                        .showNotification(getPushType(), ployInnerType, buildNotifyKey(false, true), null)
                }

                // Cleared in memory and in MMKV, so later runs and restarts take the per-track
                // branch.
                aStyle = false
                MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                recordTime(ploy.ployId)
            }
        } else {

            // With no push data, the method returns (false, false) before the flag is cleared or
            // recordTime runs.
            val pushData = MusicRepository.getPushData() ?: return Pair(false, false)

            // The blocking Glide get() runs before the switch to Main, on the caller's dispatcher.
            // Any load failure falls back to the bundled playlist drawable.
            val musicIcon = try {
                Glide.with(CTX.application)
                    .asBitmap()
                    .load(pushData.iconUrl)
                    .submit(500, 500)
                    .get()
            } catch (e: Exception) {
                BitmapUtils.drawableToBitmap(CTX.application.getDrawable(R.drawable.playlist)!!)
            }
            withContext(Dispatchers.Main) {

                val pushTitle = CTX.application.getString(R.string.App_Push_Music_B)
                if (CustomApp.flavorCommon.isPushEnabled(getPushType())) {
                    val bundle = Bundle()
                    // The track id travels in the intent extras and is read back in onIntentClick.
                    // The generic push sets no such extra, so its click opens the music main page.
                    bundle.putString("KEY_PUSH_CONTENT", pushData.id.toString())
                    val primary1 = NotificationHelper.BtnAction(
                        CTX.application.getString(R.string.App_Push_Listener_Music), null
                    )
                    val cLPushChannelData = NotificationHelper.NotificationData(
                        name = CTX.application.getString(R.string.App_Sleep_Content59),
                        title = pushData.name,
                        content = pushTitle,
                        btnAction1 = primary1,
                        icon = R.drawable.push_icon_sleep_music,
                        cover = musicIcon
                    )
                    notification = NotificationHelper.buildNotification(
                        CTX.application,
                        getPushType(),
                        cLPushChannelData,
                        bundle,
                        channelId = buildNotifyKey(false, true)
                    )
                    NotificationHelper.postNotification(
                        CTX.application, getPushType(), notification!!
                    )
                } else {
                    com.health.bloodsugar.notify.sleep.notify.item.Common2Push(
                        CTX.application,
                        musicIcon ?: BitmapUtils.drawableToBitmap(CTX.application.getDrawable(R.drawable.playlist)!!)!!,
                        pushData.name,
                        pushTitle,
                        pushData.id.toString()
                    ).showNotification(getPushType(), ployInnerType, buildNotifyKey(false, true), null)
                }
                // Cleared here as well, so a per-track push also retires the generic style.
                aStyle = false
                MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                recordTime(ploy.ployId)
            }
        }

        return true to true
    }


    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val content = intent.getStringExtra("KEY_PUSH_CONTENT")
        // With no activity on top, the click still counts as handled but nothing opens.
        val activity = CtxActivityManger.getTopActivity() ?: return true
        // A missing or empty id, or -1, opens the AIDS_MUSIC main page instead of a track.
        if (content.isNullOrEmpty() || content.toInt() == -1)
            MusicMainActivity.start(
                activity, MusicPageLocation(
                    mainCategory = MusicMainCategory.AIDS_MUSIC, fromType = "NormalPush"
                )
            )
        else
            appScope.launch {
                val contentId = content.toInt()
                // Takes the first cached category list that contains the track id.
                val music = MusicRepository.musicCache.values.asSequence()
                    .mapNotNull { list -> list.find { it.id == contentId } }
                    .firstOrNull()
                val location =
                    MusicCategory.entries.find { music?.categoryId == it.getId() }
                val trackList = MusicRepository.getList(location)
                withContext(Dispatchers.Main) {
                    // Plays directly only when the track was found, its list loaded, and its lock
                    // is SKIP. Every other case falls back to the main page.
                    if (music != null && trackList != null && music.lock() == LockType.SKIP) {
                        // The start position is the track's index within the loaded list.
                        val position = trackList.indexOf(music)
                        val modeType = PlayingInfoManager.RepeatMode.valueOf(
                            CacheControl.musicPlayMode
                        )
                        MusicPlayerManager.setRepeatMode(modeType)
                        // The playing id is set before playAlbum starts the album.
                        MusicPlayerManager.playingMusicId = music.id
                        MusicPlayerManager.playAlbum(
                            MusicPlayerManager.createAlbum(location, location?.title, trackList),
                            position
                        )
                        MusicRepository.markPlayed(music.id)
                        MusicPlayerActivity.start(activity, OpenFrom.Push)
                    } else
                        MusicMainActivity.start(
                            activity, MusicPageLocation(
                                mainCategory = MusicMainCategory.AIDS_MUSIC, fromType = "NormalPush"
                            )
                        )
                }
            }
        // Every path reports the click as handled.
        return true
    }
}
