/*
 * Source-only marker for string parameters that are meant to hold one of the name constants below.
 */
package com.health.bloodsugar.ui.permission

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class PermissionInfoName {

    companion object {
        const val NoticeAllow = "NoticeAllow"
        const val IgnoreBattery = "IgnoreBattery"
        const val FullScreen = "FullScreen"
    }
}
