/*
 * Empty holder object with no members.
 */
package com.health.bloodsugar.utils

object VersionUtils
