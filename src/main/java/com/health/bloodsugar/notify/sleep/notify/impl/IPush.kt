package com.health.bloodsugar.notify.sleep.notify.impl

interface IPush {
    /**
     * Member extension: it resolves only where IPush is in scope and stamps the current time for
     * the given id.
     */
    fun BaseImpl.recordTime(pushType: Int) {
        this.recordPush(pushType, System.currentTimeMillis())
    }
}
