/*
 * View model that hands the stored reminder times for one measurement type to the screen through a
 * shared flow. loadData picks the cached list from CacheControl on the IO dispatcher and emits it
 * to remindTimes collectors.
 */
package com.health.bloodsugar.ui.remind.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.network.entity.model.RemindTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RemindViewModel : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until collectors take the value, and
     * a list emitted while nobody collects is lost.
     */
    private val mutableRemindTimes: MutableSharedFlow<ArrayList<RemindTime>> =
        MutableSharedFlow();
    val remindTimes = mutableRemindTimes.asSharedFlow()


    fun loadData(articlesType: ArticlesType) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any type other than the four listed emits nothing.
            if (articlesType == ArticlesType.Pressure) {
                mutableRemindTimes.emit(CacheControl.pressureMeasureTimes)
            } else if (articlesType == ArticlesType.Sugar) {
                mutableRemindTimes.emit(CacheControl.sugarMeasureTimes)
            } else if (articlesType == ArticlesType.Rate) {
                mutableRemindTimes.emit(CacheControl.rateMeasureTimes)
            } else if (articlesType == ArticlesType.Water) {
                mutableRemindTimes.emit(CacheControl.waterTimes)
            }

        }

    }


}
