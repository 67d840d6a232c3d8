/*
 * Holds one quiz result parsed from the server, with snake_case JSON keys mapped by
 * SerializedName, and Parcelable so it can be put into an Intent or Bundle.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizResult(
    val score: String,
    @SerializedName("test_conclusion") val testConclusion: String,
    @SerializedName("test_desc") val testDesc: String,
    @SerializedName("total_score") val totalScore: Float,
    @SerializedName("img_url") val imgUrl: String,
    val personality: String?,
    val feature: String?,
    val analysis: List<Analysis>?
) : Parcelable
