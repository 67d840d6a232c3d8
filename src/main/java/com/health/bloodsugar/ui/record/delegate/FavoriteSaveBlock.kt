/*
 * Suspending action that writes a record's file entity to the database, then on the main thread
 * posts a collect-change event and shows a success toast only when the entity is marked collected.
 */
package com.health.bloodsugar.ui.record.delegate

import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.RecordCollectChangeEvent
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.SleepRecordPlayBean
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteSaveBlock(private val bean: SleepRecordPlayBean) {
    suspend operator fun invoke() {
        // Runs on whatever dispatcher the caller uses; only the event and toast step switches to
        // Main.
        SQLDatabase.getDatabase().sleepSoundDao.insertSleepSoundFile(arrayOf(bean.fileEntity))
        withContext(Dispatchers.Main) {
            (ApplicationScopeViewModelProvider.getEventViewModelInstance() as EventBusCore).postValue(
                RecordCollectChangeEvent(bean),
                RecordCollectChangeEvent::class.java.name
            )
            // Unmarking still posts the event but shows no toast.
            if (bean.fileEntity.isCollect) {
                ToastUtils.showShort(CtxActivityManger.getTopActivity()?.getString(R.string.App_Favorites_Success))
            }
        }
    }
}
