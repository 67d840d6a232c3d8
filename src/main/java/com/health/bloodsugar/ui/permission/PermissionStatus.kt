/*
 * A source-retained annotation with an empty companion object; it declares no members.
 */
package com.health.bloodsugar.ui.permission

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class PermissionStatus {

    companion object
}
