/*
 * Shows the wake-up mood record tied to one sleep session and sends taps to the right screen.
 * setup stores the sleep id and fake flag, then loads data on the IO dispatcher. That data is
 * either a made-up sample or a database query run after waiting for a user id. It saves the result
 * in curMood and switches to Main to show either an empty prompt or the record's tags, time, text
 * and emoji. The click handler reads sleepId and curMood to pick a screen, and createObserveEvent
 * re-runs setup with the stored arguments, so setup should run before either is relied on.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.databinding.LayoutRecordMoodBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodIconEntity
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.event.RecordMoodSyncSuccessEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMoodAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val binding by ViewBindingDelegate(LayoutRecordMoodBinding::class.java, this)

    /**
     * Last flag passed to setup; the event observers reuse it when they reload.
     */
    var fake: Boolean = false
    /**
     * Result of the latest load; null means no record exists, so a tap starts a new record instead
     * of editing one.
     */
    var curMood: RecordMoodEntity? = null
    /**
     * Starts as -1, so a tap opens the summary screen until setup gives a real session id.
     */
    var sleepId: Long? = -1

    init {
        binding.run {
            // The edit label forwards to the card's click, so both follow one path.
            tvEdit.onClick {
                includedMood.root.performClick()
            }
            includedMood.root.onClick {
                // Both null and -1 count as having no session, which sends the user to the summary
                // screen.
                if (sleepId != null && sleepId != -1L) {
                    if (curMood == null) {
                        // With no record yet, this passes 1 and the session id. Editing passes 2
                        // and the record's localId instead, and needs the context to be an
                        // AppCompatActivity.
                        RecordMoodActivity.start(context, 1, RecordTagAndContentActivity.AgentFromType.WakeUpMood, sleepId = sleepId)
                    } else {
                        RecordTagAndContentActivity.startWakeUp(context as AppCompatActivity, 2, RecordTagAndContentActivity.AgentFromType.WakeUpMood, curMood!!.localId)
                    }
                } else {
                    val activity = context as AppCompatActivity
                    activity.startActivity(Intent(activity, RecordMoodSummaryActivity::class.java))
                }
            }
        }
    }

    /**
     * Both observers reload the view by calling setup with the stored sleepId and fake values.
     * They run on Main.immediate and are tied to the owner's CREATED state.
     */
    fun createObserveEvent(lifecycleOwner: LifecycleOwner) {
        val eventBus = ApplicationScopeViewModelProvider.getEventBus() as EventBusCore
        eventBus.observeEvent(lifecycleOwner, RecordMoodChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: RecordMoodChangeEvent ->
            setup(sleepId, fake)
        }
        val syncEventBus = ApplicationScopeViewModelProvider.getEventBus() as EventBusCore
        syncEventBus.observeEvent(lifecycleOwner, RecordMoodSyncSuccessEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) { _: RecordMoodSyncSuccessEvent ->
            setup(sleepId, fake)
        }
    }

    /**
     * Builds a sample record with ids of -1 and the current time. It uses a random stored icon,
     * and either the first four stored tags or three built-in tags. Each built-in tag maps every
     * supported language to the same localized string.
     */
    suspend fun getFakerData(): RecordMoodEntity {
        val icons = MoodRepository.loadMoodIcons()
        val icon = if (icons.isNullOrEmpty()) MoodIconEntity(null, "") else icons.random()
        val moodTags = MoodRepository.loadMoodTags()
        val tags = if (moodTags.isNullOrEmpty()) listOf(
            MoodTagEntity(null, "11", contentMap = HashMap<String, String>().apply {
                LanguageUtils.supportedLanguages.forEach { put(it, getString2(R.string.App_Sleep_Mood_Text5)) }
            }),
            MoodTagEntity(null, "22", contentMap = HashMap<String, String>().apply {
                LanguageUtils.supportedLanguages.forEach { put(it, getString2(R.string.App_Sleep_Mood_Text6)) }
            }),
            MoodTagEntity(null, "33", contentMap = HashMap<String, String>().apply {
                LanguageUtils.supportedLanguages.forEach { put(it, getString2(R.string.App_Sleep_Mood_Text7)) }
            })
        ) else moodTags.toList().toList().take(4)
        val fake = RecordMoodEntity(
            -1, -1L, sleepId = -1L, dbMoodIconBean = icon, dbMoodTagBeans = tags, recordTime = System.currentTimeMillis()
        )
        // convOutData is resolved with the mood DAO as receiver, which is why it runs inside run.
        SQLDatabase.getDatabase().recordMoodDao.run {
            fake.convOutData()
        }
        return fake
    }

    fun setup(sleepId: Long?, fake: Boolean) {
        // These fields are stored before the launch, so taps and event reloads see the new
        // arguments even while loading is still in progress.
        this@RecordMoodAssemblyView.sleepId = sleepId
        this@RecordMoodAssemblyView.fake = fake
        (context as? AppCompatActivity)?.let {
            it.lifecycleScope.launch(Dispatchers.IO) {
                val data: RecordMoodEntity? = when {
                    fake -> getFakerData()
                    else -> {
                        // Wait a short while for the user id to become available
                        var i = 0
                        // Polls while the user id is 0, sleeping 50 ms each time. The loop allows
                        // 41 passes (i from 0 to 40), so the wait is about 2 seconds at most.
                        // userId is declared inside the do block and can still be read in the
                        // while condition.
                        do {
                            val userId = UserControl.getUserId()
                            if (userId == 0L) {
                                delay(50)
                            }
                            i++
                        } while (userId == 0L && i <= 40)
                        // A null sleep id skips the query, so data is null and the empty state is
                        // shown.
                        sleepId?.let {
                            SQLDatabase.getDatabase().recordMoodDao.queryRecordMoodBySleepIdData(
                                UserControl.getUserId(), sleepId
                            )
                        }
                    }
                }

                // Set on the IO thread before switching to Main; the click handler reads this
                // value.
                this@RecordMoodAssemblyView.curMood = data
                withContext(Dispatchers.Main) {
                    this@RecordMoodAssemblyView.binding.run {
                        // Empty state: hides both content groups and shows the empty view with its
                        // prompt text.
                        if (data == null) {
                            includedMood.run {
                                groupEmpty2.isVisible = false
                                rlEmptyView.isVisible = true
                                groupEmpty.isVisible = false
                                val text = getString2(R.string.App_Sleep_Mood_Text2)
                                tvEmptyTitle.text = text
                            }
                        } else {
                            // Filled state: shows the content group and the time, and hides both
                            // empty views.
                            includedMood.run {
                                groupEmpty2.isVisible = true
                                groupEmpty.isVisible = false
                                rlEmptyView.isVisible = false
                                tvTime.isVisible = true
                                // A null or empty pair list hides the tag list. Otherwise each
                                // reload attaches a new adapter holding the pairs.
                                data.moodTagAssemblyBeans.let { pairs ->
                                    if (pairs.isNullOrEmpty()) {
                                        rvTag.isVisible = false
                                    } else {
                                        rvTag.isVisible = true
                                        rvTag.adapter = RvTagAdapter().apply {
                                            this.setList(pairs)
                                        }
                                    }
                                }

                                // A record from today shows only the time; any other day adds a
                                // dot-formatted date first, for example a date followed by the
                                // time. Today is judged against NetTime.now() rather than the
                                // device clock.
                                fun getTimeString(timestamp: Long): String {
                                    return if (DateUtils.isSameDay(NetTime.now(), timestamp)) {
                                        DateFormatUtil.formatTime(timestamp)
                                    } else {
                                        "${DateUtils.formatDateMillis(timestamp, DateUtils.DOT_DATE_PATTERN)} ${DateFormatUtil.formatTime(timestamp)}"
                                    }
                                }

                                tvTime.text = getTimeString(data.recordTime)
                                // Falls back to a default string when the record has no text.
                                tvContent.text = if (data.recordContent.isNullOrEmpty()) getString2(R.string.App_Sleep_Mood_Text4) else data.recordContent!!
                                ivEmoji.run {
                                    // The same empty-emoji drawable is shown while loading and if
                                    // the load fails.
                                    Glide.with(this).load(data.recordMoodIconUrl).apply(RequestOptions().placeholder(R.drawable.svg_emoji_null).error(R.drawable.svg_emoji_null)).into(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds each pair to one tag row. The row's text comes from the first entity, converted with
     * the second as its argument.
     */
    inner class RvTagAdapter : BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(R.layout.item_mood_tag2) {

        override fun convert(holder: BaseViewHolder, item: Pair<MoodTagEntity, MoodTagEntity>) {
            holder.getView<TextView>(R.id.tvTag).text = item.first.convOutContentToStr(item.second)
        }
    }
}
