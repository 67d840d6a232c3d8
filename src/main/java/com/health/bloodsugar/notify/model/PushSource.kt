package com.health.bloodsugar.notify.model

/**
 * Names the sources a push can be attributed to, from screen and lifecycle events to FCM, alarms
 * and work.
 */
enum class PushSource {
    ActionScreenOn,
    ActionUnlock,
    ActionBackGround,
    ActionForeground,
    ActionFCM,
    ActionAlarm,
    StatusLock,
    StatusLight,
    Normal,
    ALL,
    Work,
    Resident
}
