/*
 * Compares a category's id, turned into a string, with a given id text; a null categoryId never
 * matches.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.network.entity.resp.MusicCategory

/** Whether categoryId (an album id) is the id of this category. */
fun MusicCategory.matchesCategoryId(categoryId: String?): Boolean = categoryId == id.toString()

@JvmName("matchesCategoryIdOf")
fun matchesCategoryId(category: MusicCategory, categoryId: String?): Boolean = category.matchesCategoryId(categoryId)
