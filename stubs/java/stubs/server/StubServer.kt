// Stands in for the app's backend (network/ApiService) and its news/weather backend (network.news.NewsApi), on 127.0.0.1.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Stand-in for the app's backend and its news/weather backend, on 127.0.0.1.
 * In-process: `StubServer.start()` returns its URL and sets -Dbloodsugar.server to it (read by NetApi and NewsApi,
 * so start it before they are first used). Alone: `main [port]` (default 8787).
 * Content comes from stubserver/<path>.json on the class path (stubs/resources); "{{base}}", "{{today}}",
 * "{{now+SECONDS}}", "{{nowMs}}" and "{{req.FIELD|DEFAULT}}" are filled in per request. The AI doctor, health test,
 * horoscope, weather and version answers are worked out from the request ([StubAnswers]), with texts from those files.
 * What the app uploads is kept in memory, returned by the sync endpoints and listed at GET /stub/uploads; a file it
 * already holds is answered as existing when its upload token is asked for. The user is never VIP.
 */
object StubServer {
    const val PROPERTY = "bloodsugar.server"
    private const val USER_ID = 10001L
    private val gson = Gson()
    private var server: MockWebServer? = null
    private var base = ""
    private val store = StubStore()

    /** Starts once (on the port of -Dbloodsugar.server if that names 127.0.0.1, else on [port]); returns the URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return url() }
        val preset = System.getProperty(PROPERTY)?.let { runCatching { URI(it) }.getOrNull() }
            ?.takeIf { it.host == "127.0.0.1" && it.port > 0 }?.port
        // A test sandbox or the test runner may have started it already under another class loader.
        if (port == 0 && preset != null && runCatching { java.net.Socket("127.0.0.1", preset).close() }.isSuccess) {
            base = "http://127.0.0.1:$preset"
            return url()
        }
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                runCatching { handle(request) }.getOrElse { MockResponse().setResponseCode(500).setBody("$it") }
        }
        s.start(InetAddress.getByName("127.0.0.1"), if (port == 0) preset ?: 0 else port)
        server = s
        base = "http://127.0.0.1:${s.port}"
        System.setProperty(PROPERTY, url())
        return url()
    }

    @JvmStatic
    fun url(): String = "$base/"

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: 8787)
        println("Stub server at $url (point the app at it with -D$PROPERTY=$url)")
        Thread.currentThread().join()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val bytes = request.body.readByteArray()
        val text = bytes.toString(Charsets.UTF_8)
        if (path.startsWith("/upload/")) return if (request.method == "PUT") {
            store.files[path] = bytes
            MockResponse()
        } else store.files[path]?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
        if (path.startsWith("/files/")) return StubFiles.response(path.substringAfterLast('/'))
        if (path == "/stub/uploads") return MockResponse().setBody(gson.toJson(store.dump()))
        val req = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
        if (path.startsWith("/news/") || path.startsWith("/weather/")) {
            val data = news(path, req) ?: return reply(null, 1, "unknown $path")
            return reply(StubCrypt.encrypt(data.toString(), request.getHeader("token") ?: ""))
        }
        if (path == "/interface/getNewVersion") return reply(StubAnswers.version(request.getHeader("base")))
        val data = api(path, req) ?: return reply(null, 1, "unknown $path")
        return reply(data)
    }

    private fun reply(data: JsonElement?, code: Int = 0, message: String = "success"): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
                add("data", data ?: JsonNull.INSTANCE)
            }))

    private fun power() = JsonObject().apply {
        addProperty("subscription_status", 0)
        addProperty("is_vip", 0)
        addProperty("vip_expire_time", 0)
        addProperty("vip_left_second", 0)
        addProperty("life_time_flag", 0)
        addProperty("item_id", "")
    }

    private fun auth(accountType: Int) = JsonObject().apply {
        val now = System.currentTimeMillis() / 1000
        add("user", JsonObject().apply {
            addProperty("user_id", USER_ID)
            addProperty("account_type", accountType)
            addProperty("user_type", 0)
            addProperty("reg_time", now)
            addProperty("last_time", now)
            addProperty("is_new_user", 0)
        })
        add("user_power", power())
        addProperty("token", "stub-session-token-$USER_ID")
    }

    private fun obj(vararg pairs: Pair<String, Any>) = gson.toJsonTree(mapOf(*pairs))

    private fun JsonObject.num(key: String): Long = get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0

    private fun api(path: String, req: JsonObject): JsonElement? = when (path) {
        "/api/initApp" -> auth(req.num("type").toInt())
        "/accountApi/thirdLogin" -> auth(req.num("user_type").toInt())
        "/api/pay/getUserPower" -> JsonObject().apply { add("user_power", power()) }
        "/api/user/logout", "/api/user/updateAfInfo" -> JsonNull.INSTANCE.also { store.keep(path, req) }
        "/api/user/uploadData" -> JsonNull.INSTANCE.also { store.uploadHealth(req) }
        "/api/user/syncData" -> store.syncHealth(req.num("sequence"))
        "/api/diary/uploadMoodRecord" -> JsonObject().also { store.uploadMood(req) }
        "/api/diary/syncMoodRecord" -> store.syncMood(req.num("sequence"))
        "/api/diary/deleteMoodRecord" -> JsonObject().also { store.deleteMood(req.num("record_id")) }
        "/interface/userFeedback" -> obj("result" to "ok").also { store.keep(path, req) }
        "/api/aiDoctor/feedback", "/api/file/reportSnoreInfo" -> JsonObject().also { store.keep(path, req) }
        "/api/user/fcmToken" -> obj("user_id" to "$USER_ID").also { store.keep(path, req) }
        "/api/file/token" -> obj(
            "bucket" to "stub", "expire" to System.currentTimeMillis() / 1000 + 3600, "domain" to "$base/upload",
            "token" to "stub-upload-token",
            "list" to (req.getAsJsonArray("list") ?: JsonArray()).map {
                val key = it.asJsonObject.get("file_key").asString
                val path = "$key/${it.asJsonObject.get("name")?.asString ?: key}"
                mapOf("file_key" to key, "exist" to if (store.files.containsKey("/upload/$path")) 1 else 0, "path" to path)
            })
        "/api/sys/guideDetail" -> detail("/api/sys/guideList", "id", "id", req, "guide")
        "/interface/articleDetail" -> detail("/interface/articleList", "id", "id", req, "article")
        "/api/content/dreamAnalysisDetail" -> detail("/api/content/dreamAnalysisList", "id", "id", req, "dream_analysis")
        "/api/aiDoctor/doAsk" -> StubAnswers.doctor(req)
        "/api/healthTest/answerQuestion" -> StubAnswers.quizResult(req)
        "/api/content/horoscope" -> StubAnswers.horoscope(req)
        else -> load(path, req)
    }

    private fun news(path: String, req: JsonObject): JsonElement? = when (path) {
        "/news/newsInfo" -> detail("/news/list", "news_id", "news_id", req, "news_info")
        "/news/recommendList", "/news/pushList" -> load("/news/list", req)
        "/weather/current", "/weather/detail" -> StubAnswers.weather(req, path == "/weather/detail")
        "/weather/location" -> StubAnswers.location()
        "/weather/alerts" -> StubAnswers.alerts(req)
        else -> load(path, req)
    }

    private fun detail(listPath: String, reqKey: String, itemKey: String, req: JsonObject, wrap: String): JsonElement? {
        val list = load(listPath, JsonObject())?.asJsonObject?.getAsJsonArray("list") ?: return null
        val item = list.firstOrNull { it.asJsonObject.get(itemKey)?.asString == req.get(reqKey)?.asString } ?: return null
        return JsonObject().apply { add(wrap, item) }
    }

    /** Request field -> item field that list endpoints filter on. */
    private val filters = mapOf(
        "/api/sys/getSoundEffectList" to ("category_id" to "category_id"),
        "/api/content/meditationList" to ("type" to "type"),
        "/api/sys/guideList" to ("type" to "type"),
        "/interface/articleList" to ("type_list" to "type"),
    )

    /** stubserver/<path>_<value>.json for the first request value that has such a file, else stubserver/<path>.json. */
    internal fun load(path: String, req: JsonObject): JsonElement? {
        val variants = req.entrySet().filter { it.value.isJsonPrimitive }.map { "${path}_${it.value.asString}" }
        val text = (variants + path).firstNotNullOfOrNull { read("stubserver$it.json") } ?: return null
        var data = JsonParser.parseString(fill(text, req))
        data.asJsonObjectOrNull()?.getAsJsonArray("\$oneOf")?.let { data = it[(Math.random() * it.size()).toInt()] }
        val (reqKey, itemKey) = filters[path] ?: return data
        val wanted = req.get(reqKey)?.let { if (it.isJsonArray) it.asJsonArray.map { v -> v.asString } else listOf(it.asString) }
        val list = data.asJsonObjectOrNull()?.getAsJsonArray("list")
        if (wanted == null || list == null) return data
        val kept = JsonArray().apply { list.filter { it.asJsonObject.get(itemKey)?.asString in wanted }.forEach(::add) }
        if (kept.size() > 0) data.asJsonObject.add("list", kept)
        return data
    }

    private fun JsonElement.asJsonObjectOrNull() = if (isJsonObject) asJsonObject else null

    private fun read(name: String): String? =
        StubServer::class.java.classLoader.getResourceAsStream(name)?.use { it.readBytes().toString(Charsets.UTF_8) }

    private val nowPattern = Regex("""\{\{now([+-]\d+)?\}\}""")
    private val reqPattern = Regex("""\{\{req\.(\w+)(?:\|([^}]*))?\}\}""")

    private fun fill(text: String, req: JsonObject): String {
        val now = System.currentTimeMillis()
        return text.replace("{{base}}", base)
            .replace("{{today}}", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now)))
            .replace("{{nowMs}}", "$now")
            .replace(nowPattern) { "${now / 1000 + (it.groupValues[1].toLongOrNull() ?: 0)}" }
            .replace(reqPattern) { m -> req.get(m.groupValues[1])?.takeIf { it.isJsonPrimitive }?.let { gson.toJson(it.asString).removeSurrounding("\"") } ?: m.groupValues[2] }
    }
}
