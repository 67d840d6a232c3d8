/*
 * Saves and deletes blood pressure records on an IO coroutine, then tells observers through two
 * shared flows. Both paths write through the pressure DAO's insertOrUpdate and set syncStatus to
 * 1. Deleting only flags the row, and a cid of -1 is treated as a record not yet stored.
 */
package com.health.bloodsugar.ui.pressure.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.utils.NetTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PressureAddViewModel : ViewModel() {

    /**
     * Has no replay, so a signal sent while nothing is collecting is lost.
     */
    private val saveSignal = MutableSharedFlow<Boolean>()
    val saveSignalFlow = saveSignal.asSharedFlow()

    private val deleteSignal = MutableSharedFlow<Boolean>()
    val deleteSignalFlow = deleteSignal.asSharedFlow()


    fun delete(pressure: PressureEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // A record with no stored row has nothing to flag, but observers are still signalled.
            if (pressure.cid != -1L) {
                pressure.delStatus = 2 // 标记为删除
                pressure.syncStatus = 1 // 标记为需要同步
                SQLDatabase.getDatabase().pressureDao.insertOrUpdate(arrayOf(pressure))
            }
            deleteSignal.emit(true)
        }
    }

    fun save(pressure: PressureEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (pressure.cid == -1L) {
                // An existing cid is left unchanged.
                pressure.cid = NetTime.now() // 用当前时间作为ID
            }
            pressure.syncStatus = 1 // 标记为需要同步
            SQLDatabase.getDatabase().pressureDao.insertOrUpdate(arrayOf(pressure))
            saveSignal.emit(true)
        }
    }


}
