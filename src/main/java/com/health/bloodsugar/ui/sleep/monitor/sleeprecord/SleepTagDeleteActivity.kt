/*
 * Shows a screen of tags laid out as wrapping chips, where tapping a chip asks for confirmation
 * and then deletes that tag. initView reads a mode from the intent. In mode 2 it takes mood tags
 * from the intent and converts them to sleep-tag entities, and in mode 1 it loads sleep tags from
 * SleepTagRepository. The adapter owns the list and receives the same mode. On confirm, mode 2
 * only posts a DeleteMoodTag event, while other modes soft-delete the row in the database and post
 * DeleteSleepTag; the row then leaves the list on the main thread. start packs the extras that
 * initView reads.
 */
package com.health.bloodsugar.ui.sleep.monitor.sleeprecord

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.ActivitySleepTagDeleteBinding
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.MoodTagEntity
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.event.DeleteMoodTag
import com.health.bloodsugar.event.DeleteSleepTag
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.dialog.CommonTipDialog
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.NewBarUtils.fitSystemBarWithMarginDefault
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.appScope
import com.ui.basers.setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepTagDeleteActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivitySleepTagDeleteBinding
    lateinit var adapter: DeleteTagAdapter
    // 1: sleep tags from the repository, 2: mood tags handed over through the intent
    val fromType: Int by lazy { intent.getIntExtra("from_key_type", 1) }
    override fun createContentView(): View {
        binding = ActivitySleepTagDeleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun showStatusBar(): Boolean =true

    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(this, !isDarkMode())
        fitSystemBarWithMarginDefault(binding.ivBack)
        binding.ivBack.setOnClick {
            finish()
        }
        // The adapter gets fromType so its delete branch matches how the list was loaded.
        adapter = DeleteTagAdapter(fromType)
        // ROW with WRAP places tags left to right and breaks onto new lines when a row is full;
        // STRETCH gives the items in one line a shared height.
        binding.rvList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvList.adapter = adapter
        // Save only closes the screen, because each deletion is already written or posted when its
        // dialog is confirmed.
        binding.flSave.setOnClick {
            finish()
        }

        // The array must be read before the coroutine starts, since the coroutine dereferences
        // tagEntities with !!. A missing extra closes the screen, and the return skips the launch.
        if(fromType == 2 ){
            // API 33 and later use the typed overload. Older versions filter out any element that
            // is not a MoodTagEntity.
            if (Build.VERSION.SDK_INT >= 33) {
                tagEntities = intent.getParcelableArrayExtra("key_list_data", MoodTagEntity::class.java)
            } else {
                tagEntities = intent.getParcelableArrayExtra("key_list_data")?.filterIsInstance(MoodTagEntity::class.java)?.toTypedArray()
            }

            if(tagEntities == null){
                finish()
                return
            }
        }
        // Loading runs on the IO dispatcher because it may hit the repository. The adapter list is
        // swapped on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            var localList: List<SleepNewTagEntity>
            if (fromType != 1) {
                localList = tagEntities!!.map {
                    it.conv2SleepTag()
                }
            } else {
                localList = SleepTagRepository.loadSleepTag(false)
            }

            withContext(Dispatchers.Main) {
                // Clearing before addAll leaves the adapter holding exactly the loaded list.
                adapter.items.clear()
                adapter.items.addAll(localList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Filled only in mode 2 by initView and null otherwise.
     */
    var tagEntities:Array<MoodTagEntity>? = null
    /**
     * mode carries the same values as fromType: 2 means mood tags, and any other value means sleep
     * tags stored in the database.
     */
    class DeleteTagAdapter(val mode:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<SleepNewTagEntity>()
        override fun getItemCount(): Int = items.size
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView =  LayoutInflater.from(parent.context)
                .inflate(R.layout.item_delete_sleep_tag, parent, false)
            return TagViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TagViewHolder
            val item = items[position]
            holder.contentView.text = item.validContent
            // The listener captures position at bind time. notifyDataSetChanged after each removal
            // rebinds every row, so later clicks capture updated indices.
            holder.containerView.setOnClick {
                val dialogBuilder = CommonTipDialog.Builder(
                    null,
                    CTX.appContext.getString(R.string.App_Ai25),
                    ""
                )
                dialogBuilder.setConfirmText(R.string.App_TakeMedicine25) {
                    appScope.launch {
                        val tag = items[position]
                        if(mode == 2){
                            val data = ArrayList<Long>()
                            // When localId2 is null, an empty id list is posted.
                            tag.localId2?.let { id-> data.add(id.toLong())  }
                            ApplicationScopeViewModelProvider.getBus().postEvent(DeleteMoodTag(data), DeleteMoodTag::class.java.name)
                        }else{
                            // soft delete, marked for the next sync
                            tag.delStatus = 2
                            tag.updateTime = NetTime.now()
                            tag.syncStatus = 1
                            // The row is updated rather than removed, so it stays in the table
                            // with delStatus 2. The event carries its cid for listeners.
                            SQLDatabase.getDatabase().sleepNewTagDao.updateEntity(tag)
                            ApplicationScopeViewModelProvider.getBus().postEvent(
                                DeleteSleepTag(arrayListOf(tag.cid)),
                                DeleteSleepTag::class.java.name
                            )
                        }

                        // The list change and the notify run on Main because RecyclerView reads
                        // items on that thread.
                        withContext(Dispatchers.Main){
                            items.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                }
                // Adds a cancel button that only closes the dialog.
                CommonTipDialog.Builder.setCloseText(dialogBuilder, R.string.App_Cancel)
                // Expects the item view's context to be an AppCompatActivity so its fragment
                // manager can host the dialog.
                dialogBuilder.build()
                    .show((holder.itemView.context as AppCompatActivity).supportFragmentManager, "")
            }
        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView = itemView.findViewById<TextView>(R.id.tv_content)
            val containerView = itemView.findViewById<ConstraintLayout>(R.id.ll_container)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type:Int, extra:Array<MoodTagEntity>?) {
            val intent = Intent(context, SleepTagDeleteActivity::class.java)
            intent.putExtra("from_key_type", type)
            extra?.let {
                intent.putExtra("key_list_data", extra as Array<out Parcelable>)
            }
            context.startActivity(intent)
        }
    }
}
