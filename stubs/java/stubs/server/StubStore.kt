// Stands in for the backend's storage: what the app uploads and syncs, kept in memory.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** What the app uploads: health records and mood records (returned by the sync endpoints), files and other posts. */
class StubStore {
    val files = ConcurrentHashMap<String, ByteArray>()
    private val kept = LinkedHashMap<String, MutableList<JsonObject>>()
    private val health = LinkedHashMap<String, Pair<Long, JsonObject>>()
    private val moods = LinkedHashMap<Long, Pair<Long, JsonObject>>()
    private val healthLists = listOf("bp_list", "bs_list", "hr_list", "sleep_list")
    private var seq = 0L

    @Synchronized
    fun keep(path: String, req: JsonObject) {
        kept.getOrPut(path) { mutableListOf() }.add(req)
    }

    /** Each record replaces the one with the same cid and gets the next sequence number. */
    @Synchronized
    fun uploadHealth(req: JsonObject) = healthLists.forEach { list ->
        req.getAsJsonArray(list)?.forEach { health["$list:${it.asJsonObject.get("cid")}"] = ++seq to it.asJsonObject }
    }

    @Synchronized
    fun syncHealth(since: Long) = JsonObject().apply {
        val data = JsonObject().apply { healthLists.forEach { add(it, JsonArray()) } }
        health.forEach { (key, v) -> if (v.first > since) data.getAsJsonArray(key.substringBefore(':')).add(v.second) }
        add("sync_data", data)
        addProperty("max_sequence", maxOf(since, seq))
        addProperty("more", 0)
    }

    /** A record without record_id gets a new one. */
    @Synchronized
    fun uploadMood(req: JsonObject) = req.getAsJsonArray("list")?.forEach {
        val record = it.asJsonObject.deepCopy()
        val id = record.get("record_id")?.takeUnless { v -> v.isJsonNull }?.asLong ?: ((moods.keys.maxOrNull() ?: 0) + 1)
        record.addProperty("record_id", id)
        moods[id] = ++seq to record
    }

    @Synchronized
    fun syncMood(since: Long) = JsonObject().apply {
        add("sync_data", JsonObject().apply {
            add("record_list", JsonArray().apply { moods.values.filter { it.first > since }.forEach { add(it.second) } })
        })
        addProperty("max_sequence", maxOf(since, seq))
        addProperty("more", 0)
    }

    @Synchronized
    fun deleteMood(recordId: Long) {
        moods.remove(recordId)
    }

    @Synchronized
    fun dump() = JsonObject().apply {
        kept.forEach { (path, list) -> add(path, JsonArray().apply { list.forEach(::add) }) }
        add("health", JsonArray().apply { health.values.forEach { add(it.second) } })
        add("mood", JsonArray().apply { moods.values.forEach { add(it.second) } })
        add("files", JsonArray().apply { files.forEach { (k, v) -> add("$k (${v.size} bytes)") } })
    }
}
