/*
 * Holds the given ArrayList of local ids by reference, not a copy.
 */
package com.health.bloodsugar.event

class DeleteMoodTag(val localId: ArrayList<Long>)
