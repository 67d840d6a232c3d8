/*
 * Holds a day's date label and its mutable total step count.
 */
package com.health.bloodsugar.ui.walk.model

class DayWalkInfo(val date: String, var totalSteps: Int){

}
