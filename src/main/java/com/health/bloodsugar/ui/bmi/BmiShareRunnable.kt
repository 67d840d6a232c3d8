/*
 * Captures the share layout as a bitmap, writes it as a PNG into the app's external cache
 * directory, and opens the system share sheet with a FileProvider content URI for that file. If
 * the capture returns null, nothing is written and nothing is shared.
 */
package com.health.bloodsugar.ui.bmi

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.health.bloodsugar.databinding.LayoutBmiShareBinding
import com.health.bloodsugar.utils.BitmapUtils
import com.tradplus.ads.core.R
import java.io.File
import java.io.FileOutputStream

class BmiShareRunnable(
    private val binding: LayoutBmiShareBinding,
    private val activity: BMICalculateResultActivity
) : Runnable {
    override fun run() {
        val bitmap = BitmapUtils.captureView(binding.root)
        if (bitmap != null) {
            // The millisecond timestamp makes the name differ from call to call, giving something
            // like AppName_BMI_<millis>.png.
            val fileName = activity.getString(R.string.app_name).trim() + "_BMI_" + System.currentTimeMillis() + ".png"
            val file = File(activity.externalCacheDir, fileName)
            // remove any leftover file or directory with the same name
            if (file.isDirectory) {
                FileUtils.delete(file)
            } else if (file.exists() && file.isFile) {
                file.delete()
            }

            val saveFile = File(activity.externalCacheDir, fileName)
            val fos = FileOutputStream(saveFile)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // The authority must match a provider declared in the manifest as the package name
            // plus .fileprovider; otherwise getUriForFile throws IllegalArgumentException.
            val fileUri: Uri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                saveFile
            )
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intent.type = "image/png"
            // This flag lets the receiving app read the content URI without needing any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }
}
