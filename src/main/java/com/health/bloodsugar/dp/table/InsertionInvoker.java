/*
 * Turns one pending database write into a one-argument Kotlin function. The constructor stores a
 * DAO, its argument and a case index. invoke passes those stored values and the continuation it
 * receives to the static method chosen by the index. Nothing runs until invoke is called.
 */
package com.health.bloodsugar.dp.table;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final  class InsertionInvoker implements Function1 {
    public final Object args;
    public final Object dao;
    public final int caseIndex;

    public InsertionInvoker(Object dao, Object args, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = dao;
        this.args = args;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Indexes 0 to 4 each pick one target, and any other value, negative included, falls to
        // the last case. The index must match the stored objects, or the casts throw
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return BloodGlucoseDao_Impl.runInsertOrUpdateWithTimeCheck((BloodGlucoseDao_Impl) this.dao, (List) this.args, (Continuation) continuation);
            case 1:
                return HeartRateDao_Impl.callInsertOrUpdateWithTimeCheck((HeartRateDao_Impl) this.dao, (List) this.args, (Continuation) continuation);
            case 2:
                return PressureDao_Impl.invokeInsertOrUpdateWithTimeCheck((PressureDao_Impl) this.dao, (List) this.args, (Continuation) continuation);
            case 3:
                return SleepDao_Impl.forwardInsetSleepEntityWithLimit((SleepDao_Impl) this.dao, (SleepEntity[]) this.args, (Continuation) continuation);
            case 4:
                return SleepNewTagDao_Impl.runInsertOrUpdateWithTimeCheck((SleepNewTagDao_Impl) this.dao, (List) this.args, (Continuation) continuation);
            default:
                return SleepNewTagRecordDao_Impl.invokeInsertOrUpdateWithTimeCheck((SleepNewTagRecordDao_Impl) this.dao, (List) this.args, (Continuation) continuation);
        }
    }
}
