/*
 * An empty class whose empty companion object lets extension functions be declared on
 * AlgoUtil.Companion and called as AlgoUtil.name().
 */
package com.health.bloodsugar.utils

class AlgoUtil {
    companion object
}
