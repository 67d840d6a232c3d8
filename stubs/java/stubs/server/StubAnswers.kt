package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

/**
 * The backend stand-in's answers that are worked out from the request: the AI doctor, health tests, horoscope,
 * weather and locations, and the app version check. Their texts come from the data files under stubserver/.
 */
object StubAnswers {
    private fun texts(path: String) = StubServer.load(path, JsonObject())!!.asJsonObject
    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.strings(key: String) = getAsJsonArray(key).map { it.asString }
    private fun JsonObject.objects(key: String) = getAsJsonArray(key).map { it.asJsonObject }
    private fun JsonObject.dbl(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
    private fun <T> List<T>.pick(n: Long) = get(Math.floorMod(n, size.toLong()).toInt())

    /** A value that a question gives: one number, or two for a blood pressure, with the unit that follows. */
    private val value = Regex(
        """(\d+(?:\.\d+)?)(?:\s*/\s*(\d+))?(\s*(?:mg/dl|mmol/l|mmhg|bpm|hours?|litres?|liters?|ml|glasses|cups|kg|lbs?)\b)?""",
        RegexOption.IGNORE_CASE
    )

    /**
     * /api/aiDoctor/doAsk: the topic is the first whose words the question has (else the previous question's, sent as
     * context, else general); a value in the question is judged by the usual adult ranges; one of the topic's tips
     * follows from the question's wording. The question becomes the context of the next one.
     */
    fun doctor(req: JsonObject): JsonObject {
        val question = req.str("ask_content").orEmpty()
        val all = texts("/api/aiDoctor/doAsk")
        fun about(text: String) = all.objects("topics").firstOrNull { t -> t.strings("words").any { it in text.lowercase() } }
        val topic = about(question) ?: about(req.str("context").orEmpty()) ?: all.getAsJsonObject("general")
        val found = value.find(question)
        val judged = found?.let { topic.str(band(topic.str("name"), it, question.lowercase()))?.replace("{value}", it.value.trim()) }
        val tip = topic.strings("tips").pick(question.trim().lowercase().hashCode().toLong())
        return JsonObject().apply {
            addProperty("answer", listOfNotNull(topic.str("about"), judged, tip, all.str("closing")).joinToString(" "))
            addProperty("context", question)
            addProperty("timestamp", System.currentTimeMillis() / 1000)
        }
    }

    /** Which text of the topic judges a value: low, normal, raised or high, else value (a value out of any range). */
    private fun band(topic: String?, found: MatchResult, question: String): String {
        val (first, second, written) = found.destructured
        val v = first.toDouble()
        val unit = written.trim().lowercase()
        val bands = listOf("low", "normal", "raised", "high")
        fun from(x: Double, vararg limits: Double) = bands[limits.count { x >= it }]
        return when (topic) {
            "sugar" -> from(if (unit == "mmol/l" || v < 35) v * 18 else v, 70.0, 100.0, 126.0)
            "pressure" -> {
                val low = second.toDoubleOrNull() ?: return "value"
                if (v < 90 || low < 60) "low" else bands[1 + maxOf(listOf(120.0, 140.0).count { v >= it }, listOf(80.0, 90.0).count { low >= it })]
            }
            "heart" -> from(v, 60.0, 101.0, 101.0)
            "sleep" -> from(v, 7.0, 9.5, 9.5)
            "water" -> from(when { unit == "ml" -> v / 1000; "glass" in unit || "cup" in unit -> v / 4; else -> v }, 1.5, 3.6, 3.6)
            "weight" -> if ("bmi" in question) from(v, 18.5, 25.0, 30.0) else "value"
            else -> "value"
        }
    }

    /**
     * /api/healthTest/answerQuestion: the MBTI test's type takes, for each question in turn, one letter of the pairs
     * E/I, S/N, T/F and J/P (the first option leans to the first letter; a tie goes to it too). Another quiz scores each
     * answer by its option's place (the first scores 0), and the sum falls in one of the quiz's bands, in even steps.
     */
    fun quizResult(req: JsonObject): JsonObject? {
        val module = req.get("module_id")?.asInt ?: return null
        val type = texts("/api/healthTest/moduleList").objects("list").firstOrNull { it.get("id").asInt == module }?.get("type")?.asInt ?: return null
        val questions = StubServer.load("/api/healthTest/questionList", req)?.asJsonObject?.objects("list") ?: return null
        val chosen = req.getAsJsonArray("list")?.associate { it.asJsonObject.get("id").asInt to it.asJsonObject.get("idx").asInt }.orEmpty()
        val all = texts("/api/healthTest/answerQuestion")
        val result = JsonObject().apply { addProperty("img_url", "${StubServer.url()}files/quiz$module.png") }
        if (type == 1) {
            val mbti = all.getAsJsonObject("mbti")
            val leans = IntArray(4)
            questions.forEachIndexed { i, q -> leans[i % 4] += if ((chosen[q.get("id").asInt] ?: 1) == 1) 1 else -1 }
            val letters = listOf("EI", "SN", "TF", "JP").mapIndexed { i, pair -> pair[if (leans[i] >= 0) 0 else 1].toString() }
            val about = letters.map { mbti.getAsJsonObject("letters").getAsJsonObject(it) }
            val kind = mbti.getAsJsonObject("types").getAsJsonObject(letters.joinToString(""))
            result.addProperty("score", letters.joinToString(""))
            result.addProperty("test_conclusion", kind.str("name"))
            result.addProperty("test_desc", kind.str("desc"))
            result.addProperty("total_score", 0)
            result.addProperty("personality", about.joinToString(", ") { it.str("word")!! }.lowercase().replaceFirstChar { it.uppercase() })
            result.addProperty("feature", about.joinToString("\n") { "#" + it.str("feature") })
            result.add("analysis", JsonArray().apply {
                about.forEachIndexed { i, letter ->
                    add(JsonObject().apply {
                        addProperty("tip", letters[i])
                        addProperty("tip_title", mbti.strings("titles")[i])
                        addProperty("tip_desc", letter.str("desc"))
                    })
                }
            })
        } else {
            val bands = all.getAsJsonObject("bands").getAsJsonArray("$type")?.map { it.asJsonObject } ?: return null
            val score = questions.sumOf { (chosen[it.get("id").asInt] ?: 1).coerceIn(1, it.getAsJsonArray("list").size()) - 1 }
            val total = questions.sumOf { it.getAsJsonArray("list").size() - 1 }
            bands[score * bands.size / (total + 1)].entrySet().forEach { (k, v) -> result.add(k, v) }
            result.addProperty("score", "$score")
            result.addProperty("total_score", total)
        }
        return JsonObject().apply { add("result", result) }
    }

    /** /api/content/horoscope: the sign's own line, then a line for the day and a tip, both turning with the date. */
    fun horoscope(req: JsonObject): JsonObject {
        val sign = (req.get("constellation")?.asInt ?: 1).coerceIn(1, 12)
        val day = LocalDate.now()
        val t = texts("/api/content/horoscope")
        val content = listOf(t.strings("signs")[sign - 1], t.strings("days").pick(day.toEpochDay() + sign),
            t.strings("tips").pick(day.toEpochDay() * 5 + sign * 3)).joinToString(" ")
        return JsonObject().apply {
            add("info", JsonObject().apply {
                addProperty("content", content)
                addProperty("day_text", t.str("day_text"))
                addProperty("day", day.toString())
                addProperty("source", t.str("source"))
                addProperty("constellation", sign)
            })
        }
    }

    private fun cities() = texts("/weather/cities").objects("list")

    /** /weather/location places the caller by its address; the app's, 127.0.0.1, has no place, so it gets the first city. */
    fun location() = JsonObject().apply {
        add("city", cities().first().let { c ->
            JsonObject().apply {
                addProperty("name", c.str("name")); addProperty("name_ascii", c.str("name"))
                addProperty("lat", c.dbl("lat")); addProperty("lon", c.dbl("lon"))
                addProperty("admin_name", c.str("admin_name")); addProperty("admin_name_ascii", c.str("admin_name"))
            }
        })
    }

    /** /weather/alerts: the alert area is the city of the table nearest to the position; there are no alerts. */
    fun alerts(req: JsonObject) = JsonObject().apply {
        val lat = req.dbl("lat")
        val lon = req.dbl("lon")
        val shrink = cos(lat * PI / 180)
        fun far(c: JsonObject) = (c.dbl("lat") - lat).let { it * it } + ((c.dbl("lon") - lon) * shrink).let { it * it }
        addProperty("location_version", 1)
        addProperty("location_id", 1 + cities().let { all -> all.indexOf(all.minBy(::far)) })
        add("alerts", JsonArray())
    }

    /** /weather/current and /weather/detail: now, eight hours ahead and five days ahead, at the request's coordinates. */
    fun weather(req: JsonObject, detail: Boolean): JsonObject {
        val lat = req.dbl("lat")
        val lon = req.dbl("lon")
        val now = System.currentTimeMillis() / 1000
        val zone = (lon / 15).roundToInt() * 3600
        val skies = texts("/weather/conditions").getAsJsonArray("list")
        if (!detail) return JsonObject().apply { add("current", weatherAt(lat, lon, zone, now, skies)); addProperty("timezone", zone) }
        return JsonObject().apply {
            add("detail", JsonObject().apply {
                add("current", weatherAt(lat, lon, zone, now, skies))
                addProperty("timezone", zone)
                add("today_list", JsonArray().apply { for (h in 1..8) add(weatherAt(lat, lon, zone, now + h * 3600, skies)) })
                add("next_list", JsonArray().apply { for (d in 1..5) add(weatherAt(lat, lon, zone, now + d * 86400, skies)) })
            })
        }
    }

    /**
     * The weather at a place and time: the day's mean temperature follows the latitude and the season, the hour's the
     * sun (warmest at 15:00); the day's sky, wind, humidity and air come from the place and the date; sunrise and
     * sunset from the sun's height; the sky is one of [skies]. Temperatures in Fahrenheit.
     */
    private fun weatherAt(lat: Double, lon: Double, zone: Int, time: Long, skies: JsonArray): JsonObject {
        val day = Math.floorDiv(time + zone, 86400L)
        val r = Random(((lat * 100).roundToLong() * 36_001 + (lon * 100).roundToLong()) * 100_003 + day)
        val yearDay = LocalDate.ofEpochDay(day).dayOfYear
        val mean = 80 - 0.5 * abs(lat) + 0.4 * lat * cos(2 * PI * (yearDay - 196) / 365.25) + r.nextInt(11) - 5
        val swing = 6.0 + r.nextInt(7)
        val hour = Math.floorMod(time + zone, 86400L) / 3600.0
        val declination = 23.44 * sin(2 * PI * (284 + yearDay) / 365)
        val halfDay = acos((-tan(lat * PI / 180) * tan(declination * PI / 180)).coerceIn(-1.0, 1.0)) * 12 / PI
        val noon = day * 86400 + ((12 - lon / 15) * 3600).toLong()
        val sky = skies[r.nextInt(skies.size())]
        return JsonObject().apply {
            add("weather", sky)
            add("main", JsonObject().apply {
                addProperty("temp", (mean + swing * sin(2 * PI * (hour - 9) / 24)).roundToInt())
                addProperty("temp_min", (mean - swing).roundToInt())
                addProperty("temp_max", (mean + swing).roundToInt())
                addProperty("humidity", 30 + r.nextInt(61))
                addProperty("aqi", 1 + r.nextInt(5))
            })
            add("wind", JsonObject().apply { addProperty("speed", r.nextInt(150) / 10.0); addProperty("deg", r.nextInt(360)) })
            add("sys", JsonObject().apply {
                addProperty("sunrise", noon - (halfDay * 3600).toLong())
                addProperty("sunset", noon + (halfDay * 3600).toLong())
            })
            addProperty("dt", time)
        }
    }

    const val LATEST = "bloodsugar.latestVersion"

    /**
     * /interface/getNewVersion: the latest version is that of the data file, or "NAME,CODE" from -D[LATEST]; it is
     * offered when its code is above the inner_version that the app sends in its base header.
     */
    fun version(base: String?): JsonObject {
        val sent = runCatching { JsonParser.parseString(base).asJsonObject.get("inner_version").asLong }.getOrDefault(0L)
        val latest = texts("/interface/getNewVersion")
        System.getProperty(LATEST)?.split(',')?.let {
            latest.addProperty("client_version", it[0].trim())
            latest.addProperty("inner_version", it[1].trim().toLong())
        }
        val newer = latest.get("inner_version").asLong > sent
        return JsonObject().apply {
            addProperty("need_update", if (newer) 1 else 0)
            add("version", if (newer) latest else JsonNull.INSTANCE)
        }
    }
}
