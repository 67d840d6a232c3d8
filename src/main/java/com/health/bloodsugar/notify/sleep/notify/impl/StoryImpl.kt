/*
 * Posts a sleep-story push notification and routes taps on it. execute first runs the base check,
 * then picks one of two styles. The first is a generic text prompt, used while no stories are
 * loaded and the persisted style flag is true. The second is a story-specific notification with a
 * cover fetched by Glide. In each style the NotificationHelper path is used when the flavor
 * enables this push type; otherwise a custom push item is shown. After the second style runs, the
 * flag is cleared in memory and in MMKV. onIntentClick reads back the story id that the second
 * style stores under KEY_PUSH_CONTENT.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.business.story.ui.StoryDetailsActivity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.NetworkUtil
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.Common2Push
import com.health.bloodsugar.notify.sleep.notify.item.MusicCommon1Push
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryImpl : BaseImpl() {
    //控制样式交替显示
    private var useAStyle = MMKVUtils.getBoolean("MusicImpl_A_Style", true, true)

    /**
     * Returns false only when the extra holds an id whose story's lock() is not LockType.SKIP. All
     * other paths return true, including when there is no top activity and nothing is opened.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val pushContent = intent.getStringExtra("KEY_PUSH_CONTENT")
        val topActivity = CtxActivityManger.getTopActivity()
        if (topActivity != null) {
            // An empty extra or "-1" opens the music page on the STORY category. A numeric id such
            // as "42" is looked up as story 42 and, if allowed, opens its details.
            if (!TextUtils.isEmpty(pushContent) && pushContent?.toInt() != -1) {
                pushContent?.let {
                    val story = StoryRepository.findStoryById(pushContent.toInt())
                    // A missing story gives null, which is not SKIP, so an unknown id also returns
                    // false without opening anything.
                    if (story?.lock() != LockType.SKIP) return false
                    CtxActivityManger.getTopActivity()?.let {
                        pushContent.toInt().let { startId ->
                            StoryDetailsActivity.start(startId, it)
                        }
                    }
                }
            } else {
                MusicMainActivity.start(
                    topActivity, MusicPageLocation(
                        MusicMainCategory.STORY,
                        "NormalPush"
                    )
                )
            }
        }
        return true
    }

    override fun getPushType(): PushType = PushType.SLEEP_STORY

    override suspend fun execute(
        source: PushSource,
        notifyKey: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // If the base check fails, its pair is returned unchanged and nothing is posted.
        val result = super.execute(source, notifyKey, ploy)
        if (!result.first) return result
        CustomApp.flavorCommon.showSplash()
        // The generic style also needs an empty story list. While the list stays empty, this
        // branch repeats, because the flag is only cleared in the story-specific branch.
        if (StoryRepository.storyData.storyList.isEmpty() && useAStyle) {
            // The notification is built and posted on the main dispatcher. The caller's coroutine
            // resumes only after posting and recordTime finish.
            withContext(Dispatchers.Main) {
                val pushType = PushType.SLEEP_STORY
                if (CustomApp.flavorCommon.isPushEnabled(pushType)) {
                    val primaryAction =
                        NotificationHelper.BtnAction(CTX.getApp().getString(R.string.App_Push_Listener_Story), null)

                    val notificationData = NotificationHelper.NotificationData(
                        name = CTX.getApp().getString(R.string.App_Home_Aids_Story),
                        content = CTX.getApp().getString(R.string.App_Push_Story),
                        btnAction1 = primaryAction,
                        icon = R.drawable.push_icon_sleep_story

                    )

                    // The built notification is kept in the inherited field and then
                    // force-unwrapped for posting.
                    notification = NotificationHelper.buildNotification(
                        context = CTX.getApp(),
                        pushType = pushType,
                        notificationData = notificationData,
                        channelId = buildNotifyKey(false, true)
                    )
                    NotificationHelper.postNotification(
                        CTX.getApp(),
                        pushType,
                        notification!!
                    )
                } else {
                    // Flavors without this push type enabled get a MusicCommon1Push with the same
                    // text and button label.
                    val msg = CTX.getApp().getString(R.string.App_Push_Story)
                    val action = CTX.getApp().getString(R.string.App_Push_Listener_Story)
                    MusicCommon1Push(
                        CTX.getApp(),
                        msg,
                        R.drawable.story,
                        R.drawable.b1_normal_50,
                        action
                    ).run { showNotification(pushType, source, buildNotifyKey(false, true)) }
                }
                // The posting time is recorded under this ploy's id for either sub-path.
                recordTime(ploy.ployId)
            }
            return Pair(true, true)
        } else {
            // With no push data, the result is (false, current network availability), so the
            // second value reports connectivity, not success.
            val bean = StoryRepository.getPushData() ?: return Pair(
                false,
                NetworkUtil.isNetworkAvailable(CTX.getApp())
            )
            // get() blocks the current coroutine thread until Glide decodes the cover at 500x500.
            // Any failure, such as a bad URL or no network, falls back to the bundled story
            // drawable.
            val bitmap: Bitmap? = try {
                Glide.with(CTX.getApp()).asBitmap()
                    .load(bean.coverUrl)
                    .submit(500, 500)
                    .get()
            } catch (e: Exception) {
                BitmapUtils.drawableToBitmap(CTX.getApp().getDrawable(R.drawable.story)!!)
            }

            withContext(Dispatchers.Main) {
                val content = CTX.getApp().getString(R.string.App_Push_Story_B)
                val pushType = PushType.SLEEP_STORY
                if (CustomApp.flavorCommon.isPushEnabled(pushType)) {
                    // The story id is stored as a string so that onIntentClick can parse it with
                    // toInt() when the notification is tapped.
                    val extra = Bundle().apply {
                        putString("KEY_PUSH_CONTENT", bean.id.toString())
                    }

                    val primaryAction =
                        NotificationHelper.BtnAction(
                            CTX.getApp().getString(R.string.App_Push_Listener_Story),
                            null
                        )

                    val notificationData = NotificationHelper.NotificationData(
                        name = CTX.getApp().getString(R.string.App_Home_Aids_Story),
                        title = bean.name,
                        content = content,
                        btnAction1 = primaryAction,
                        icon = R.drawable.push_icon_sleep_story,
                        cover = bitmap
                    )

                    notification = NotificationHelper.buildNotification(
                        context = CTX.getApp(),
                        pushType = pushType,
                        notificationData = notificationData,
                        channelId = buildNotifyKey(false, true),
                        putInto = extra
                    )
                    NotificationHelper.postNotification(
                        CTX.getApp(),
                        pushType,
                        notification!!
                    )
                } else {
                    val application = CTX.getApp()
                    // bitmap is normally non-null here, since the catch already substitutes a
                    // drawable. This elvis repeats that fallback for the custom push.
                    val coverBitmap = bitmap
                        ?: BitmapUtils.drawableToBitmap(CTX.getApp().getDrawable(R.drawable.story)!!)!!
                    // Common2Push receives the same id string, the story name and the second-style
                    // text.
                    Common2Push(application, coverBitmap, bean.name, content, bean.id.toString())
                        .run { showNotification(pushType, source, buildNotifyKey(false, true)) }
                }


                //下次改用另一种样式
                useAStyle = false
                // Persisting false keeps later instances, which read this key at construction, on
                // the story-specific style.
                MMKVUtils.putBoolean("MusicImpl_A_Style", false, true)
                recordTime(ploy.ployId)
            }
            return Pair(true, true)
        }
    }
}
