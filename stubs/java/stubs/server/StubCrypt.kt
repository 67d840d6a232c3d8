// Stands in for the news backend's reply encryption, which the app's CryptResp decoding reads.
package stubs.server

import com.google.gson.JsonObject
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The news backend's CryptResp: the data is AES/CBC encrypted with a fresh 16-character key (key = iv), and that
 * key is encrypted as sign_key with the app key, the last 16 characters of "AES_KEY_PLACEHOLDER" + session token,
 * which HeadInterceptor.decryptPair undoes.
 */
object StubCrypt {
    private val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    fun encrypt(json: String, token: String) = JsonObject().apply {
        val key = (1..16).map { chars.random() }.joinToString("")
        addProperty("sign_key", aes(key, ("AES_KEY_PLACEHOLDER$token").takeLast(16)))
        addProperty("encryp_buffer", aes(json, key))
    }

    private fun aes(text: String, key: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.toByteArray()))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }
}
