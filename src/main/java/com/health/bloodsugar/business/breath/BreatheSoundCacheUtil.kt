/*
 * Builds paths for cached breathing sound files, kept in a folder per language code and named by
 * index. getFolderPath prefers the app's external files directory when storage is mounted. It
 * falls back to a folder of the same name in internal files when storage is not mounted, when the
 * call returns null, or when it throws.
 */
package com.health.bloodsugar.business.breath

import android.os.Environment
import com.health.bloodsugar.CTX
import com.health.bloodsugar.utils.LanguageUtils
import java.io.File

object BreatheSoundCacheUtil {
    fun getSoundDir(): String {
        var path = ""
        path = getFolderPath("BreatheSound") + File.separator + LanguageUtils.getLanguageCode()
        return path
    }

    fun getSoundFileName(index : Int): String {
        return "breathe$index.mp3"
    }

    /**
     * For index 2 this gives the BreatheSound folder, then the language code, then breathe2.mp3.
     */
    fun getSoundFilePath(index : Int): String {
        return getSoundDir() + File.separator + getSoundFileName(index)
    }

    fun getFolderPath(folderName: String): String {
        var path = ""
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            path = try {
                // getExternalFilesDir may return null, so the internal path is used in that case.
                if (CTX.appContext.getExternalFilesDir(folderName) != null) {
                    CTX.appContext.getExternalFilesDir(folderName)!!.absolutePath
                } else {
                    CTX.appContext.filesDir.absolutePath + File.separator + folderName
                }
            } catch (e: Exception) {
                CTX.appContext.filesDir.absolutePath + File.separator + folderName
            }
        } else {
            path = CTX.appContext.filesDir.absolutePath + File.separator + folderName
        }
        return path
    }
}
