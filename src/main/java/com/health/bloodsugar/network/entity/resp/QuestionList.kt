/*
 * A parcelable wrapper around a nullable list of questions.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionList(
    val list: List<Question>?
) : Parcelable
