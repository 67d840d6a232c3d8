/*
 * Declares a type-use annotation that is kept only in source.
 */
package com.health.bloodsugar.ui.weather.widget

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SlideState {
    companion object
}
