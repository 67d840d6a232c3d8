// Stands in for the backend's file host: the media, model and animation files that the stand-in data names.
package stubs.server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * GET /files/NAME: stubserver/files/NAME from the class path if present, else made by extension: a one-second
 * tone (WAV) for audio, a plain colour square (PNG) for images, an empty Lottie scene for .json, a small
 * stand-in model for .tflite and a few bytes headed as MP4 for a scene video.
 */
object StubFiles {
    fun response(name: String): MockResponse {
        val ext = name.substringAfterLast('.', "").lowercase()
        val bytes = StubFiles::class.java.classLoader.getResourceAsStream("stubserver/files/$name")?.use { it.readBytes() }
            ?: when (ext) {
                "wav", "mp3", "m4a", "aac", "ogg" -> wav(name)
                "png", "jpg", "jpeg", "webp", "gif" -> png(name)
                "json" -> LOTTIE.toByteArray()
                "tflite", "bin" -> "\u0000\u0000\u0000\u0000TFL3 stand-in snore model".toByteArray()
                "mp4" -> "\u0000\u0000\u0000\u0018ftypmp42 stand-in scene video".toByteArray()
                else -> return MockResponse().setResponseCode(404)
            }
        val type = when (ext) {
            "wav", "mp3", "m4a", "aac", "ogg" -> "audio/wav"
            "png", "jpg", "jpeg", "webp", "gif" -> "image/png"
            "json" -> "application/json"
            else -> "application/octet-stream"
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private const val LOTTIE = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"nm":"stub","ddd":0,"assets":[],"layers":[]}"""

    /** 16-bit mono PCM at 8 kHz; the pitch depends on the name. */
    fun wav(name: String, seconds: Int = 1): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val freq = 220.0 + (name.hashCode() and 0xff) % 5 * 110
        val buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buf.putShort((sin(2 * PI * freq * i / rate) * 8000).toInt().toShort())
        return buf.array()
    }

    fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = name.hashCode() and 0x7f7f7f or 0x404040
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
