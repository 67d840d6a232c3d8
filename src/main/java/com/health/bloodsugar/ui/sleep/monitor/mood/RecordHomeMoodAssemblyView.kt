/*
 * Shows a home-screen card with the user's most recent mood record, or an empty state when there
 * is none, and opens the mood screens on tap. At construction it subscribes to three bus events
 * scoped to the hosting activity. Each event calls loadLatestMood, which waits for a user id on
 * the IO dispatcher, queries the latest record, stores it in curMood, then switches to Main to
 * fill the included layout. The click handlers read curMood to choose between starting a new
 * record and opening the existing one. The context must be an AppCompatActivity, because init
 * casts it without a check.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutHomeRecordMoodBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.RecordMoodEntity
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.event.RecordMoodSyncSuccessEvent
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordHomeMoodAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block so that binding is ready there, since property initializers
     * and init blocks run in source order.
     */
    private val bindingDelegate = ViewBindingDelegate(LayoutHomeRecordMoodBinding::class.java, this)
    val binding by bindingDelegate
    /**
     * Written from the IO coroutine and read by the card's click handler. It stays null until a
     * load finishes, and also when no record exists.
     */
    var curMood: RecordMoodEntity? = null

    /**
     * Does nothing if the context is not an AppCompatActivity. The coroutine runs in the
     * activity's lifecycleScope, so it is cancelled when the activity is destroyed. Overlapping
     * calls are not coordinated, so whichever finishes last decides curMood and the shown state.
     */
    fun loadLatestMood() {
        logDebugWithTag("RecordHomeMoodAssemblyView 1", "BooldLog")
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            var userId = 0L
            // The loop counts attempts. The condition allows 41 passes (loop 1 through 41), so the
            // wait is at most about 41 × 50 ms ≈ 2 s. If the id is still 0 after that, the query
            // runs with uid 0.
            var loop = 0
            // The user id may not be ready yet; poll it for a short while
            do {
                userId = UserControl.getUserId()
                if (userId == 0L) {
                    delay(50)
                }
                loop++
            } while (userId == 0L && loop <= 40)
            val latestData =
                SQLDatabase.getDatabase().recordMoodDao.queryLatestData(uid = userId)
            curMood = latestData
            withContext(Dispatchers.Main) {
                with(binding) {
                    includeRecordMood.rvTag.tag = true
                    logDebug("RecordHomeMoodAssemblyView ${latestData == null}")
                    with(includeRecordMood) {
                        if (latestData == null) {
                            // Empty case: padding is removed, only groupEmpty is shown, and its
                            // title is set. The tag list, time and content views are left as they
                            // were.
                            contentLayout.setPaddingRelative(0, 0, 0, 0)
                            groupEmpty.visibility = View.VISIBLE
                            groupEmpty2.visibility = View.GONE
                            rlEmptyView.visibility = View.GONE
                            tvEmptyTitle.text =
                                getString2(R.string.App_Sleep_Mood_Text2)
                        } else {
                            // A record exists: 20dp top and bottom padding is added, and
                            // groupEmpty2 is shown instead of the empty groups.
                            contentLayout.setPaddingRelative(
                                0,
                                DisplayUtil.dpToPx(20f),
                                0,
                                DisplayUtil.dpToPx(20f)
                            )

                            groupEmpty2.visibility = View.VISIBLE
                            rlEmptyView.visibility = View.GONE
                            groupEmpty.visibility = View.GONE
                            val moodTagAssemblyBeans = latestData.moodTagAssemblyBeans
                            val rvTag = this@with.rvTag
                            // Null or empty tag pairs hide the list. Otherwise a new adapter is
                            // built on every load rather than reusing the old one.
                            if (moodTagAssemblyBeans.isNullOrEmpty()) {
                                rvTag.visibility = View.GONE
                            } else {
                                rvTag.visibility = View.VISIBLE
                                rvTag.adapter = RvTagAdapter().apply {
                                    setList(moodTagAssemblyBeans)
                                }
                            }


                            val recordTime = latestData.recordTime
                            val format: String
                            // "Today" is judged against NetTime.now(), not the device clock. A
                            // record from today shows only the time. Older records show the date
                            // in DOT_DATE_PATTERN followed by the time.
                            if (DateUtils.isSameDay(NetTime.now(), recordTime)) {
                                format = DateFormatUtil.formatTime(recordTime)
                            } else {
                                format = "${
                                    DateUtils.formatDateMillis(
                                        recordTime,
                                        DateUtils.DOT_DATE_PATTERN
                                    )
                                } ${DateFormatUtil.formatTime(recordTime)}"
                            }
                            tvTime.text = format

                            // A null or empty note shows a placeholder string instead of a blank
                            // line.
                            val recordContent = latestData.recordContent
                            val content: String? =
                                if (recordContent.isNullOrEmpty())
                                    getString2(R.string.App_Sleep_Mood_Text4)
                                else
                                    recordContent
                            tvContent.text = content
                            // Glide ties the request to this ImageView. The same emoji-null
                            // drawable shows while the image loads and if the load fails, for
                            // example when the URL is null or unreachable.
                            ivEmoji.run {
                                with(Glide.with(this)) {
                                    load(latestData.recordMoodIconUrl)
                                        .apply(
                                            RequestOptions()
                                                .placeholder(R.drawable.svg_emoji_null)
                                                .error(R.drawable.svg_emoji_null)
                                        )
                                        .into(this@run)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds each tag item, which is a pair of MoodTagEntity values, to a single TextView. The
     * label comes from the first entity's convOutContentToStr applied to the second.
     */
    inner class RvTagAdapter :
        BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(R.layout.item_mood_tag2) {
        override fun convert(
            holder: BaseViewHolder,
            item: Pair<MoodTagEntity, MoodTagEntity>
        ) {
            with(holder) {
                getView<TextView>(R.id.tvTag).run {
                    text = item.first.convOutContentToStr(item.second)
                }
            }
        }
    }

    /**
     * Throws ClassCastException if the view is inflated with a context that is not an
     * AppCompatActivity. The observers are bound to that activity, deliver on Main.immediate, and
     * are active from the CREATED state.
     */
    init {
        val v = context as AppCompatActivity

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                v,
                RecordMoodChangeEvent::class.java.name,
                immediate = Dispatchers.Main.immediate,
                state = Lifecycle.State.CREATED
            ) {
                // A recorded mood changed, so the card is reloaded from the database.
                loadLatestMood()
            }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                v,
                RecordMoodSyncSuccessEvent::class.java.name,
                immediate = Dispatchers.Main.immediate,
                state = Lifecycle.State.CREATED
            ) {
                // A sync finished, so rows fetched from the server may now be the latest.
                loadLatestMood()
            }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .observeEvent(
                v,
                VipChangeEvent::class.java.name,
                immediate = Dispatchers.Main.immediate,
                state = Lifecycle.State.CREATED
            ) {
                // The upload and sync check is called first, and the reload follows as soon as
                // that call returns. A sync that completes later is covered by the
                // RecordMoodSyncSuccessEvent observer.
                RecordMoodSynRepository.checkRecordMoodUploadAndSyncData()
                loadLatestMood()
            }

        with(binding) {
            // Mirror the empty-state background in right-to-left layouts
            includeRecordMood.ivEmptyBg.scaleX =
                if (CTX.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
            // Always starts a new record, whatever curMood holds.
            ivAdd.onClick {
                RecordMoodActivity.start(
                    context,
                    1,
                    RecordTagAndContentActivity.AgentFromType.Home
                )
            }
            // Assumes the context is an Activity, which init already requires.
            ivGoSummary.onClick {
                (context as Activity).startActivity(
                    Intent(
                        (context as Activity),
                        RecordMoodSummaryActivity::class.java
                    )
                )
            }
            includeRecordMood.root.onClick {
                // Reads curMood at tap time, so a tap before the first load finishes is handled as
                // the empty case. With no record the tap behaves like ivAdd. With a record it
                // opens that record by its localId.
                curMood.let {
                    if (it == null) {
                        RecordMoodActivity.start(
                            context,
                            1,
                            RecordTagAndContentActivity.AgentFromType.Home
                        )
                    } else {
                        RecordTagAndContentActivity.start(
                            (context as Activity),
                            2,
                            RecordTagAndContentActivity.AgentFromType.Home,
                            it.localId
                        )
                    }
                }

            }
        }
    }
}
