/*
 * Holds the SDK's shared thread pool and a single-thread scheduler, both built once at class load.
 * submit hands work to the pool. If the pool refuses it, submit runs the task on the calling
 * thread instead, so the task still runs but no Future comes back.
 */
package com.sensorsdata.analysis.android.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ThreadPoolExecutor EXECUTOR;
    public static final ScheduledExecutorService SCHEDULER;

    static {
        int processorCount = Runtime.getRuntime().availableProcessors();
        // The core size is processors+1 and the maximum is 2*processors+1, so 4 processors give 5
        // and 9. The queue is unbounded and never fills, and extra threads only start when the
        // queue is full, so the pool stays at the core size.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(processorCount + 1, processorCount * 2 + 1,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle core threads also end after one second, which lets the pool shrink to zero threads
        // when it is quiet.
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
        SCHEDULER = Executors.newSingleThreadScheduledExecutor();
    }

    public static Future submit(Runnable runnable) {
        Future future = null;
        try {
            Future future1 = null;
            try {
                future1 = EXECUTOR.submit(runnable);
            } catch (Throwable ignored) {

            }
            // Fall back to running on the calling thread when the pool rejects the task
            if (future1 == null) {
                runnable.run();
            }

            future = future1;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Null both when the task ran inline and when that inline run threw.
        return future;
    }
}
