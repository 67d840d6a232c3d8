/*
 * A month calendar view that marks every day from DateUtils.getYear2024Start() up to now with the
 * icon URL of that day's first mood record, or "0" when the day has none. The host calls attach
 * with a selected time and two callbacks. attach counts records on the IO dispatcher, reports the
 * count, limits the calendar range, then queries each day, starts Glide loads for icons missing
 * from the shared soft-reference bitmapCache, and swaps the finished day map into `map` on the
 * main thread. setCalendarData pushes that map to the calendar and scrolls to mSelectTime. Mood
 * change and sync events rerun attach with the stored values, and selecting a day updates the
 * header, the month arrows and selectTimeCallback.
 */
package com.health.bloodsugar.ui.sleep.monitor.mood

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.anythink.basead.helper.g_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.android.flowbus.flowBus
import com.haibin.calendarview.CalendarView
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.LayoutRecordMoodMonthBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RecordMoodChangeEvent
import com.health.bloodsugar.event.RecordMoodSyncSuccessEvent
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.ui.basers.setOnClickAction
import java.lang.ref.SoftReference
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMoodMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CalendarView.OnCalendarSelectListener {
    /**
     * Binding to the inflated month layout; every view below is reached through it.
     */
    val mViewBind by ViewBindingDelegate(LayoutRecordMoodMonthBinding::class.java, this)
    /**
     * Lower bound of the calendar range, set in attach; onCalendarSelect compares month starts
     * against it to enable the left arrow.
     */
    var first=0L
    var last=System.currentTimeMillis()
    /**
     * Day schemes keyed by each Calendar's toString(); it is only cleared and refilled on the main
     * thread, so setSchemeDate never sees a half-built set.
     */
    val map: MutableMap<String, com.haibin.calendarview.Calendar> = LinkedHashMap()
    /**
     * Day the calendar scrolls to after each data load; onCalendarSelect overwrites it, so a later
     * event-triggered attach keeps the user's current day.
     */
    var mSelectTime=0L
    /**
     * Kept so the event handlers in init can rerun attach with the host's original callbacks.
     */
    var totalCountCallback:((Int)->Unit)?=null
    var selectTimeCallback:((Long)->Unit)?=null
    companion object {
        /**
         * Shared by every instance and keyed by icon URL; SoftReference lets the system reclaim
         * bitmaps under memory pressure, so a null get() just triggers a reload.
         */
        @JvmField
        val bitmapCache = HashMap<String, SoftReference<Bitmap>>()
    }
    init {
        (context as AppCompatActivity).flowBus<RecordMoodChangeEvent>(Lifecycle.State.CREATED, dispatcher = Dispatchers.Main.immediate) {
            // Reloads with the current selection and callbacks, so a changed record shows up
            // without the host calling attach again.
            attach(mSelectTime,totalCountCallback,selectTimeCallback)
        }
        (context as AppCompatActivity).flowBus<RecordMoodSyncSuccessEvent>(Lifecycle.State.CREATED, dispatcher = Dispatchers.Main.immediate) {
            attach(mSelectTime,totalCountCallback,selectTimeCallback)
        }
        mViewBind.calendarView.curYear
        mViewBind.calendarView.updateCurrentDate(System.currentTimeMillis())
        mViewBind.calendarView.setOnCalendarSelectListener(this)
        mViewBind.calendarView.scrollToCurrent(false)
        // 从右到左布局时镜像日历
        if (g_2.getLayoutDirection(CTX) == 1) {
            mViewBind.calendarView.scaleX= -1f
        }
        mViewBind.tvDate.text = DateUtils.formatDateMillis(System.currentTimeMillis(),"MMM yyyy")

        mViewBind.ivLeft.setOnClickAction {
            EventReport.reportEvent("RecordCalendar_Switch_Click")
            mViewBind.calendarView.scrollToPre(true)
        }
        mViewBind.ivRight.setOnClickAction {
            EventReport.reportEvent("RecordCalendar_Switch_Click")
            mViewBind.calendarView.scrollToNext(true)
        }
    }


    /**
     * 根据时间戳选择日期
     */
    private fun setSelectedDateByTimestamp(timestamp: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based while the calendar view expects 1–12, e.g. March gives 2,
        // passed as 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        mViewBind.calendarView.scrollToCalendar(year, month, day)
    }

    private fun createCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        // The scheme string carries the day's data: an icon URL, or "0" for a day without a
        // record.
        return com.haibin.calendarview.Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.schemeColor = 0
            this.scheme = text
        }
    }

    private suspend fun setCalendarData(){
        // Calendar view calls must run on the main thread; immediate dispatch skips a re-post when
        // the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            mViewBind.calendarView.setSchemeDate(map)
            setSelectedDateByTimestamp(mSelectTime)
        }
    }
    /**
     * Entry point for the host; a null selectTime falls back to now. Each call rebuilds the whole
     * range from scratch on the IO dispatcher.
     */
    fun attach(selectTime: Long?,totalCountBack:((Int)->Unit)?,selectTimeCallback: ((Long) -> Unit)?){
        this.totalCountCallback=totalCountBack
        this.selectTimeCallback=selectTimeCallback
        mSelectTime=selectTime?:System.currentTimeMillis()
        mViewBind.tvDate.text= DateUtils.formatDateMillis(mSelectTime,"MMM yyyy")
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // One count query decides whether the per-day range queries below are needed at all.
            val totalCount = SQLDatabase.getDatabase().recordMoodDao.loadCountAll(uid = UserControl.getUserId()).toInt()
            withContext(Dispatchers.Main) {
                totalCountBack?.invoke(totalCount)
            }
            first = DateUtils.getYear2024Start()
            last=System.currentTimeMillis()
            val firstCalendar = Calendar.getInstance().apply {
                timeInMillis = first
            }
            val startYear = firstCalendar.get(Calendar.YEAR)
            val startMonth = firstCalendar.get(Calendar.MONTH) + 1
            val startDay = firstCalendar.get(Calendar.DAY_OF_MONTH)

            val lastCalendar = Calendar.getInstance().apply {
                timeInMillis = last
            }
            val endYear = lastCalendar.get(Calendar.YEAR)
            val endMonth = lastCalendar.get(Calendar.MONTH) + 1
            val endDay = lastCalendar.get(Calendar.DAY_OF_MONTH)
            withContext(Dispatchers.Main) {
                mViewBind.calendarView.updateCurrentDate(System.currentTimeMillis())
                mViewBind.calendarView.setOnCalendarSelectListener(this@RecordMoodMonthView)
                // Limits navigation and selection to the days between `first` and today.
                mViewBind.calendarView.setRange(
                    startYear, startMonth, startDay,
                    endYear, endMonth, endDay
                )
            }
            // 计算每天之间的时间差(毫秒)
            val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L

            // 获取当天0点的时间戳
            var currentDayMillis = DateUtils.getStartOfDay(first)
            // Icons are decoded at 30dp square; the cache key is the URL only, so every consumer
            // gets this size.
            val size=30.dpToPx().toInt()
            val newMap = LinkedHashMap<String, com.haibin.calendarview.Calendar>()
            // Counts Glide loads still pending; the last one to finish, by success or failure,
            // triggers one more setCalendarData so the fetched icons are picked up.
            val downloadCount = AtomicInteger(0) // 尚未完成的图片下载数量
            // Walks one day at a time from the start-of-day of `first`, adding 86,400,000 ms per
            // step, until today's timestamp is passed.
            while (currentDayMillis < last) {
                val year = DateUtils.getYear(currentDayMillis)
                val month = DateUtils.getMonth(currentDayMillis)
                val day = DateUtils.getDayOfMonth(currentDayMillis)
                
                val calendarDay = Calendar.getInstance().apply {
                    clear()
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                }
                
                val startHour = g_2.getTimeInMillisAt(calendarDay, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
                val endHour = DateUtils.getEndOfDay(calendarDay.timeInMillis)
                
                // With no records at all, every day gets "0" without hitting the database.
                val record = if (totalCount > 0) {
                    SQLDatabase.getDatabase().recordMoodDao
                        .queryRangeRecordMoodData(UserControl.getUserId(), startHour, endHour)
                        ?.firstOrNull()
                } else {
                    null
                }
                val data = if (record == null) {
                    "0"
                } else {
                    val bitmap = bitmapCache[record.recordMoodIconUrl]?.get()
                    // Only a missing or reclaimed bitmap starts a download; the URL goes into the
                    // scheme either way.
                    if (bitmap == null) {
                        downloadCount.incrementAndGet()
                        Glide.with(this@RecordMoodMonthView)
                            .asBitmap()
                            .load(record.recordMoodIconUrl)
                            .override(size, size)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Stores the decoded icon so later loads and redraws can reuse
                                    // it.
                                    bitmapCache[record.recordMoodIconUrl] = SoftReference(resource)
                                    if (downloadCount.decrementAndGet() == 0) {
                                        // 所有图片下载完成，设置日历数据
                                        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                                            setCalendarData()
                                        }
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    // A failed load still counts as finished, so one bad URL
                                    // cannot stop the final refresh.
                                    if (downloadCount.decrementAndGet() == 0) {
                                        // 即使某些图片加载失败，也设置日历数据
                                        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                                            setCalendarData()
                                        }
                                    }
                                }
                            })
                    }
                    // The URL itself becomes the scheme text for this day.
                    record.recordMoodIconUrl
                }
                val schemeCalendar = createCalendar(year, month, day, data)
                newMap[schemeCalendar.toString()] = schemeCalendar
                currentDayMillis += MILLIS_PER_DAY
            }
            withContext(Dispatchers.Main) {
                map.clear()
                map.putAll(newMap)
            }
            // Shows the map right away; days whose icons are still loading are refreshed again by
            // the last Glide callback.
            setCalendarData()
        }
    }



    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

    }


    override fun onCalendarSelect(
        calendar: com.haibin.calendarview.Calendar,
        isClick: Boolean
    ) {
        val year: Int = calendar.getYear()
        mViewBind.tvDate.text= DateUtils.formatDateMillis(calendar.timeInMillis,"MMM yyyy")
        // Remembered so the next reload keeps this day selected.
        mSelectTime = calendar.timeInMillis
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // 当月第一天
            val calendar1 = Calendar.getInstance().apply {
                time = Date(calendar.timeInMillis)
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
            }
            // Left arrow is enabled only if the selected month starts after `first`, so the month
            // holding `first` cannot scroll further back.
            val lastEnable=g_2.getTimeInMillisAt(calendar1, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)>first
            withContext(Dispatchers.Main) {
                mViewBind.ivLeft.isEnabled=lastEnable
            }

            val calendar2 = Calendar.getInstance().apply {
                time = Date(calendar.timeInMillis)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) // 最后一天
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
            }
            val timeInMillisAt = g_2.getTimeInMillisAt(calendar2, Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
            // Right arrow is enabled only when the selected month's last millisecond has already
            // passed, which disables it in the current month.
            val nextEnable=timeInMillisAt<=System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                mViewBind.ivRight.isEnabled=nextEnable
            }
        }
        // Only user clicks reach the host; selections made by scrolling just update the header and
        // arrows.
        if (isClick){
            val endOfDay = DateUtils.getEndOfDay(calendar.timeInMillis)
            // Days after today end here without notifying the host.
            if (endOfDay>DateUtils.getEndOfDay(System.currentTimeMillis())){
                return

            }
            selectTimeCallback?.invoke(calendar.timeInMillis)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing here drops the cached bitmaps for all instances, since the cache is static.
        bitmapCache.clear()
    }
}
