/*
 * Immutable holder of a commentator's name and photo string, compared by both values.
 */
package com.health.bloodsugar.network.news.entity

data class CommentatorInfo(val name: String, val photo: String)
