/*
 * Declares an empty singleton object that holds no constants or members.
 */
package com.health.bloodsugar.track

object EventConstants
