/*
 * Lets the user pick a daily step goal from a list of target values, marking the chosen row with a
 * different oval drawable. The selection starts at the position of the cached goal. Clicking a row
 * stores that row's value in CacheControl and MMKV, posts a StepsGoalChange event on the
 * application-scope event bus, moves the selection to that row and rebinds every row.
 */
package com.health.bloodsugar.ui.walk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.event.StepsGoalChange
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick

class StepTargetAdapter(val targets: ArrayList<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position of the highlighted target; indexOf gives -1 when the cached goal is not in the
     * list, so no row is marked.
     */
    var selectedIndex: Int

    init {
        selectedIndex = targets.indexOf(CacheControl.targetSteps)
    }


    override fun getItemCount(): Int {
        return targets.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = targets[position]
        (holder as ItemViewHolder).run {
            stepsText.text = item.toString()
            // Example: with targets [3000, 5000, 8000] and a cached goal of 5000, only position 1
            // gets the c5 drawable.
            val resId = if (selectedIndex == position) {
                R.drawable.shape_oval_stroke_c5
            } else {
                R.drawable.shape_oval_stroke_c4
            }
            selectIcon.setImageResource(resId)
            itemView.onClick {
                CacheControl.targetSteps = item
                MMKVUtils.putInt(item, "KEY_DAT_TARGET_STEPS", false)
                val change = StepsGoalChange()
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
                // The event is posted with the event class's fully qualified name as its key.
                val name = StepsGoalChange::class.java.name
                core.postEvent(change, name)
                selectedIndex = position
                // A full rebind is needed so the previously selected row also redraws and loses
                // its highlight.
                notifyDataSetChanged()
                EventReport.report("Sum_StepSetting_StepGoal_Click")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_step_target, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stepsText = itemView.findViewById<TextView>(R.id.tv_steps)
        val selectIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_select)
    }
}
