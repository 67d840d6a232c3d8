/*
 * Reads an entire asset file as text and returns an empty string on any IOException, so a missing
 * file looks the same as an empty one.
 */
package com.health.bloodsugar.utils

import android.app.Application
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetsUtil {

    fun readAssetText(context: Application,file: String): String {
        return try {
            val inputStream = context.assets.open(file)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val result = StringBuilder()
            var line: String? = null
            // readLine strips each terminator and '\n' is appended, so the result always ends in a
            // newline and \r\n endings become \n.
            while (bufferedReader.readLine().also { line = it } != null) {
                result.append(line).append('\n')
            }
            bufferedReader.close()
            inputStream.close()
            result.toString()
        } catch (e: IOException) {
            ""
        }
    }

}
