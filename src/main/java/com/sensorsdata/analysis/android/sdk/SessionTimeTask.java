/*
 * Records session start and end on a pool thread, using clock values captured when the app changed
 * foreground state. Type 0 starts a session. It continues the previous one if the app returns
 * within 30 minutes, otherwise opens a new one, and then enqueues a type 1 session event. Any
 * other type ends the session: it stores the end time, adds this visit's active time to the stored
 * total and enqueues a type 2 event. The session start, index, end time and total active time
 * persist in SASpUtils. SessionUtils holds elapsed-realtime marks in memory between the two tasks.
 */
package com.sensorsdata.analysis.android.sdk;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.data.FlushManager;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

public final class SessionTimeTask implements Runnable {
    public final int taskType;
    public final long timestamp;
    public final long elapsedRealtime;
    public final long serverTime;

    public SessionTimeTask(long timestamp, long elapsedRealtime, long serverTime, int type) {
        this.taskType = type;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
        this.serverTime = serverTime;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        long elapsedRealtime = this.elapsedRealtime;
        long serverTime = this.serverTime;
        long firstOccurrenceTime;
        long secondOccurrenceTime;
        JsonObject properties;

        long delta;
        long orginStartTime;
        switch (this.taskType) {
            case 0: {
                firstOccurrenceTime = timestamp;
                secondOccurrenceTime = elapsedRealtime;

                FlushManager flushManager = FlushManager.INSTANCE;
                // Wall time stored by the last end task, or -1 when there is none.
                orginStartTime = SASpUtils.getLong("mPb9gBGv", -1L);
                long sessionIndex = -1L;
                // The previous session continues when the app returns within 30 minutes
                if (-1 != orginStartTime && Math.abs(SessionUtils.sessionEndTime != -1 ? secondOccurrenceTime - SessionUtils.sessionEndTime : firstOccurrenceTime - orginStartTime) <= 1800000) {
                    orginStartTime = SASpUtils.getLong("B8Bf6WDip", -1L);
                    sessionIndex = SASpUtils.getLong("B1A_96LSL", -1L);
                    // A continuing session with no stored start is treated as new: the index is
                    // reset so a fresh one is made below, and the stored total is dropped.
                    if (orginStartTime == -1) {
                        sessionIndex = -1L;
                        SASpUtils.removeKeyAsync("Oh_w9_mA");
                        SASpUtils.putLong(firstOccurrenceTime, "B8Bf6WDip");
                        orginStartTime = firstOccurrenceTime;
                    }
                } else {
                    // For a new session, the stored total active time is dropped and this start
                    // becomes the session start.
                    SASpUtils.removeKeyAsync("Oh_w9_mA");
                    SASpUtils.putLong(firstOccurrenceTime, "B8Bf6WDip");
                    orginStartTime = firstOccurrenceTime;
                }
                // The end marks are consumed here, so the next start compares against the next
                // background, not this one.
                SASpUtils.removeKeyAsync("mPb9gBGv");
                SessionUtils.sessionEndTime = -1;
                SessionUtils.sessionStartTime = secondOccurrenceTime;
                // A new session index is the wall time plus 1. For example, 1000 is stored as 1001.
                if (sessionIndex == -1L) {
                    sessionIndex = firstOccurrenceTime + 1L;
                    SASpUtils.putLong(sessionIndex, "B1A_96LSL");
                }
                // Passing 0 active time leaves both duration properties out of the start event.
                properties = SessionUtils.buildSessionEvent(1, orginStartTime, 0L, sessionIndex, 0L);

                flushManager.enqueueEvent(null, properties, serverTime, false);
                return;
            }
            default: {
                firstOccurrenceTime = timestamp;
                secondOccurrenceTime = elapsedRealtime;

                FlushManager flushManager = FlushManager.INSTANCE;
                // Saved so that a start after a process restart can still make the 30-minute check
                // on wall time.
                SASpUtils.putLong(firstOccurrenceTime, "mPb9gBGv");
                SessionUtils.sessionEndTime = secondOccurrenceTime;

                long sessionStartTime = SASpUtils.getLong("B8Bf6WDip", -1L);
                long sessionId = SASpUtils.getLong("B1A_96LSL", -1L);
                // The elapsed mark of the matching start; it is cleared, so a second stop with no
                // start in between falls into the -1 branch.
                long activeStartTime = SessionUtils.sessionStartTime;
                SessionUtils.sessionStartTime = -1;
                // With no stored start or index there is no session to extend, so this visit is
                // reported with a new index and a duration of 1.
                if (-1 == sessionStartTime || -1 == sessionId) {
                    activeStartTime = -1;
                }

                long totalActiveTime = 1L;
                if (activeStartTime == -1) {
                    sessionId = firstOccurrenceTime + 1L;
                    delta = 1L;
                } else {
                    // Active time is at least 1. A start at elapsed 5000 and a stop at 65000 add
                    // 60000 to the stored total, and the event carries the stored session start
                    // instead of now.
                    delta = Math.max(secondOccurrenceTime - activeStartTime, 1L);
                    totalActiveTime = SASpUtils.getLong("Oh_w9_mA", 0L) + delta;
                    firstOccurrenceTime = sessionStartTime;
                }

                // Written in both branches, so a stop with no usable start stores a total of 1.
                SASpUtils.putLong(totalActiveTime, "Oh_w9_mA");
                properties = SessionUtils.buildSessionEvent(2, firstOccurrenceTime, totalActiveTime, sessionId, delta);
                flushManager.enqueueEvent(null, properties, serverTime, false);
            }
        }
    }
}
