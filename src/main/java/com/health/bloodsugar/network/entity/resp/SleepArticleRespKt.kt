/*
 * Integer article type codes, seen from Java through the SleepArticleRespKt class.
 */
@file:JvmName("SleepArticleRespKt")

package com.health.bloodsugar.network.entity.resp

const val ARTICLES_TYPE_FAQ = 1
const val ARTICLES_TYPE_SLEEP = 2
const val ARTICLES_TYPE_ANIMAL = 3
