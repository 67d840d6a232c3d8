/*
 * Saves or soft-deletes glucose records on the IO dispatcher and reports each finished write as a
 * one-off event. Both methods change the passed entity in place before writing it, so the caller
 * sees the new cid and status fields. Neither flow has replay, so an event emitted while nothing
 * collects is lost.
 */
package com.health.bloodsugar.ui.glucose.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BloodGlucoseAddViewModel : BaseViewModel() {
    private val saveEvents = MutableSharedFlow<Boolean>()
    val saveEventsFlow = saveEvents.asSharedFlow()

    private val deleteEvents = MutableSharedFlow<Boolean>()
    val deleteEventsFlow = deleteEvents.asSharedFlow()

    fun delete(bloodGlucoseEntity: BloodGlucoseEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // A cid of -1 marks a record never saved, so there is nothing to flag. The delete
            // event is still emitted.
            if (bloodGlucoseEntity.cid != -1L) {
                bloodGlucoseEntity.also {
                    // Deletion is soft: the row is kept, flagged delStatus 2 and marked for sync
                    // through insertOrUpdate.
                    it.delStatus = 2
                    it.syncStatus = 1
                    SQLDatabase.getDatabase().bloodGlucoseDao
                        .insertOrUpdate(bloodGlucoseEntity)
                }
            }
            deleteEvents.emit(true)
        }
    }

    fun save(bloodGlucoseEntity: BloodGlucoseEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bloodGlucoseEntity.cid == -1L) {
                // A new record gets the current epoch milliseconds as its cid, and save writes it
                // back into the caller's entity.
                bloodGlucoseEntity.cid = System.currentTimeMillis()
            }
            bloodGlucoseEntity.syncStatus = 1
            SQLDatabase.getDatabase().bloodGlucoseDao.insertOrUpdate(bloodGlucoseEntity)
            saveEvents.emit(true)
        }
    }
}
