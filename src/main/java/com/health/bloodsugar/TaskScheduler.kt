/*
 * Holds a task list and a scheduled executor. Task is a single-method functional interface, and
 * Builder only collects tasks.
 */
package com.health.bloodsugar

import java.util.concurrent.ScheduledExecutorService

class TaskScheduler(list: ArrayList<Task>, scheduledService: ScheduledExecutorService) {

    /**
     * Keeps the passed ArrayList itself, exposed as a read-only List.
     */
    val tasks: List<Task> = list
    val scheduler: ScheduledExecutorService = scheduledService

    fun interface Task {

        fun execute()
    }

    class Builder {
        val tasks: ArrayList<Task> = ArrayList()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
