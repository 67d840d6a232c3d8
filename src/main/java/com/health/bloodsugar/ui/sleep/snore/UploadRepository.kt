package com.health.bloodsugar.ui.sleep.snore

import android.util.Log
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.entity.req.GcsTokenReq
import com.health.bloodsugar.network.entity.req.GcsUploadFileInfo
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.net.URLConnection
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads local files to GCS using a token requested from the server.
 */
object UploadRepository {

    data class GcsFileSuccessItem(val fileKey: String, val filePath: String)

    private var token: String? = null

    private fun joinPath(part1: String, part2: String): String {
        // If either part is empty, part1 is returned unchanged, so an empty part2 yields just the
        // prefix.
        if (part1.isEmpty() || part2.isEmpty()) {
            return part1
        }
        val sb = StringBuilder()
        // No '/' is added when part1 ends with one or part2 starts with one. For example, "d" and
        // "x/y" give "d/x/y".
        if (part1[part1.length - 1] == '/' || part2[0] == '/') {
            sb.append(part1)
        } else {
            sb.append(part1).append("/")
        }
        sb.append(part2)
        return sb.toString()
    }

    //计算文件sha256
    fun sha256(stream: FileInputStream?): String {
        try {
            val md = MessageDigest.getInstance("SHA-256")
            var numRead: Int
            val buffer = ByteArray(1024)
            do {
                numRead = stream!!.read(buffer, 0, buffer.size)
                if (numRead == -1) break
                md.update(buffer, 0, numRead)
            } while (true)
            val bytes = md.digest()
            val b = BigInteger(1, bytes)
            // %064x pads the hex to 64 digits, because BigInteger drops the leading zero bytes of
            // the digest.
            return String.format("%064x", b)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a null stream, gives an empty string instead of a hash.
            return ""
        } finally {
            try {
                stream!!.close()
            } catch (ignore: IOException) {
            }
        }
    }


    /**
     * upload files handler
     * @return ArrayList<GcsFileSuccessItem> of the files uploaded successfully or already held by the server
     */
    suspend fun upLoadFile(fileList: ArrayList<GcsUploadFileInfo>, module: Int): ArrayList<GcsFileSuccessItem> = withContext(Dispatchers.IO) {
        val localMap1 = HashMap<String, String>() //upload result index : filePath
        val localMap2 = HashMap<String, File>()   //fileKey : file
        fileList.forEach { item ->
            localMap2[item.fileKey] = File(item.filePath)
        }
        val result = NetApi.instance.requestWithSimpleApi { getGcsToken(GcsTokenReq(1, module, fileList)) }
        val gcsResp = result.data?.data
        val resListItem = ArrayList<GcsFileSuccessItem>()
        if (gcsResp == null) {
            return@withContext resListItem
        }
        // The token is kept only when the server sends a non-empty value other than the literal
        // text "null". Otherwise the last stored token is reused for uploads.
        if (gcsResp.token != "null" && !gcsResp.token.isNullOrEmpty()) {
            token = gcsResp.token
        }
        val gcsUploadList = HashMap<String, ArrayList<Triple<File, String, String>>>() //prefix : (file,fileKey,suffix)

        gcsResp.list.forEach {
            val prefix = gcsResp.domain
            val suffix = it.path
            val file = localMap2[it.fileKey]
            val filePath = file?.absolutePath ?: ""
            // The server already holds this file, so nothing is uploaded and it is returned as a
            // success. If the path already starts with the domain, it is used as the full path
            // unchanged.
            if (it.exist == 1) { //已缓存 走已缓存流程
                if (suffix.isNotEmpty() && prefix.isNotEmpty()) {
                    if (suffix.startsWith(prefix)) {
                        localMap1[filePath] = suffix
                    } else {
                        localMap1[filePath] = joinPath(prefix, suffix)
                    }
                    resListItem.add(GcsFileSuccessItem(it.fileKey, localMap1.getValue(filePath)))
                }
            } else { //未缓存 走上传流程
                if (file != null) {
                    // local file to gcs path
                    val fullPath = joinPath(prefix, suffix)
                    Log.d("POST_MSG", "服务器下发的文件地址 : ${file.absolutePath} | $fullPath")
                    // Splits the full path at its last '/', so "d/a/b.wav" gives the group "d/a"
                    // and the name "b.wav". Files are grouped by directory, and each group is
                    // uploaded in one batch.
                    val prefix2 = fullPath.substringBeforeLast("/", fullPath)
                    val suffix2 = fullPath.substringAfterLast("/", fullPath)
                    if (gcsUploadList[prefix2] == null) {
                        gcsUploadList[prefix2] = ArrayList()
                    }
                    gcsUploadList[prefix2]?.add(Triple(file, it.fileKey, suffix2))
                } else {
                    // A server entry with no matching local file is recorded with an empty path,
                    // so it is never counted as uploaded.
                    localMap1[filePath] = ""
                }
            }
        }
        // Up to 3 directory groups run at once, and each group allows 3 files at once, so up to 9
        // uploads can be in flight.
        val semaphore = Semaphore(3)
        val jobArray = ArrayList<Job>()
        gcsUploadList.forEach { (prefix, value) ->
            jobArray.add(launch {
                semaphore.acquire()
                try {
                    val res = uploadFileToGcs(prefix,value)
                    synchronized(localMap1) {
                        res.forEach {
                            localMap1[it.key] = it.value.second
                            // Only files with a non-empty full path are returned as successes.
                            if (it.value.second != "") { //上传成功
                                resListItem.add(GcsFileSuccessItem(it.value.first, it.value.second))
                            }
                        }
                    }
                } finally {
                    semaphore.release()
                }
            })
        }
        // Waits for every group before returning, so the returned list is complete.
        jobArray.joinAll()
        jobArray.clear()
        return@withContext resListItem
    }

    /**
     * Uploads each file under [prefix], sending the token as a bearer authorization,
     * and maps the file's absolute path to (fileKey, full path); the full path is empty on failure.
     */
    private suspend fun uploadFileToGcs(prefix: String,list: List<Triple<File, String, String>>) = withContext(Dispatchers.IO) {
        val jobArray = ArrayList<Job>()
        val result = HashMap<String, Pair<String, String>>() // file.absolutePath : (fileKey,fullPath)
        val semaphore = Semaphore(3)
        list.forEach {
            jobArray.add(launch {
                semaphore.acquire()
                try {
                    val filePath = it.first.absolutePath
                    // The entry is written before the request so that the failure branch can blank
                    // its full path afterwards.
                    synchronized(result) { result[filePath] = Pair(it.second, "$prefix/${it.third}") }
                    val res = NetApi.instance.requestWithSimpleApi { _ ->
                        val mimeType = try {
                            val tempType = URLConnection.guessContentTypeFromName(it.first.name)
                            if (!tempType.isNullOrEmpty()) {
                                tempType
                            } else "image/*"
                        } catch (e: Throwable) {
                            "image/*"
                        }
                        val contentType = mimeType.toMediaType()
                        Log.d("POST_MSG", "uploadFileToGcs contentType $mimeType | $contentType")
                        this.uploadFile(
                            url = "$prefix/${it.third}",
                            authorization = "Bearer $token",
                            body = it.first.asRequestBody(contentType)
                        )
                    }
                    // check result
                    val error = res.exception
                    /*
                    * java.io.EOFException: End of input at line 1 column 1
                    *
                    * this exception will occur because of POST handler,just try to check if upload success.
                    * */
                    if (error is EOFException || error == null) {
                        // Reached when the call raised no error or only EOFException. The entry
                        // keeps its full path and counts as uploaded.
                        Log.d("POST_MSG", "uploadFileToGcs onCompleted ${it.first.absolutePath} | $prefix/${it.third}")
                    } else {
                        synchronized(result) {
                            val data = result[it.first.path]
                            if (data != null) {
                                result[it.first.path] = Pair(data.first, "")
                                Log.d("POST_MSG", "uploadFileToGcs onCompleted 没成功")
                            }
                        }
                    }
                } finally {
                    semaphore.release()
                }
            })
        }
        jobArray.joinAll()
        jobArray.clear()
        return@withContext result
    }
}
