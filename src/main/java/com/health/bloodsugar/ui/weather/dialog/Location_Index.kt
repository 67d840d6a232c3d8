/*
 * A runtime-retained annotation class with no parameters and an empty companion object.
 */
package com.health.bloodsugar.ui.weather.dialog

@Retention(AnnotationRetention.RUNTIME)
annotation class Location_Index {
    companion object
}
