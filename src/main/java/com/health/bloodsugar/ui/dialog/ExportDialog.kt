/*
 * A bottom sheet listing three record types to export. Tapping one logs an event with the type's
 * name and runs exportDialogData in the fragment's lifecycle scope. onExported defaults to
 * shareFile, which hands the file to a system chooser.
 */
package com.health.bloodsugar.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.databinding.DialogExportBinding
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseBottomDialogFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.launch
import java.io.File

/**
 * Picks which records to export; the chosen table is written as "<title>.csv" and, unless the
 * caller sets [onExported], shared through the app's file provider.
 */
class ExportDialog : BaseBottomDialogFragment() {

    enum class ExportType(@StringRes val titleRes: Int) {
        PRESSURE(R.string.App_bloodpressure),
        BLOOD_SUGAR(R.string.App_bloodsugar),
        HEART_RATE(R.string.App_HeartRate),
    }

    /** Receives the path of the written file. */
    var onExported: ((String) -> Unit)? = { shareFile(it) }

    /**
     * Nullable and cleared in onDestroyView, so the fragment does not keep the view tree after its
     * view is destroyed.
     */
    private var binding: DialogExportBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogExportBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding?.run {
            tvPressure.onClick { export(ExportType.PRESSURE) }
            tvGlucose.onClick { export(ExportType.BLOOD_SUGAR) }
            tvRate.onClick { export(ExportType.HEART_RATE) }
            tvCancel.onClick { dismiss() }
        }
    }

    private fun export(type: ExportType) {
        // The event's Type value is the enum name, such as HEART_RATE.
        EventReport.logEvent("Me_Export_Click", "Type" to type.name)
        // lifecycleScope belongs to the fragment, so an export still running is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { exportDialogData(type) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Offers the file to other apps; the provider grants them read access to it. */
        fun shareFile(path: String) {
            val app = CTX.getApplication()
            val file = File(path)
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared for the app and cover the file's folder, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
            val send = Intent(Intent.ACTION_SEND).setType("text/csv")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The chooser is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK. Posting to the UI thread lets shareFile be called from a
            // worker thread.
            ThreadUtils.runOnUiThread {
                app.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
