/*
 * Declares an abstract JobService base with no members of its own, so all job handling comes from
 * subclasses.
 */
package com.health.bloodsugar.notify.service

import android.annotation.SuppressLint
import android.app.job.JobService

@SuppressLint("SpecifyJobSchedulerIdRange")
abstract class WorkService : JobService()
