/*
 * Source-retained lint annotation for String properties like MusicPageLocation.fromType.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import androidx.annotation.StringDef

@StringDef
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
internal annotation class MusicFromType {
    companion object
}
