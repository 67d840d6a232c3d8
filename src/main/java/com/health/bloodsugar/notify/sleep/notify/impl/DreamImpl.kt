/*
 * Posts dream-analysis push notifications and handles their taps. execute first runs the base
 * checks and stops if they fail. The first time it runs with no stored dream ids, it posts a
 * generic prompt. Otherwise it picks a dream from DreamRepository, loads its cover, marks it as
 * shown and posts it on the main thread. The id it puts in KEY_PUSH_CONTENT is what onIntentClick
 * later reads to open the dream screens.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.Dream
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.DreamPush
import com.health.bloodsugar.notify.sleep.notify.item.TextCommonPush
import com.health.bloodsugar.ui.dream.DreamActivity
import com.health.bloodsugar.ui.dream.DreamDetailActivity
import com.health.bloodsugar.ui.dream.DreamRepository
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DreamImpl : BaseImpl() {
    /**
     * Read once when the object is built, with a default of true. execute clears it both in memory
     * and in MMKV after posting the generic prompt, so that prompt is not posted again while the
     * stored flag stays false.
     */
    var useAStyle: Boolean = MMKVUtils.getBoolean("DreamImpl_A_Style", true, true)
    override fun onIntentClick(startIntent: Intent): Boolean {
        super.onIntentClick(startIntent)
        // execute puts a dream id under this key. The generic prompt builds its notification with
        // a null bundle, so for that path no id is expected here.
        val id = startIntent.getStringExtra("KEY_PUSH_CONTENT")
        val topActivity: Activity? = CtxActivityManger.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, DreamActivity::class.java)
            topActivity.startActivity(intent)
            // With no id, or an id of -1, only the dream list screen is opened.
            if (TextUtils.isEmpty(id) || (id?.toInt() == -1)) {
                return true
            }
            // Switches the main screen to the home tab with the Dream article type before any
            // detail screen is opened.
            postEvent(MainSwitch(R.id.navigation_home, ArticlesType.Dream))

            // The id must match a dream already held in cachedDreams. If none matches, nothing
            // beyond the list screen and the tab switch happens.
            DreamRepository.cachedDreams.find { it.id == id!!.toLong() }?.let {
                if (it.lock() == LockType.SKIP) {
                    DreamDetailActivity.start(topActivity, it, DreamDetailActivity.Source.Push)
                }
            }
        }
        // The tap counts as handled whether or not a top activity was found.
        return true
    }


    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // When the base check's first value is false, that pair is returned unchanged and nothing
        // is posted.
        val first = super.execute(source, time, ploy) as Pair<Boolean, Boolean>
        if (!first.first) {
            return first
        }
        val dreams: ArrayList<Dream> = DreamRepository.loadDreams()
        val queryAllDreamIds = SQLDatabase.getDatabase().dreamDao.queryAllDreamIds()
        // Generic dream prompt, shown only while no dream ids are stored and the A style flag is still set
        if (queryAllDreamIds.isEmpty() && useAStyle) {
            withContext(Dispatchers.Main) {
                if (CustomApp.getFlavorCommon().isPushEnabled(getPushType())) {
                    val action = NotificationHelper.BtnAction(
                        CTX.getApp().getString(R.string.App_ViewNow),
                        null
                    )
                    val data: NotificationHelper.NotificationData = NotificationHelper.NotificationData(
                        CTX.getApp().getString(R.string.App_Language_dream_analysis2),
                        content = CTX.getApp().getString(R.string.App_Push_Dream),
                        btnAction1 = action,
                        icon = R.drawable.push_icon_dream
                    )
                    this@DreamImpl.notification =
                        NotificationHelper.buildNotification(
                            CTX.getApp(),
                            getPushType(),
                            data,
                            null,
                            buildNotifyKey(false, true)
                        )
                    NotificationHelper.postNotification(
                        CTX.getApp(),
                        getPushType(),
                        this@DreamImpl.notification!!,
                        null
                    )
                } else {
                    TextCommonPush(
                        CTX.getApp(),
                        CTX.getApp().getString(R.string.App_Push_Dream),
                        R.drawable.sleep3, CTX.getApp().getString(R.string.App_ViewNow)
                    )
                        .showNotification(
                            this@DreamImpl.getPushType(),
                            source,
                            channelId = buildNotifyKey(false, true)
                        )
                }
                // The send time for this ploy is recorded inside the main-thread block, after
                // either kind of notification has been shown.
                recordTime(ploy.ployId)
            }
            useAStyle = false
            MMKVUtils.putBoolean("DreamImpl_A_Style", false, true)
            return true to true
        }
        // Prefer dreams that are not stored yet, then ones not shown yet; reset the shown list once all were shown
        var filterDreams =
            dreams.filterNot { queryAllDreamIds.contains(it.id) }.let { if (it.isEmpty()) dreams else it }
        // Example: dreams 1, 2, 3 with stored ids {1} and shown ids {"2"}. The first filter keeps
        // [2, 3] and this one keeps [3], so dream 3 is picked. If the shown ids were {"2", "3"},
        // the shown list is cleared and the full list [1, 2, 3] is used, which picks dream 1.
        filterDreams =
            filterDreams.filterNot { DreamRepository.showedDreamIds.contains(it.id.toString()) }
                .let {
                    if (it.isEmpty()) {
                        DreamRepository.saveShowedDreamIds(arrayListOf())
                        dreams
                    } else it
                }
        // An empty dream list returns false to true and posts nothing.
        val dream = filterDreams.firstOrNull() ?: return false to true

        // The call blocks on get() until Glide has loaded a 500x500 bitmap, so it has to run off
        // the main thread. Any failure falls back to the bundled sleep3 image, turned into a
        // bitmap.
        val drawable = try {
            Glide.with(CTX.getApp())
                .asBitmap()
                .load(dream.imgUrl)
                .submit(500, 500)
                .get()
        } catch (e: Exception) {
            CTX.getApp().getDrawable(R.drawable.sleep3)!!.let {
                BitmapUtils.drawableToBitmap(it)
            }
        }
        // The cover is held softly, so dream.coverBmp?.get() below may give null if the bitmap has
        // been collected.
        dream.coverBmp = SoftReference(drawable)

        // Saves a copy of the shown ids with this dream added only if missing. This happens before
        // posting, so the next run skips this dream.
        DreamRepository.saveShowedDreamIds(
            ArrayList(DreamRepository.showedDreamIds).apply {
                if (indexOf(
                        dream.id.toString()
                    ) == -1
                ) add(dream.id.toString())
            }
        )

        withContext(Dispatchers.Main) {
            if (CustomApp.getFlavorCommon().isPushEnabled(getPushType())) {
                // This id is the value onIntentClick reads back when the notification is tapped.
                val bundle = Bundle().apply {
                    putString("KEY_PUSH_CONTENT", dream.id.toString())
                }
                val action = NotificationHelper.BtnAction(CTX.getApp().getString(R.string.App_ViewNow),
                    null)
                val data: NotificationHelper.NotificationData = NotificationHelper.NotificationData(
                    CTX.getApp().getString(R.string.App_Language_dream_analysis2),
                    title = dream.title,
                    content = dream.content,
                    btnAction1 = action,
                    icon = R.drawable.push_icon_dream,
                    cover = dream.coverBmp?.get()
                )

                this@DreamImpl.notification =
                    NotificationHelper.buildNotification(
                        CTX.getApp(),
                        getPushType(),
                        data,
                        bundle,
                        buildNotifyKey(false, true)
                    )
                NotificationHelper.postNotification(
                    CTX.getApp(),
                    getPushType(),
                    this@DreamImpl.notification!!,
                    null
                )
            } else {
                // Used when isPushEnabled is false for this push type: the dream is shown through
                // DreamPush instead.
                DreamPush(CTX.getApp(), dream).showNotification(
                    getPushType(),
                    source,
                    channelId = buildNotifyKey(false, true)
                )
            }
            recordTime(ploy.ployId)
        }

        // Returned after a dream notification has been posted, the same result as the
        // generic-prompt path.
        return true to true
    }

    override fun getPushType(): PushType {
        // This type drives the isPushEnabled check and is passed to buildNotification,
        // postNotification and showNotification.
        return PushType.SLEEP_DREAMS
    }
}
