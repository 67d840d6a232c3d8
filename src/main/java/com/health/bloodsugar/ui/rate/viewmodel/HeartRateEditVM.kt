/*
 * Backs a heart-rate edit screen: each call launches on viewModelScope, does database work on the
 * IO dispatcher and reports through one of three SharedFlows. loadHeartRate publishes the entity
 * to edit, save writes it and publishes its id, and delete publishes true or false. The flows keep
 * no replay, so the screen must be collecting before it calls these methods.
 */
package com.health.bloodsugar.ui.rate.viewmodel

import androidx.lifecycle.viewModelScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.event.RateChange
import com.health.bloodsugar.ui.rate.record.RecordRateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartRateEditVM : RecordRateViewModel() {
    private val mutableHeartRate = MutableSharedFlow<HeartRateEntity>()
    val heartRate: SharedFlow<HeartRateEntity> = mutableHeartRate.asSharedFlow()

    private val mutableDeleteResult = MutableSharedFlow<Boolean>()
    val deleteResult: SharedFlow<Boolean> = mutableDeleteResult.asSharedFlow()

    private val mutableSavedId = MutableSharedFlow<Long>()
    val savedId: SharedFlow<Long> = mutableSavedId.asSharedFlow()

    /**
     * Deletion is soft: a stored row (cid not -1) is rewritten with delStatus 2 and syncStatus 1
     * instead of being removed. With cid -1 nothing is written, but a RateChange event is still
     * posted and true emitted.
     */
    fun delete(entity: HeartRateEntity?) {
        entity?.also {
            viewModelScope.launch(Dispatchers.IO) {
                if (entity.cid != -1L) {
                    entity.delStatus = 2
                    entity.syncStatus = 1
                    SQLDatabase.getDatabase().heartRateDao.insertOrUpdate(arrayOf(entity))
                }
                withContext(Dispatchers.Main) {
                    val core: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
                    core.postEvent(RateChange(), RateChange::class.java.name)
                    mutableDeleteResult.emit(true)
                }
            }
        } ?: viewModelScope.launch {
            mutableDeleteResult.emit(false)
        }
    }

    fun loadHeartRate(type: Int, cid: Long) {
        // A positive value starts a new, not yet stored record; otherwise the stored one is loaded
        if (type > 0) {
            viewModelScope.launch {
                val entity =
                    HeartRateEntity(-1L, 0L, type, 0, System.currentTimeMillis())
                mutableHeartRate.emit(entity)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Expects at least one row for this cid and emits just the first.
                val list = SQLDatabase.getDatabase().heartRateDao.query(cid)
                withContext(Dispatchers.Main) {
                    mutableHeartRate.emit(list!!.first())
                }
            }
        }
    }

    fun save(entity: HeartRateEntity?) {
        entity?.also {
            viewModelScope.launch(Dispatchers.IO) {
                // An unsaved entity takes the current epoch milliseconds as its cid, so that value
                // is what savedId later emits.
                if (entity.cid == -1L) {
                    entity.cid = System.currentTimeMillis()
                }
                entity.syncStatus = 1
                SQLDatabase.getDatabase().heartRateDao.insertOrUpdate(arrayOf(entity))
                // Unlike delete, this RateChange event is posted from the IO thread.
                val core: EventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(RateChange(), RateChange::class.java.name)
                withContext(Dispatchers.Main) {
                    mutableSavedId.emit(entity.cid)
                }
            }
        } ?: viewModelScope.launch {
            mutableSavedId.emit(-1)
        }
    }
}
