/*
 * Holds a SleepDao_Impl, a list and a case index. invoke passes the dao, the list and the received
 * continuation to one of three static methods chosen by the index. The list is stored as given and
 * read only when invoke runs.
 */
package com.health.bloodsugar.dp.table;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final  class SleepEntityListInvoker implements Function1 {
    public final List entities;
    public final SleepDao_Impl dao;
    public final int caseIndex;

    public SleepEntityListInvoker(SleepDao_Impl dao, List entities, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Indexes 0 and 1 each select one target, and any other index takes the default branch.
        switch (this.caseIndex) {
            case 0:
                return SleepDao_Impl.forwardInsertOrUpdateClassifyWithTimeCheck(this.dao, this.entities, (Continuation) continuation);
            case 1:
                return SleepDao_Impl.forwardInsertOrUpdateSleepWithTimeCheck(this.dao, this.entities, (Continuation) continuation);
            default:
                return SleepDao_Impl.forwardInsertOrUpdateUnDetectWithTimeCheck(this.dao, this.entities, (Continuation) continuation);
        }
    }
}
