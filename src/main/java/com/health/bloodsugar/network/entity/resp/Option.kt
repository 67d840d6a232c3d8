/*
 * A parcelable answer choice with an index, optional text and a mutable selection flag.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Option(
    val idx: Int,
    val content: String? = null,
    var isSelect: Boolean = false
) : Parcelable
