/*
 * Every `Foreground` instance compares equal, hashes to 0 and prints the same fixed text.
 */
package com.health.bloodsugar.lifecycle

class Foreground {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Foreground) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Foreground(isForeground=false)"
    }

}
