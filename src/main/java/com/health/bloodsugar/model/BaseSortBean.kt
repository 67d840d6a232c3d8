/*
 * Marks a bean that can report whether it is sort-free.
 */
package com.health.bloodsugar.model

interface BaseSortBean{
    fun isSortFree() : Boolean
}
