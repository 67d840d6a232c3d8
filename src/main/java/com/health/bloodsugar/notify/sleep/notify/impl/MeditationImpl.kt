/*
 * Picks one meditation to advertise in a sleep push and sends users who tap it to that meditation.
 * execute first defers to the base class, then merges the guide and sleep meditation lists and
 * picks an item through played and shown filters. It records the item as shown, loads its cover
 * and posts the notification on the main thread. The item id travels in the "KEY_PUSH_CONTENT"
 * extra, which onIntentClick reads back to open either that meditation's details page or the
 * meditation list. Shown ids are kept by MeditationRepository, so successive runs rotate through
 * the items.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.ui.MeditationDetailsActivity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.NetworkUtil
import com.health.bloodsugar.network.entity.resp.MeditationEntity
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.MeditationPush
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeditationImpl : BaseImpl() {

    /**
     * This same type keys the enabled check, the notification build and the MeditationPush display
     * below.
     */
    override fun getPushType(): PushType = PushType.SLEEP_MEDITATION

    /**
     * 重写点击事件（Intent 版）
     * 通知栏点击后，根据通知里的 ID 跳转到对应的冥想详情页或冥想列表页
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val id = intent.getStringExtra("KEY_PUSH_CONTENT")
        // Navigation needs a live activity to start the next screen from.
        val topActivity = CtxActivityManger.getTopActivity()

        // 只要当前有页面存活，就执行跳转
        return if (topActivity != null) {
            navigateToDetails(topActivity, id)
            true
        } else {
            true
        }
    }

    /**
     * 核心导航逻辑：跳转详情页或列表页
     */
    private fun navigateToDetails(activity: Activity, idStr: String?) {
        // The id string is the one execute put into the bundle, parsed back to the entity's Int
        // id.
        val targetId = idStr!!.toInt()

        // 1. 从静态缓存中找到这个 ID 对应的实体
        val targetEntity = MeditationRepository.getGuideCache().items.find { it.id == targetId }
            ?: MeditationRepository.getSleepCache().items.find { it.id == targetId }

        // Only an entity whose lock() is LockType.SKIP opens directly; a missing or differently
        // locked entity falls through to the list page.
        if (targetEntity != null && targetEntity.lock() == LockType.SKIP) {
            // 2. 根据实体的 type 字段，自动匹配对应的分类枚举
            val categoryEnum = MeditationRepository.MeditationCategory.values()
                .find { it.type == targetEntity.type }

            // 3. Start 详情页
            MeditationDetailsActivity.start(
                activity,
                categoryEnum,
                targetEntity.id,
                openFrom = OpenFrom.Push
            )
            return
        }
        // 4. 兜底：没找到或未解锁，进列表页
        MusicMainActivity.start(
            activity,
            MusicPageLocation(MusicMainCategory.MEDITATION, "NormalPush")
        )
    }

    override suspend fun execute(
        source: PushSource,
        messageId: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // The base check gates everything: when its first flag is false, its pair is returned
        // unchanged and nothing is picked or shown.
        val result = super.execute(source, messageId, ploy)
        if (!result.first) return result

        // ★ 三层池子逻辑
        val allItems = ArrayList<MeditationEntity>()
        // Guide items are added before sleep items, so among equally eligible items a guide item
        // is picked first.
        allItems.addAll(
            MeditationRepository.getMeditationList(
                category = MeditationRepository.MeditationCategory.GUIDE_MEDITATION,
                forceRefresh = false
            )
        )

        allItems.addAll(
            MeditationRepository.getMeditationList(
                category = MeditationRepository.MeditationCategory.SLEEP_MEDITATION,
                forceRefresh = false
            )
        )

        // Example: items A, B, C with played {A} and shown {B} gives notPlayed [B, C], then
        // notShown [C], so C is picked; if every item was played, filtering restarts from all
        // items.
        val notPlayed = allItems.filterNot { it.id.toString() in MeditationRepository.playedIds }
        val notPlayedPool = notPlayed.ifEmpty { allItems }
        val notShown = notPlayedPool.filterNot { it.id.toString() in MeditationRepository.showedIds }
        val candidates = if (notShown.isEmpty()) {
            // With items A, B, C and shown {B, C}, notShown is empty, so shown ids are cleared and
            // the pick is A from the full list, played items included.
            MeditationRepository.setShowedIds(ArrayList())
            allItems
        } else {
            notShown
        }

        val targetItem = candidates.firstOrNull()

        // Only reached when both lists are empty; the second flag then reports whether the network
        // is available.
        if (targetItem == null) {
            val isNetOk = NetworkUtil.isNetworkAvailable(CTX.app)
            return Pair(false, isNetOk)
        }

        val id = targetItem.id.toString()
        // The shown list is copied, the id appended if absent, and the copy handed back to the
        // repository.
        val newShowed = ArrayList(MeditationRepository.showedIds)
        if (newShowed.indexOf(id) == -1) {
            newShowed.add(id)
        }
        MeditationRepository.setShowedIds(newShowed)

        try {
            // Blocking Glide request for a 500x500 bitmap; any exception swaps in the bundled
            // meditation2 drawable instead.
            val notificationTarget = Glide.with(CTX.app)
                .asBitmap()
                .load(targetItem.iconUrl).into(500, 500).get()

            // A SoftReference lets the bitmap be reclaimed under memory pressure, so the cover
            // read below can be null.
            targetItem.coverBmp = SoftReference(notificationTarget)

        } catch (e: Exception) {

                val bitmap = BitmapUtils.drawableToBitmap(CTX.app.getDrawable(R.drawable.meditation2)!!)
                targetItem.coverBmp = SoftReference(bitmap)


        }

        withContext(Dispatchers.Main) {
            // When enabled, the notification is built here and stored in the inherited
            // notification field before posting; otherwise MeditationPush displays the item
            // itself.
            val isPushEnabled = CustomApp.flavorCommon.isPushEnabled(getPushType())
            if (isPushEnabled){
                val bundle = Bundle().apply {
                    putString("KEY_PUSH_CONTENT", targetItem.id.toString())
                }
                val actionBtn = NotificationHelper.BtnAction(
                    CTX.app.getString(R.string.App_Action),
                    null
                )
                val data = NotificationHelper.NotificationData(
                    CTX.app.getString(R.string.App_Test7),
                    targetItem.name,
                    targetItem.introduction,
                    btnAction1 = actionBtn,
                    icon = R.drawable.push_icon_meditation,
                    cover = targetItem.coverBmp?.get()
                )
                val notify = NotificationHelper.buildNotification(
                    CTX.app, getPushType(),
                    data, bundle,
                    buildNotifyKey(false, true))
                notification = notify
                NotificationHelper.postNotification(
                    CTX.app,
                    PushType.SLEEP_MEDITATION,
                    notification!!
                )
            }else{
                // 使用 MeditationPush 展示通知
                MeditationPush(CTX.app, targetItem).showNotification(
                    getPushType(), source, buildNotifyKey(false, true),
                    null
                )
            }
            // 无论走哪种展示方式，都记录本次推送
            recordTime(ploy.ployId)
        }
        // Reaching here means an item was chosen and handed to one of the two display paths.
        return Pair(true, true)
    }
}
