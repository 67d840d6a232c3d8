/*
 * Declares an empty singleton object with no members and no state.
 */
package com.health.bloodsugar.utils

object ShareUtils
