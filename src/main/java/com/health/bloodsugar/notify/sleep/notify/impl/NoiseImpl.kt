/*
 * Builds and posts the sleep white-noise push and routes taps on it into the white-noise section
 * of the music screen. execute first runs the base-class gate. If that passes, it picks one of
 * three contents: a generic noise prompt, a mix, or a single noise. The generic prompt is used
 * while the persisted A-style flag is set and neither noise cache has read ids; otherwise the mix
 * or single comes from NoiseRepository.getPushData with a Glide-loaded cover. Each content is
 * posted through NotificationHelper when the flavor enables this push type, or else through the
 * MusicCommon1Push or Common2Push items. Every posted push records the ploy time and persists the
 * A-style flag as false.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.Common2Push
import com.health.bloodsugar.notify.sleep.notify.item.MusicCommon1Push
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * TAG only feeds getLogTag; the default value is used unless a caller passes another tag.
 */
class NoiseImpl(val TAG: String = "InPushControl") : BaseImpl() {
    override fun getLogTag(): String {
        return TAG
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_NOISE
    }

    /**
     * Read once when the instance is built from the "NoiseImpl_A_Style" key, defaulting to true on
     * first run. It is set to false and written back after any successful push, so the generic
     * prompt can appear at most once until that stored value changes.
     */
    private var aStyleEnabled =
        MMKVUtils.getBoolean("NoiseImpl_A_Style", true, true)

    /**
     * Opens the music screen on the white-noise tab only when a top activity exists, yet always
     * reports the click as handled. The tab is chosen by whether the extra matches an id in
     * allCache. For example, a pushed single noise with id 12 that is cached there opens ALL. A
     * missing extra, as from the generic push, or any id not in allCache opens MIXES.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val pushContent = intent.getStringExtra("KEY_PUSH_CONTENT")
        CtxActivityManger.topActivity?.let {
            val cacheList = NoiseRepository.allCache.getCacheList()
            if (cacheList.firstOrNull { it.id.toString() == pushContent } != null) {
                MusicMainActivity.start(
                    it, MusicPageLocation(
                        mainCategory = MusicMainCategory.WHITE_NOISE,
                        fromType = "NormalPush",
                        noiseCategory = NoiseCategory.ALL
                    )
                )
            } else {
                MusicMainActivity.start(
                    it, MusicPageLocation(
                        mainCategory = MusicMainCategory.WHITE_NOISE,
                        fromType = "NormalPush",
                        noiseCategory = NoiseCategory.MIXES
                    )
                )
            }
        }
        return true
    }

    override suspend fun execute(
        pagePushSource: PushSource,
        timeMillis: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // The base result is returned unchanged when its first flag is false, so none of the noise
        // logic runs unless the shared gate passes.
        val preResult = super.execute(pagePushSource, timeMillis, ploy)
        if (!((preResult as Pair<*, *>).first as Boolean)) {
            return preResult
        }
        // The generic noise push is only used while A-style is on and both caches are still empty
        if (aStyleEnabled && NoiseRepository.mixesCache.readIds
                .isEmpty() && NoiseRepository.allCache.readIds.isEmpty()
        ) {
            // Strings are resolved and the notification is built and posted on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                val content = CTX.application.getString(R.string.App_Push_Noise)
                val title = CTX.application.getString(R.string.App_Push_Listener_Music)
                // The flavor decides between a system notification from NotificationHelper and the
                // MusicCommon1Push item; both use the same channel key from buildNotifyKey(false,
                // true).
                if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_NOISE)) {
                    val btnAction =
                        NotificationHelper.BtnAction(title, null)


                    val titleStr = CTX.application.getString(R.string.App_Music1)
                    val notificationData = NotificationHelper.NotificationData(
                        title = titleStr,
                        content = content,
                        btnAction1 = btnAction,
                        icon = R.drawable.push_icon_white_noise
                    )
                    // putInto is null here, so a tap carries no "KEY_PUSH_CONTENT" and
                    // onIntentClick falls through to the MIXES category.
                    val builtNotification = NotificationHelper.buildNotification(
                        context = CTX.application,
                        pushType = PushType.SLEEP_NOISE,
                        notificationData = notificationData,
                        putInto = null,
                        channelId = buildNotifyKey(false, true)
                    )
                    // The built notification is kept in the inherited notification property before
                    // it is posted.
                    notification = builtNotification
                    NotificationHelper.postNotification(CTX.application, PushType.SLEEP_NOISE, builtNotification)
                } else {
                    MusicCommon1Push(
                        CTX.application,
                        content,
                        R.drawable.white_noise,
                        R.drawable.bg_radius24_c5,
                        title
                    ).showNotification(
                            PushType.SLEEP_NOISE,
                            pagePushSource,
                            buildNotifyKey(
                                false,
                                true
                            ),
                            null
                        )
                }
                // The time is recorded and the flag is cleared only after the push is shown. Later
                // calls then skip this branch even while both readIds lists are still empty.
                recordTime(ploy.ployId)

                aStyleEnabled = false

                MMKVUtils.putBoolean(
                    "NoiseImpl_A_Style",
                    aStyleEnabled,
                    true
                )
            }
            // Both flags are true because a notification was posted on this path.
            return Pair(true, true)
        } else {
            // When both are present, the mix takes precedence and the single is ignored for this
            // run.
            val (mix, single) = NoiseRepository.getPushData()
            if (mix != null || single != null) {
                if (mix != null) {
                    // Remember the mix as shown
                    if (NoiseRepository.mixesCache.showedIds.indexOf(mix.id.toString()) == -1) {
                        NoiseRepository.mixesCache.showedIds =
                            NoiseRepository.mixesCache.showedIds.toMutableList()
                                .apply { add(mix.id.toString()) }
                    }
                    // get() blocks until Glide has decoded a 500 by 500 bitmap, which is why
                    // loading happens before switching to Main. Any load failure falls back to the
                    // bundled white_noise drawable.
                    val bitmap: Bitmap? = try {
                        Glide.with(CTX.application).asBitmap().load(mix.iconUrl)
                            .submit(500, 500).get()
                    } catch (_: Exception) {
                        BitmapUtils.drawableToBitmap(CTX.application.getDrawable(R.drawable.white_noise)!!)
                    }
                    withContext(Dispatchers.Main) {
                        val content = CTX.application.getString(R.string.App_Push_Music_B)
                        if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_NOISE)) {
                            val bundle = Bundle()
                            // The mix id goes into the tap intent. onIntentClick opens ALL only if
                            // that id also appears in allCache, and MIXES otherwise.
                            bundle.putString("KEY_PUSH_CONTENT", mix.id.toString())

                            val btnAction =
                                NotificationHelper.BtnAction(CTX.application.getString(R.string.App_Push_Listener_Music), null)
                            val titleStr = CTX.application.getString(R.string.App_Music1)
                            val notificationData = NotificationHelper.NotificationData(
                                title = titleStr,
                                name = mix.name ?: "",
                                content = content,
                                btnAction1 = btnAction,
                                icon = R.drawable.push_icon_white_noise,
                                cover = bitmap
                            )
                            val builtNotification = NotificationHelper.buildNotification(
                                context = CTX.application,
                                pushType = PushType.SLEEP_NOISE,
                                notificationData = notificationData,
                                putInto = bundle,
                                channelId = buildNotifyKey(false, true)
                            )
                            notification = builtNotification
                            NotificationHelper.postNotification(CTX.application, PushType.SLEEP_NOISE, builtNotification)
                        } else {
                            // Common2Push needs a non-null bitmap, so a null cover is replaced
                            // again with the white_noise drawable; a mix without a name shows an
                            // empty string.
                            Common2Push(
                                CTX.application,
                                bitmap ?: BitmapUtils.drawableToBitmap(
                                    CTX.application.getDrawable(R.drawable.white_noise)!!
                                )!!,
                                mix.name ?: "",
                                content,
                                mix.id.toString()
                            ).showNotification(
                                PushType.SLEEP_NOISE,
                                pagePushSource,
                                buildNotifyKey(
                                    false,
                                    true
                                ),
                                null
                            )
                        }
                        // Clearing the flag here, as in the other branches, means the generic
                        // prompt is never shown after a repository push has succeeded.
                        aStyleEnabled = false
                        MMKVUtils.putBoolean(
                            "NoiseImpl_A_Style",
                            aStyleEnabled,
                            true
                        )
                        recordTime(ploy.ployId)
                    }
                } else if (single != null) {
                    // The single noise is marked in the repository before its cover is loaded, so
                    // the mark does not depend on whether the load succeeds.
                    NoiseRepository.markSingleNoiseNew(single)
                    val bitmap: Bitmap? = try {
                        Glide.with(CTX.application).asBitmap().load(single.iconUrl)
                            .submit(500, 500).get()
                    } catch (_: Exception) {
                        BitmapUtils.drawableToBitmap(CTX.application.getDrawable(R.drawable.white_noise)!!)
                    }
                    withContext(Dispatchers.Main) {
                        val content = CTX.application.getString(R.string.App_Push_Music_B)
                        if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_NOISE)) {
                            val bundle = Bundle()
                            // A single noise id found in allCache makes the tap open the ALL
                            // category.
                            bundle.putString("KEY_PUSH_CONTENT", single.id.toString())
                            val btnAction =
                                NotificationHelper.BtnAction(CTX.application.getString(R.string.App_Push_Listener_Music), null)
                            val titleStr = CTX.application.getString(R.string.App_Music1)
                            val notificationData = NotificationHelper.NotificationData(
                                title = titleStr,
                                name = single.name ?: "",
                                content = content,
                                btnAction1 = btnAction,
                                icon = R.drawable.push_icon_white_noise,
                                cover = bitmap
                            )
                            val builtNotification = NotificationHelper.buildNotification(
                                context = CTX.application,
                                pushType = PushType.SLEEP_NOISE,
                                notificationData = notificationData,
                                putInto = bundle,
                                channelId = buildNotifyKey(false, true)
                            )
                            notification = builtNotification
                            NotificationHelper.postNotification(CTX.application, PushType.SLEEP_NOISE, builtNotification)
                        } else {
                            // Unlike the mix branch, a single noise without a name falls back to
                            // its desc for the displayed text.
                            Common2Push(
                                CTX.application,
                                bitmap ?: BitmapUtils.drawableToBitmap(
                                    CTX.application.getDrawable(R.drawable.white_noise)!!
                                )!!,
                                single.name ?: single.desc,
                                content,
                                single.id.toString()
                            ).showNotification(
                                PushType.SLEEP_NOISE,
                                pagePushSource,
                                buildNotifyKey(
                                    false,
                                    true
                                ),
                                null
                            )
                        }
                        aStyleEnabled = false
                        MMKVUtils.putBoolean(
                            "NoiseImpl_A_Style",
                            aStyleEnabled,
                            true
                        )
                        recordTime(ploy.ployId)

                    }
                }
            } else {
                // When the repository has neither a mix nor a single, nothing is posted or
                // recorded, and the A-style flag is left as it was.
                return Pair(false, false)
            }
            // Reached only after the mix or single branch has posted its notification.
            return Pair(true, true)
        }
    }
}
