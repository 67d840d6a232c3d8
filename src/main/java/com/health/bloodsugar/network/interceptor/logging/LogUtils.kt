/*
 * Declares an empty singleton object with no members or state.
 */
package com.health.bloodsugar.network.interceptor.logging

object LogUtils
