/*
 * Binds a SleepSoundDao_Impl, a list and a case index into a one-argument function. Each invoke
 * forwards the stored dao and list, with the continuation it receives, to one of three static
 * SleepSoundDao_Impl methods. The target is fixed when the object is built.
 */
package com.health.bloodsugar.dp.table;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SleepSoundListInvoker implements Function1 {
    public final int caseIndex;
    public final SleepSoundDao_Impl dao;
    public final List entities;

    public SleepSoundListInvoker(SleepSoundDao_Impl sleepSoundDao_Impl,
                                 List list,
                                 int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = sleepSoundDao_Impl;
        this.entities = list;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Index 0 and index 1 each have their own case, and every other value, including
        // negatives, goes to the default.
        switch (this.caseIndex) {
            case 0:
                return SleepSoundDao_Impl.forwardInsertSoundList(this.dao, this.entities, (Continuation) continuation);
            case 1:
                return SleepSoundDao_Impl.forwardInsertTagRecordList(this.dao, this.entities, (Continuation) continuation);
            default:
                return SleepSoundDao_Impl.forwardSyncSoundList(this.dao, this.entities, (Continuation) continuation);
        }
    }
}
