/*
 * When a download finishes, d parses the file into named float tensors, renames the tensors
 * through a mapping, builds a Model, and passes it to each handler in list. The file holds a
 * 4-byte little-endian header length, then a UTF-8 JSON header that maps each tensor name to its
 * dimensions, then the little-endian 4-byte float data. The float data is laid out in ascending
 * key order. Any parse failure, truncation or mapping gap gives no model, and then no handler is
 * called. a() returns the same list for every kind.
 */
package app.ml

import androidx.camera.camera2.interop.e
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * 模型文件下载完成后解析权重并构建模型；同时作为 tab 数据的输入
 */
class ModelLoader (
    val list: List<*>,
    val kind:Int,
) : FileDownloadTask.Callback, BaseDivTabbedCardUi.Input {

    override fun d(file:File) {
        val weights = run l1@{
            try {
                if (CrashShieldHandler.b(Utils::class.java)) {
                    return@l1 null
                }

                try {
                    val inputStream: InputStream = FileInputStream(file)
                    // The whole file is read into data, and available bounds every later offset
                    // check.
                    val available = inputStream.available()
                    val din = DataInputStream(inputStream)
                    val data = ByteArray(available)
                    din.readFully(data)
                    din.close()
                    var offset = 0

                    // Read size of the header
                    if (offset + 4 <= available) {
                        var header_size = 0
                        val buffer = ByteBuffer.wrap(data, offset, 4)
                        offset += 4
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        // Header bytes 10 00 00 00 give a header_size of 16, so the JSON occupies
                        // bytes 4 to 19 and tensor data starts at offset 20.
                        header_size = buffer.int
                        // If the header runs past the end of the data, nothing is returned here,
                        // and the block falls through to null.
                        if (offset + header_size <= available) {
                            val headerStr = String(data, offset, header_size, Charsets.UTF_8)
                            offset += header_size
                            val jsonObject = JSONObject(headerStr)
                            var keys = jsonObject.names()

                            // JSONArray doesn't support generics, so the String array is created manually.
                            var stringKeys = arrayOfNulls<String>(keys.length())
                            for (i in stringKeys.indices) {
                                stringKeys[i] = keys.getString(i)
                            }
                            stringKeys = stringKeys.filterNotNull().toTypedArray()
                            // Sorting fixes the read order, so for keys "b" and "a", the floats
                            // for "a" are read first.
                            val sortedKeys = stringKeys.sortedArray()
                            val mappingTensors: MutableMap<String, MTensor> = HashMap()
                            for (key in sortedKeys) {
                                val tensorArray = jsonObject.getJSONArray(key)
                                val dims = IntArray(tensorArray.length())
                                var numOfData = 1
                                for (i in dims.indices) {
                                    dims[i] = tensorArray.getInt(i)
                                    // With dims [3, 4], numOfData is 12 floats, or 48 bytes. An
                                    // empty dims array still counts as 1 float.
                                    numOfData *= dims[i]
                                }
                                val size = numOfData * 4
                                // Truncated data discards everything and returns null, never a
                                // partial map.
                                if (offset + size > available) {
                                    return@l1 null
                                }
                                val floatBuffer = ByteBuffer.wrap(data, offset, size)
                                floatBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                offset += size
                                val tensor = MTensor(dims)
                                // get copies numOfData floats from the little-endian float view of
                                // data into the tensor.
                                floatBuffer.asFloatBuffer().get(tensor.c, 0, numOfData)
                                mappingTensors.put(key, tensor)
                            }
                            return@l1 mappingTensors
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            } catch (e: Throwable) {
                // Throwables that escape the inner catch are passed to CrashShieldHandler.a, and
                // the block then yields null.
                CrashShieldHandler.a(Utils::class.java, e)
            }
            // Every path that doesn't return a map ends here.
            null
        }

        val model = run l2@{
            if (weights == null) {
                return@l2 null
            }
            val hMap = weights
            // The mapping comes from Model.n unless the check on the Model class is true or
            // reading Model.n throws.
            val mapping: Map<String, String?>? = if (CrashShieldHandler.b(
                    Model::class.java
                )
            ) {
                null
            } else {
                try {
                    Model.n
                } catch (e: Throwable) {
                    CrashShieldHandler.a(
                        Model::class.java,
                        e
                    )
                    null
                }
            }

            val nMap: MutableMap<String, MTensor> = HashMap()
            for ((key, value) in hMap) {
                // A key present in the mapping with a non-null value is renamed. A key present
                // with a null value aborts the whole model. A key absent from the mapping keeps
                // its own name.
                val op = if (mapping!!.containsKey(key)) {
                    mapping[key] ?: return@l2 null
                } else {
                    key
                }
                // If two keys are renamed to the same name, whichever comes later in the HashMap
                // iteration overwrites the other.
                nMap[op] = value
            }
            try {
                // An exception from the constructor also yields no model.
                Model(nMap)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (handler in (list as List<ModelManager.TaskHandler>)) {
                ModelManager.TaskHandler.b(
                    handler.c,
                    handler.a.toString() + "_" + handler.d + "_rule",
                    e(handler, model,18))
            }
        }
    }

    /**
     * Both branches return list unchanged, but any kind other than 1 reads DivTabsBinder.k first.
     */
    override fun a(): List<*> {
        when(kind){
            1-> return  list
            else -> {
                DivTabsBinder.k
                return  list
            }
        }

    }
}
