/*
 * Publishes a local audio file into the device's shared audio collection and opens a system share
 * sheet for it, both using the context from CTX. saveAudioToMediaStore runs on the IO dispatcher.
 * It inserts a MediaStore row, copies the file bytes into it, clears the pending flag on Android
 * 10 and later, and asks the media scanner to index the path. shareAudioFile wraps the file in a
 * FileProvider content URI and starts a chooser that grants read access.
 */
package com.health.bloodsugar.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.health.bloodsugar.CTX
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文件公开工具类
 *
 */
object FileExposedUtils {
    /**
     * 将音频文件保存到媒体库
     */
    suspend fun saveAudioToMediaStore(audioFilePath: String) {
        withContext(Dispatchers.IO) {
            val context = CTX.getContext()
            val resolver: ContentResolver = context.contentResolver

            // 集合
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val file = File(audioFilePath)
            val audioDetails = ContentValues().apply {
                put(MediaStore.Audio.Media.DISPLAY_NAME, file.name)
                put(
                    MediaStore.Audio.Media.MIME_TYPE,
                    if (audioFilePath.endsWith(".wav")) "audio/wav" else "audio/mpeg"
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // IS_PENDING = 1 hides the row from other apps until the copy finishes and the
                    // flag is cleared below.
                    put(MediaStore.Audio.Media.IS_PENDING, 1)
                }
            }

            val uri = resolver.insert(collection, audioDetails)

            // If insert returns null, nothing is written and the call ends without an error.
            if (uri != null) {
                // 写入内容
                resolver.openFileDescriptor(uri, "w", null)
                    .use { parcelFileDescriptor ->
                        FileOutputStream(parcelFileDescriptor!!.fileDescriptor).use { outputStream ->
                            FileInputStream(File(audioFilePath)).use { inputStream ->
                                inputStream.copyTo(outputStream, bufferSize = DEFAULT_BUFFER_SIZE)
                            }
                        }
                    }

                // 发布
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Clearing first makes the update change only IS_PENDING, not the name and
                    // MIME type again.
                    audioDetails.clear()
                    audioDetails.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    resolver.update(uri, audioDetails, null, null)
                }

                // 通知媒体扫描器
                MediaScannerConnection.scanFile(
                    CTX.getContext(), arrayOf(audioFilePath),
                    null, null
                )
            }
        }
    }

    /**
     * 分享音频文件
     * @param audioFilePath 音频文件的路径
     */
    fun shareAudioFile(audioFilePath: String) {
        val context: Context = CTX.getContext()
        val sourceFile = File(audioFilePath) // 获取要分享的音频文件

        // A missing file is ignored without any message.
        if (sourceFile.exists()) { // 检查文件是否存在
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider", // 需要在 AndroidManifest 中定义 fileprovider
                sourceFile
            )

            val shareIntent = Intent().apply { // 创建分享意图
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, contentUri) // 添加文件 URI
                type = "audio/*" // 设置分享的 MIME 类型
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 授予读取权限
            }

            val chooser = Intent.createChooser(shareIntent, sourceFile.name) // 创建分享选择器
            // Assignment replaces all earlier flags. NEW_TASK lets the chooser start from a
            // context that is not an Activity.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 设置意图标志
            context.startActivity(chooser) // 启动分享选择器
        }
    }
}
