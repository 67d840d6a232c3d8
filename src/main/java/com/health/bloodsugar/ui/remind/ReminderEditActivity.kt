/*
 * Shows and edits the list of reminder times for one ArticlesType (pressure, heart rate, sugar or
 * water). The type arrives as an Int extra written by start() and is read back in initView.
 * afterInit passes it to the view model, and the remindTimes flow collected in createObserver
 * fills the list. Adding, editing, deleting and toggling a reminder all change the adapter's list
 * in place and then assign the whole list back to the matching CacheControl property. A new or
 * edited time is rejected when its HH:mm already appears in the list.
 */
package com.health.bloodsugar.ui.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.ActivityReminderEditBinding
import com.health.bloodsugar.network.entity.model.RemindTime
import com.health.bloodsugar.notify.NotificationUtils
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.DateTimeDialog
import com.health.bloodsugar.ui.dialog.NotifyRemindDialog
import com.health.bloodsugar.ui.remind.viewmodel.RemindViewModel
import com.health.bloodsugar.utils.DateFormatUtil
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnSafeClick
import kotlinx.coroutines.launch

class ReminderEditActivity : BaseActivity<RemindViewModel>() {

    /**
     * Assigned in createContentView, and initView reads it, so the inflation has to happen before
     * initView runs.
     */
    private lateinit var binding: ActivityReminderEditBinding
    /**
     * lateinit: it is set in initView, and reading it earlier throws. The adapter callbacks,
     * afterInit and the event lookups all depend on it.
     */
    lateinit var articlesType: ArticlesType
    /**
     * Built on first use, normally when initView attaches it to the RecyclerView. The listener
     * closures read the activity's articlesType and binding at click time, not at creation.
     */
    private val remindAdapter: RemindAdapter by lazy {
        RemindAdapter().apply {
            clickListener = object : RemindAdapter.OnRemindClick {
                override fun onClick(remindTime: RemindTime) {
                    // Opens the picker at the reminder's current time. The first lambda receives
                    // the picked millis, and the second lambda deletes this reminder.
                    DateTimeDialog(remindTime.time, DateTimeDialog.Type.TimeHM, true,
                        0, 0,
                        {
                            // The reminder being edited is part of the list it is checked against.
                            // Picking its own time again (08:30 kept as 08:30) shows the toast and
                            // saves nothing.
                            if (containsRemindTime(it)) {
                                ToastUtils.showShort(R.string.App_Setting_Complete)
                            } else {
                                // Changes the shared RemindTime object, so the adapter's list
                                // already holds the new time before it is written back.
                                remindTime.time = it
                                // The cast works because showRemindList, the only assignment of
                                // remindTimes in this file, always passes an ArrayList.
                                val remindList = remindTimes as ArrayList<RemindTime>
                                // Only these four types are written to CacheControl. For any other
                                // type the change stays in memory.
                                when(articlesType) {
                                    ArticlesType.Pressure -> {
                                        CacheControl.pressureMeasureTimes = remindList
                                    }
                                    ArticlesType.Rate -> {
                                        CacheControl.rateMeasureTimes = remindList
                                    }
                                    ArticlesType.Sugar -> {
                                        CacheControl.sugarMeasureTimes = remindList
                                    }
                                    ArticlesType.Water -> {
                                        CacheControl.waterTimes = remindList
                                    }
                                    else -> {}
                                }
                                // Rebinds every row so the edited time text is redrawn.
                                notifyDataSetChanged()
                            }
                        }, {
                            val remindList = remindTimes as ArrayList<RemindTime>
                            // Removes the first element equal to this RemindTime, which is the
                            // same list that is then stored in the cache.
                            remindList.remove(remindTime)
                            when(articlesType) {
                                ArticlesType.Pressure -> {
                                    CacheControl.pressureMeasureTimes = remindList
                                }
                                ArticlesType.Rate -> {
                                    CacheControl.rateMeasureTimes = remindList
                                }
                                ArticlesType.Sugar -> {
                                    CacheControl.sugarMeasureTimes = remindList
                                }
                                ArticlesType.Water -> {
                                    CacheControl.waterTimes = remindList
                                }
                                else -> {}
                            }
                            notifyDataSetChanged()
                            ToastUtils.showShort(R.string.App_Delete3)
                            // Only the empty case needs a visibility change, because the list was
                            // visible before the delete.
                            if (remindList.isEmpty()) {
                                binding.viewEmpty.visibility = View.VISIBLE
                                binding.rvRemind.visibility = View.GONE
                            }
                        }).show(supportFragmentManager, "DateTimeDialog")
                }

                // There is no notifyDataSetChanged here, because the switch the user just tapped
                // already shows the new state.
                override fun onSwitchChanged(remindTime: RemindTime, state: Boolean) {
                    remindTime.isOpen = state
                    val remindList = remindTimes as ArrayList<RemindTime>
                    when(articlesType) {
                        ArticlesType.Pressure -> {
                            CacheControl.pressureMeasureTimes = remindList
                        }
                        ArticlesType.Rate -> {
                            CacheControl.rateMeasureTimes = remindList
                        }
                        ArticlesType.Sugar -> {
                            CacheControl.sugarMeasureTimes = remindList
                        }
                        ArticlesType.Water -> {
                            EventReport.logEvent(if (state) "Sum_Drank_SetReminder_Open" else "Sum_Drank_SetReminder_Close")
                            CacheControl.waterTimes = remindList
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Supplies the "Function" parameter for the add events. The !! lookups in initView and
         * showRemindList throw for any ArticlesType missing from this map.
         */
        val articlesTypeEventNames = mapOf(
            ArticlesType.Water to "Water",
            ArticlesType.Rate to "Measure_HearRate",
            ArticlesType.Pressure to "Measure_Pressure",
            ArticlesType.Sugar to "Measure_Sugar"
        )
        /**
         * The type travels as its Int value under the "articlesType" key, which initView reads
         * back.
         */
        fun start(activity: Context, articlesType: ArticlesType) {
            val intent = Intent(activity, ReminderEditActivity::class.java)
            intent.putExtra("articlesType", articlesType.value)
            activity.startActivity(intent)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // withStarted holds each emission until the activity is at least STARTED, so the list is
        // not redrawn while it is stopped. Each emission passes isComplete = true, which logs the
        // success event.
        lifecycleScope.launch {
            launch {
                viewModel.remindTimes.collect {
                    lifecycle.withStarted {
                        showRemindList(it, true)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTop)
        // If the extra is absent, 1 is passed to fromValue.
        articlesType = ArticlesType.fromValue(intent.getIntExtra("articlesType", 1))
        binding.ivBack.setOnSafeClick {
            if (articlesType == ArticlesType.Water) {
                EventReport.logEvent("Sum_Drank_SetReminder_Back_Click")
            }
            finish()
        }
        binding.llAdd.setOnSafeClick {
            EventReport.logEventWithParams("Me_NoticeSetting_Add_Click",
                "Function" to articlesTypeEventNames[articlesType]!!)
            // The picker starts at the current time and has no delete callback, because nothing
            // exists yet to delete.
            DateTimeDialog(System.currentTimeMillis(), DateTimeDialog.Type.TimeHM, false,
                0, 0,
                {
                    if (containsRemindTime(it)) {
                        ToastUtils.showShort(R.string.App_Setting_Complete)
                    } else {
                        // Each branch reads the cached list, appends a new RemindTime built from
                        // the current millis, the picked time and true, and assigns the list back.
                        // It then redraws with isComplete = false, so the success event is not
                        // logged here.
                        when(articlesType) {
                            ArticlesType.Pressure -> {
                                val remindTimes = CacheControl.pressureMeasureTimes
                                remindTimes.add(RemindTime(System.currentTimeMillis(), it, true))
                                CacheControl.pressureMeasureTimes = remindTimes
                                showRemindList(remindTimes, false)
                                ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                                EventReport.logEvent("BP_Reminder_Add_Click")
                            }
                            ArticlesType.Rate -> {
                                val remindTimes = CacheControl.rateMeasureTimes
                                remindTimes.add(RemindTime(System.currentTimeMillis(), it, true))
                                CacheControl.rateMeasureTimes = remindTimes
                                showRemindList(remindTimes, false)
                                ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                                EventReport.logEvent("HR_Reminder_Add_Click")
                            }
                            // Water and sugar share one branch. The same type check chooses which
                            // cache property is read and which one is written.
                            ArticlesType.Water, ArticlesType.Sugar -> {
                                val remindTimes = if (articlesType == ArticlesType.Sugar)
                                    CacheControl.sugarMeasureTimes else CacheControl.waterTimes
                                remindTimes.add(RemindTime(System.currentTimeMillis(), it, true))
                                if (articlesType == ArticlesType.Sugar) {
                                    CacheControl.sugarMeasureTimes = remindTimes
                                } else {
                                    CacheControl.waterTimes = remindTimes
                                }
                                showRemindList(remindTimes, false)
                                ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                                if (articlesType == ArticlesType.Water) {
                                    EventReport.logEvent("Sum_Drank_SetReminder_Add_Click")
                                }
                            }
                            else -> {}
                        }
                    }
                }, null)
                .show(supportFragmentManager, "DateTimeDialog")
        }
        binding.rvRemind.layoutManager = LinearLayoutManager(this)
        binding.rvRemind.adapter = remindAdapter
        // Only water changes the title and hint, and only water offers the notification dialog
        // when notifications are off. Pressure and rate only log a show event.
        when(articlesType) {
            ArticlesType.Pressure -> {
                EventReport.logEvent("BP_Reminder_Show")
            }
            ArticlesType.Rate -> {
                EventReport.logEvent("HR_Reminder_Show")
            }
            ArticlesType.Water -> {
                binding.tvTitle.text = getString(R.string.App_waterReminder)
                binding.tvHint.text = getString(R.string.App_Water10)
                if (!NotificationUtils.areNotificationsOn(this)) {
                    NotifyRemindDialog(NotifyRemindDialog.FromType.SETTING_WATER).show(supportFragmentManager, "NotifyRemindDialog")
                }
                EventReport.logEvent("Sum_Drank_SetReminder_Show")
            }
            else -> {}
        }
    }

    /**
     * Inflates the view binding and stores it in binding. The root becomes the activity content.
     */
    override fun createContentView(): View {
        binding = ActivityReminderEditBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The result is not returned here. It comes back through viewModel.remindTimes, which
     * createObserver collects.
     */
    override fun afterInit() {
        viewModel.loadData(articlesType)
    }

    override fun isAnswerActivity(): Boolean = true

    override fun onResume() {
        super.onResume()
    }

    // Whether a reminder with the same hour and minute already exists
    private fun containsRemindTime(newTimeMillis: Long): Boolean {
        // Comparing "HH:mm" strings ignores the date and the seconds, so a pick of 07:05:40 today
        // matches a stored 07:05 from another day. With no list loaded the answer is false.
        val newTimeHM = DateUtils.formatMillis(newTimeMillis, "HH:mm")
        return remindAdapter.remindTimes?.any {
            val currentTimeHM = DateUtils.formatMillis(it.time, "HH:mm")
            newTimeHM == currentTimeHM
        } ?: false
    }

    /**
     * Switches between the empty view and the list, then gives the adapter this exact list object.
     * In the add path that is the same instance just stored in CacheControl.
     */
    private fun showRemindList(remindList: ArrayList<RemindTime>, isComplete: Boolean) {
        if (remindList.isEmpty()) {
            binding.viewEmpty.visibility = View.VISIBLE
            binding.rvRemind.visibility = View.GONE
        } else {
            binding.viewEmpty.visibility = View.GONE
            binding.rvRemind.visibility = View.VISIBLE
        }
        remindAdapter.remindTimes = remindList
        remindAdapter.notifyDataSetChanged()
        if (isComplete) {
            EventReport.logEventWithParams("Me_NoticeSetting_Add_Click_Success",
                "Function" to articlesTypeEventNames[articlesType]!!)
        }
    }

    /**
     * Renders each RemindTime as a time and a switch, and hands row taps and switch clicks to
     * clickListener.
     */
    class RemindAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        interface OnRemindClick {
            fun onClick(remindTime: RemindTime)
            fun onSwitchChanged(remindTime: RemindTime, state: Boolean)
        }

        var remindTimes: List<RemindTime>? = null
        var clickListener: OnRemindClick? = null

        /**
         * Shows no rows until a list has been assigned.
         */
        override fun getItemCount(): Int = remindTimes?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast always holds, because onCreateViewHolder only creates RemindHolder.
            holder as RemindHolder
            val remindTime = remindTimes?.get(position)
            if (remindTime != null) {
                holder.timeText.text = DateFormatUtil.formatTime(remindTime.time)
                // Setting isChecked during bind does not fire the callback, because the switch
                // reports through a click listener rather than a checked-change listener. The
                // click listener reads isChecked after the toggle has happened.
                holder.switchView.isChecked = remindTime.isOpen
                // Listeners are replaced on every bind, so a recycled holder reports the
                // RemindTime it currently shows.
                holder.switchView.setOnSafeClick {
                    clickListener?.onSwitchChanged(remindTime, holder.switchView.isChecked)
                }
                holder.itemView.setOnSafeClick {
                    clickListener?.onClick(remindTime)
                }
                // Extra bottom space below the last item
                val maxPos = (remindTimes?.size ?: 0) - 1
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // The last row gets a 200dp bottom margin and every other row gets 0. The reset
                // matters because holders are recycled: with three items, maxPos is 2, only
                // position 2 gets 200dp, and a holder reused at position 0 loses its old margin.
                params.bottomMargin = DisplayUtil.dpToPx(if (position == maxPos) 200f else 0f)
                holder.itemView.layoutParams = params
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false, so RecyclerView attaches the view and gives it
            // RecyclerView.LayoutParams, which the cast in onBindViewHolder depends on.
            val holderView = LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false)
            return RemindHolder(holderView)
        }

        /**
         * Looks up the two child views once per holder, so they are not searched again on each
         * bind.
         */
        inner class RemindHolder(val view: View): RecyclerView.ViewHolder(view) {
            val timeText: TextView = itemView.findViewById(R.id.tv_time)
            val switchView: SwitchCompat = itemView.findViewById(R.id.switch_view)
        }
    }

}
