/*
 * A bottom dialog lists the twelve constellations in a three-column grid and preselects the one
 * stored in CacheControl.currentConstellationSelectIndex. Showing it writes a boolean flag to MMKV
 * and reports a show event. Picking an item stores its index at once. After 300 ms on the main
 * thread, the dialog only dismisses if selectionFilter returns true for that index; otherwise it
 * opens HoroscopeActivity with source and then dismisses.
 */
package com.health.bloodsugar.ui.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.DialogChooseConstellationBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.health.bloodsugar.utils.MMKVUtils
import com.ui.basers.appScope
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseConstellationDialog : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogChooseConstellationBinding
    lateinit var mAdapter: ChooseConstellationAdapter
    var source: String = "Health"
    /**
     * Returning true for the picked index stops HoroscopeActivity from opening; when this is null,
     * the activity is always opened.
     */
    var selectionFilter: ((Int) -> Boolean)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        mViewBind = DialogChooseConstellationBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        MMKVUtils.putBoolean("key_use_Horoscope", true, true)
        EventReport.reportEvent("Horoscope_ChoosePopup_Show")
        val _adapter = ChooseConstellationAdapter()
        mAdapter = _adapter
        _adapter.listener = object : ChooseConstellationAdapter.OnItemClickListener {
            override fun onItemClick(item: ConstellationBean) {
                CacheControl.currentConstellationSelectIndex = item.index
                appScope.launch {
                    delay(300)
                    withContext(Dispatchers.Main) {
                        // The delayed block runs on an app-wide scope that can outlive the dialog,
                        // so it stops once the fragment is detached or its state is saved, because
                        // requireActivity and dismiss would throw then.
                        if (!isAdded || isStateSaved) return@withContext
                        if (selectionFilter?.invoke(item.index) == true) {
                            dismiss()
                            return@withContext
                        }
                        HoroscopeActivity.start(requireActivity(), source)
                        dismiss()
                    }
                }
            }
        }
        val currentIndex = CacheControl.currentConstellationSelectIndex
        val data = ArrayList<ConstellationBean>()
        for (i in 1..12) {
            val index = i
            // Only the entry equal to the cached index starts selected; a cached index outside 1
            // to 12 leaves none selected.
            val selected = currentIndex == index
            data.add(ConstellationBean(index, selected))
        }
        val manager = GridLayoutManager(context, 3)
        mViewBind.rvData.layoutManager = manager
        mViewBind.rvData.adapter = mAdapter
        mAdapter.items.clear()
        mAdapter.items.addAll(data)
        mAdapter.notifyDataSetChanged()
        mViewBind.ivClose.onClick {
            dismiss()
        }
    }

}
