/*
 * Wraps a SleepDao_Impl and a case index as a one-argument function. invoke hands the dao and
 * continuation to one of two static methods.
 */
package com.health.bloodsugar.dp.table;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepDaoInvoker implements Function1 {
    public final int caseIndex;
    public final SleepDao_Impl dao;

    public SleepDaoInvoker(SleepDao_Impl sleepDao_Impl, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = sleepDao_Impl;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Index 0 takes the first branch, and every other value, negative included, takes the
        // default.
        switch (this.caseIndex) {
            case 0:
                return SleepDao_Impl.forwardSetUnDetectEndEvent(this.dao, (Continuation) continuation);
            default:
                return SleepDao_Impl.forwardSetUnDetectStartEvent(this.dao, (Continuation) continuation);
        }
    }
}
