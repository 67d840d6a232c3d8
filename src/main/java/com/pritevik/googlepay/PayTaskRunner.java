/*
 * Starts one pay task. run makes the task's listener the only one the BillingManager reports to,
 * then posts to the main thread the restore step that leads to the purchase.
 */
package com.pritevik.googlepay;

import app.callbacks.PayActions;

import com.pritevik.googlepay.listener.IPayListener;
import com.pritevik.googlepay.model.PayTask;

import java.util.concurrent.CopyOnWriteArrayList;

public class PayTaskRunner implements Runnable {
    public final PaySDK cachedPayManager;
    public final PayTask cachedPayTask;

    public PayTaskRunner(PaySDK payManager, PayTask payTask) {
        cachedPayManager = payManager;
        cachedPayTask = payTask;
    }

    @Override
    public final void run() {
        final BillingManager manager = cachedPayManager.billingManager;
        CopyOnWriteArrayList<IPayListener> listeners = manager.listeners;
        // Clearing first means listeners of earlier tasks stop getting results, even for work that
        // is still running.
        listeners.clear();
        PayTask payTask = cachedPayTask;
        listeners.add(payTask.getPayListener());
        manager.mainHandler.post(() -> manager.applyRestoreStrategy(payTask,
                new PayActions(manager.billingConnection, payTask, 1, payTask.getPayListener())));
    }
}
