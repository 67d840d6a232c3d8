/*
 * Runs the record export on the IO dispatcher, then closes the dialog once the export returns,
 * including when there was nothing to export.
 */
package com.health.bloodsugar.ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据导出
 * @param type 类型
 */
internal suspend fun ExportDialog.exportDialogData(type: ExportDialog.ExportType) {
    withContext(Dispatchers.IO) {
        exportRecords(type)
    }
    dismiss()
}
