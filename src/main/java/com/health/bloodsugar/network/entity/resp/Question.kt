/*
 * A parcelable question with an id, optional text and its answer options.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Question(
    val id: Int,
    val content: String? = null,
    val list: List<Option>
) : Parcelable
