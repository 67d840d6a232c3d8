/*
 * Shows, for the day of a chosen time, each sleep record that has tags, with its time range and
 * its tags, and lets the user edit those tags. attach reads tag records from the database on the
 * IO dispatcher, joins each one to its sleep entity and resolved tag entities, and hands the
 * resulting CombineBeans to ListTagAdapter on the main thread. Each row's edit button opens
 * SleepTagBottomDialog; a changed selection rewrites the record's comma-separated tag ids, posts
 * NotifyRefreshSleepTagRecord and calls back into attach to reload. A DeleteSleepTag event also
 * reloads, so attach must be called once before anything is shown or refreshed.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.flexbox.FlexboxLayoutManager
import com.healthapplines.healthsense.bloodsugarhub.R
import com.health.bloodsugar.databinding.LayoutSleepTagRecordListViewBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.dp.table.SleepNewTagRecordEntity
import com.health.bloodsugar.event.DeleteSleepTag
import com.health.bloodsugar.event.NotifyRefreshSleepTagRecord
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.ui.main.report.SubSleepReportActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.ViewBindingDelegate
import com.ui.basers.appScope
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTagRecordListView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(LayoutSleepTagRecordListViewBinding::class.java, this)

    init {
        // The view starts hidden and becomes visible only when attach finds at least one record
        // with resolved tags.
        this.visibility = View.GONE
    }

    /**
     * One row of the list; attach builds it only when list holds at least one tag.
     */
    class CombineBean(val sleep: SleepEntity,
                      val tagRecord: SleepNewTagRecordEntity,
                      val list: List<SleepNewTagEntity>)

    /**
     * Shows each tag's validContent as a chip; callers fill items and call notifyDataSetChanged
     * themselves.
     */
    class ItemTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = ArrayList<SleepNewTagEntity>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TagViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_dialog_sleep_tag2, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TagViewHolder
            holder.tvContent.text = items[position].validContent
        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        }

    }


    /**
     * loadDataCallback runs on the main thread after an edited tag selection has been saved.
     */
    class ListTagAdapter(val loadDataCallback: (() -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val beans = ArrayList<CombineBean>()

        override fun getItemCount(): Int {
            return beans.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TagViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_sleep_tag_record, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TagViewHolder
            val bean = beans[position]
            val start = DateUtils.formatDateMillis(bean.sleep.startTime, "HH:mm")
            val end = DateUtils.formatDateMillis(bean.sleep.endTime, "HH:mm")
            holder.tvTitle.text = String.format(getString2(R.string.App_Sleep_List_Item_Title), start, end)

            holder.tvEdit.onClick({
                // The dialog needs the supportFragmentManager of an AppCompatActivity, so if the
                // top activity is missing or of another type the tap does nothing.
                if (CtxActivityManger.getTopActivity() != null && CtxActivityManger.getTopActivity() is AppCompatActivity) {
                    // The dialog gets the cid values of the row's current tags as its starting
                    // selection; only the second callback, which receives the new selection, does
                    // any work.
                    val dialog = SleepTagBottomDialog(true,
                        bean.list.mapTo(ArrayList()) { it.cid },
                        { },
                        {
                            // The selection counts as unchanged when it has the same size and
                            // every new cid is among the old ones. Old {1,2} and new {2,1} saves
                            // nothing, while new {1,3} is saved. Because duplicates are not
                            // checked, old {1,2} and new {1,1} also count as unchanged.
                            val contains = it.size == bean.list.size && it.all { new ->
                                bean.list.any { old -> new.cid == old.cid }
                            }
                            if (!contains) {
                                // The database write runs in appScope, and the event post and
                                // reload then switch to the main thread.
                                appScope.launch {
                                    val sb = StringBuilder()
                                    // Builds the id list as "a,b": ids 4 and 7 give "4,7," and the
                                    // last comma is removed, giving "4,7". An empty selection
                                    // stores an empty string, and attach then skips the record, so
                                    // the row disappears after the reload.
                                    if (it.isNotEmpty()) {
                                        it.forEach {
                                            sb.append(it.id)
                                            sb.append(",")
                                        }
                                        sb.deleteCharAt(sb.length - 1)
                                    }
                                    // The bean's own tagRecord is changed in place before it is
                                    // written, so this row already holds the new tags before the
                                    // reload.
                                    bean.tagRecord.tags = sb.toString()
                                    SQLDatabase.getDatabase().sleepNewTagRecordDao.updateEntity(bean.tagRecord)
                                    withContext(Dispatchers.Main) {
                                        // Other screens are told through the event bus, and this
                                        // list reloads itself through the callback.
                                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>()
                                            .postEvent(NotifyRefreshSleepTagRecord(), NotifyRefreshSleepTagRecord::class.java.name)
                                        loadDataCallback?.invoke()
                                    }
                                }
                            }
                        })
                    val topActivity = CtxActivityManger.getTopActivity() as AppCompatActivity
                    dialog.show(topActivity.supportFragmentManager, "SleepTagBottomDialog")
                }
            })

            // A fresh chip adapter and layout manager are made on every bind, so a recycled holder
            // never keeps the previous row's tags.
            val itemAdapter = ItemTagAdapter()
            val flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)
            // These FlexboxLayoutManager constants select wrapping, a row direction, stretched
            // items and start-aligned content.
            flexboxLayoutManager.setFlexWrap(1)
            flexboxLayoutManager.setFlexDirection(0)
            flexboxLayoutManager.setAlignItems(4)
            flexboxLayoutManager.setJustifyContent(0)
            holder.rvItem.adapter = itemAdapter
            holder.rvItem.layoutManager = flexboxLayoutManager
            itemAdapter.items.clear()
            itemAdapter.items.addAll(bean.list)
            itemAdapter.notifyDataSetChanged()

            holder.tvTitle.onClick({
                SubSleepReportActivity.start(holder.itemView.context)
            })

            // The mask opens the same report screen as the title.
            holder.viewMask.onClick({
                SubSleepReportActivity.start(holder.itemView.context)
            })

        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val tvEdit: TextView = itemView.findViewById(R.id.tv_edit)
            val rvItem: RecyclerView = itemView.findViewById(R.id.rv_item)
            val viewMask: View = itemView.findViewById(R.id.view_mask)
        }

    }


    /**
     * While null it also marks that attach has not yet set up the observer and adapter.
     */
    var adapter: ListTagAdapter? = null
    /**
     * The event observer and the reload callback are created in the first call and read this
     * field, so later reloads use the most recently attached time.
     */
    private var selectedTime = 0L

    /**
     * The DeleteSleepTag observer, the adapter and the layout manager are set up only on the
     * first call, and later calls reuse them and just reload the data.
     */
    fun attach(lifecycleOwner: LifecycleOwner, currentTime: Long) {
        selectedTime = currentTime
        val binding = binding
        if (adapter == null) {
            // Registered once, with the first lifecycleOwner, and delivered on
            // Dispatchers.Main.immediate from Lifecycle.State.CREATED on.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(lifecycleOwner,
                DeleteSleepTag::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                { _: DeleteSleepTag ->
                    attach(lifecycleOwner, selectedTime)
                })
            adapter = ListTagAdapter(loadDataCallback = {
                attach(lifecycleOwner, selectedTime)
            })
            binding.rvTags.adapter = adapter
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvTags.layoutManager = layoutManager
        }

        // Runs on IO in the owner's lifecycleScope, so the load is cancelled when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val list = ArrayList<CombineBean>()
            val start = DateUtils.getMinuteStart(currentTime)
            val end = DateUtils.getDayEndMillis(currentTime)
            // The window runs from DateUtils.getMinuteStart(currentTime) to
            // DateUtils.getDayEndMillis(currentTime).
            val result = SQLDatabase.getDatabase().sleepNewTagRecordDao.queryRecordByTime(start, end)
            val sleepList = ArrayList<SleepEntity>()
            // Records whose reportId has no sleep entity add nothing here and are dropped in the
            // next loop.
            result.forEach {
                val query = SQLDatabase.getDatabase().sleepDao.query(it.reportId)
                if (query != null) {
                    sleepList.add(query)
                }
            }
            result.forEach {
                val tagList = ArrayList<SleepNewTagEntity>()
                try {
                    val tags = it.tags
                    if (!tags.isNullOrEmpty()) {
                        // Each comma-separated part is read as a tag id. Ids with no matching tag
                        // are skipped, and only the first match is used.
                        tags.split(",").forEach {
                            val queryTagByLocalId = SQLDatabase.getDatabase().sleepNewTagDao.queryTagByLocalId(it.toLong())

                            if (queryTagByLocalId.isNotEmpty()) {
                                tagList.add(queryTagByLocalId[0])
                            }
                        }
                    }
                    // A record becomes a row only when its sleep entity exists and at least one
                    // tag was found.
                    sleepList.firstOrNull {curr-> curr.id == it.reportId}?.let {it1->
                        if (tagList.isNotEmpty()){
                            list.add(CombineBean(it1,it,tagList))
                        }
                    }
                }catch (e:Exception){
                    //ignore
                }
            }
            withContext(Dispatchers.Main) {
                // When nothing is found the view is hidden and the adapter keeps its old beans,
                // which are not visible.
                if (list.isEmpty()) {
                    this@SleepTagRecordListView.visibility = GONE
                } else {
                    this@SleepTagRecordListView.visibility = VISIBLE
                    // The beans are replaced as a whole, then the list is redrawn with
                    // notifyDataSetChanged.
                    val listTagAdapter = adapter
                    if (listTagAdapter != null) {
                        listTagAdapter.beans.clear()
                        listTagAdapter.beans.addAll(list)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
