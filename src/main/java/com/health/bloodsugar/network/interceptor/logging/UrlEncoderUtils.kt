/*
 * Holds a private hex-digit check for 0-9, a-f and A-F. Construction always throws, so the class
 * cannot be instantiated.
 */
package com.health.bloodsugar.network.interceptor.logging

internal class UrlEncoderUtils {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        private fun isHexDigit(c: Char): Boolean {
            return c >= '0' && c <= '9' || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F'
        }
    }
}
