/*
 * Wraps one QuizResult; Parcelize generates its Parcelable code.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizResultResp(
    val result: QuizResult,
) : Parcelable
