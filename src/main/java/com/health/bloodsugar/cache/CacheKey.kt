/*
 * Declares CacheKey as an empty singleton object with no members.
 */
package com.health.bloodsugar.cache

object CacheKey
