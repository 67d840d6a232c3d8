/*
 * A Lazy holder: the first read of value builds one TimeRefreshEvent, reused afterwards.
 */
@file:JvmName("CommonEventKt")

package com.health.bloodsugar.event

val timeRefreshEvent = lazy {
    TimeRefreshEvent()
}
