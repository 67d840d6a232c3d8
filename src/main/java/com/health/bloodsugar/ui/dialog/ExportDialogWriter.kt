/*
 * Exports every stored record of one kind (blood pressure, blood glucose or heart rate) into a CSV
 * file in the app cache and hands the file path back to the dialog. exportRecords loads all rows
 * from the matching DAO and stops with a no-data toast if there are none. Otherwise it asks
 * createExportFile for a fresh file, writes a localized header row and then one row per record,
 * closes the writer through closeWriter, and finally calls onExported. The file name comes from
 * the export type's title string, so a later export of the same type replaces the earlier file.
 */
package com.health.bloodsugar.ui.dialog

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.csvreader.CsvWriter
import com.health.bloodsugar.CTX
import com.health.bloodsugar.data.BloodGlucoseData
import com.health.bloodsugar.data.PressureData
import com.health.bloodsugar.data.RateData
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.BloodGlucoseEntity
import com.health.bloodsugar.dp.table.HeartRateEntity
import com.health.bloodsugar.dp.table.PressureEntity
import com.health.bloodsugar.utils.DateFormatUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.File
import java.nio.charset.StandardCharsets

internal suspend fun ExportDialog.exportRecords(type: ExportDialog.ExportType) {
    // 获取数据
    val list = when (type) {
        ExportDialog.ExportType.PRESSURE -> {
            val tempList = SQLDatabase.getDatabase().pressureDao.queryAllPressure()
            // Returning here ends the whole function, so no file is created and onExported is not
            // called when the table is empty.
            if (tempList.isEmpty()) {
                ToastUtils.showShort(R.string.App_NoData)
                return
            }
            tempList
        }
        ExportDialog.ExportType.BLOOD_SUGAR -> {
            val tempList = SQLDatabase.getDatabase().bloodGlucoseDao.queryAllGlucose()
            // The glucose and heart-rate queries are checked with isNullOrEmpty, so a null result
            // is handled the same way as an empty one.
            if (tempList.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.App_NoData)
                return
            }
            tempList
        }
        ExportDialog.ExportType.HEART_RATE -> {
            val tempList = SQLDatabase.getDatabase().heartRateDao.queryAllRate()
            if (tempList.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.App_NoData)
                return
            }
            tempList
        }
    }
    val file = createExportFile(type)
    // Fields are comma-separated and encoded as UTF-8, so localized header names and result texts
    // keep their characters.
    val mCsvWriter = CsvWriter(file.absolutePath, ',', StandardCharsets.UTF_8)
    // The id column holds index + 1, so rows are numbered 1, 2, 3 in query order rather than
    // carrying database ids. The header is written only before the first row, and its columns are
    // chosen by the type of that first element.
    list.forEachIndexed { index, who ->
        // 专业名称设置header
        if (index == 0) {
            when(who) {
                is PressureEntity -> {
                    mCsvWriter.writeRecord(
                        arrayOf(
                            "id",
                            CTX.context().getString(R.string.App_systolic),
                            CTX.context().getString(R.string.App_diastolic),
                            CTX.context().getString(R.string.App_pulse),
                            CTX.context().getString(R.string.App_Result1),
                            CTX.context().getString(R.string.App_Time)
                        )
                    )
                }
                is BloodGlucoseEntity -> {
                    mCsvWriter.writeRecord(
                        arrayOf(
                            "id",
                            CTX.context().getString(R.string.App_BloodSugerNumber),
                            CTX.context().getString(R.string.App_State),
                            CTX.context().getString(R.string.App_Result1),
                            CTX.context().getString(R.string.App_Time)
                        )
                    )
                }
                is HeartRateEntity -> {
                    mCsvWriter.writeRecord(
                        arrayOf(
                            "id",
                            CTX.context().getString(R.string.App_HeartRateNumber),
                            CTX.context().getString(R.string.App_State),
                            CTX.context().getString(R.string.App_Result1),
                            CTX.context().getString(R.string.App_Time)
                        )
                    )
                }
            }
        }
        // 专业写入数据
        when(who) {
            is PressureEntity -> {
                // The pressure result is derived from systolic and diastolic only; pulse is
                // written as its own column but plays no part in the rating.
                mCsvWriter.writeRecord(
                    arrayOf(
                        (index + 1).toString(),
                        // 收缩压
                        who.systolic.toString(),
                        // 舒张压
                        who.diastole.toString(),
                        who.pulse.toString(),
                        // 结果
                        PressureData.getResultName(
                            CTX.context(),
                            PressureData.getResult(who.systolic, who.diastole)
                        ),
                        // 创建时间
                        DateFormatUtil.formatDateTime(who.addTime)
                    )
                )
            }
            is BloodGlucoseEntity -> {
                // The state text comes from statusId alone, while the result is rated from the
                // value together with statusId, so the same reading can land in different
                // categories depending on its state.
                mCsvWriter.writeRecord(
                    arrayOf(
                        (index + 1).toString(),
                        // 血糖
                        who.value.toString(),
                        // 状态
                        CTX.context().getString(BloodGlucoseData.getStatus(who.statusId).nameRes),
                        // 结果
                        CTX.context().getString(BloodGlucoseData.getResult(who.value, who.statusId).nameRes),
                        // 创建时间
                        DateFormatUtil.formatDateTime(who.addTime)
                    )
                )
            }
            is HeartRateEntity -> {
                // The stored status is used as an index into RateData.Status.entries; a stored
                // value outside 0 until entries.size throws here.
                val status = RateData.Status.entries[who.status]
                mCsvWriter.writeRecord(
                    arrayOf(
                        (index + 1).toString(),
                        // 心率
                        who.bpm.toString(),
                        // 状态
                        CTX.context().getString(status.nameRes),
                        // 结果
                        CTX.context().getString(RateData.getResult(status, who.bpm).nameRes),
                        // 创建时间
                        DateFormatUtil.formatDateTime(who.addTime)
                    )
                )
            }
        }
    }
    // 等数据全部写入文件后，再关闭该文件释放资源
    closeWriter(mCsvWriter)
    // The callback gets the path only after the writer is closed, so the file is complete when it
    // is used; nothing happens when onExported is unset.
    onExported?.invoke(file.path)
}

/**
 * Builds the path cacheDir/export_data/<type title>.csv and hands back a new file at that
 * location.
 */
private fun createExportFile(type: ExportDialog.ExportType): File {
    // 文件存放根路径(缓存区)
    val path = CTX.context().cacheDir.absolutePath + File.separator + "export_data"
    val fileName = "${CTX.context().getString(type.titleRes)}.csv"
    val file = File(path, fileName)
    // Any earlier file of the same name is deleted first, so each export starts from an empty
    // file.
    FileUtils.createFileByDeleteOldFile(file)
    return file

}

private fun closeWriter(writer: CsvWriter) {
    writer.close()
}
