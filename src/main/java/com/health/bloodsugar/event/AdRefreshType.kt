/*
 * Annotation kept only in source; its companion declares no members.
 */
package com.health.bloodsugar.event

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class AdRefreshType {
    companion object
}
