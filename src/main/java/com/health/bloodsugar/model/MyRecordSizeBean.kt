/*
 * Mutable pair of a timestamp and a record count.
 */
package com.health.bloodsugar.model

class MyRecordSizeBean(var time:Long,var recordSize:Int)
