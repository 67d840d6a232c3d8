/*
 * Declares Constants as an empty singleton object with no members.
 */
package com.health.bloodsugar.data

object Constants
