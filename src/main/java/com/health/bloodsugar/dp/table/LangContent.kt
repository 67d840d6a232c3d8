/*
 * A Parcelable pairing of a lang value with a name.
 */
package com.health.bloodsugar.dp.table

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LangContent(
    val lang: String,
    val name: String
) : Parcelable
