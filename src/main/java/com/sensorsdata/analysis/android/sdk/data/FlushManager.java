/*
 * Coordinates storing events and uploading them in batches. submitEvent hands each event to the
 * single scheduler thread, where onFlushFinished writes it to the database and then either flushes
 * at once or arms a delayed flush. flush loads a batch, sends it with NetworkClient and deletes
 * its rows on success. The flushing flag allows one upload at a time, and pendingBatch keeps a
 * loaded batch so a failed send resends the same rows. Synchronous plugins submitted during an
 * upload are also sent directly by RetryFlushTask with backoff, tracked in pendingRetries by event
 * id; init must run first to attach the database and context.
 */
package com.sensorsdata.analysis.android.sdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.EventBatch;
import com.sensorsdata.analysis.android.sdk.EventPropertyPlugin;
import com.sensorsdata.analysis.android.sdk.ExecutorHolder;
import com.sensorsdata.analysis.android.sdk.CommonUtils;
import com.sensorsdata.analysis.android.sdk.DataHolder;
import com.sensorsdata.analysis.android.sdk.InstallTask;
import com.sensorsdata.analysis.android.sdk.RegisterTask;
import com.sensorsdata.analysis.android.sdk.RequestBody2;
import com.sensorsdata.analysis.android.sdk.ResponseHandler;
import com.sensorsdata.analysis.android.sdk.SAConfigOptions;
import com.sensorsdata.analysis.android.sdk.SensorsDataAPI;
import com.sensorsdata.analysis.android.sdk.StoredEvent;
import com.sensorsdata.analysis.android.sdk.network.NetworkClient;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.GsonUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlushManager {

    public static final FlushManager INSTANCE = new FlushManager();

    public Context context;

    public boolean initialized = false;

    /**
     * Delay in milliseconds of the flush held in flushFuture; 0 when none is armed.
     */
    public int scheduledDelay;

    public int scheduleCount = 0;

    /**
     * Owns the EventDao whose helper and context initialize sets.
     */
    public final DataHolder storage = new DataHolder();

    /**
     * True from the moment flush claims an upload until its send callback resets it.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);

    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final BackNavigationListener networkMonitor = new BackNavigationListener();

    /**
     * Batch loaded but not yet confirmed sent; loadPendingBatch reuses it, and it is cleared after
     * a successful delete or a new store.
     */
    public volatile EventBatch pendingBatch = null;

    public Future flushFuture;

    /**
     * Code of the flush held in flushFuture; -108 marks the randomized periodic flush armed by
     * onFlushFinished.
     */
    public int pendingFlushCode;

    /**
     * Time of the last flush triggered by onFlushFinished for plain events, used to space those
     * flushes at least 5 s apart.
     */
    public long lastFlushTime = 0L;

    public boolean identityMissing = false;

    /**
     * Maps an event id to the future of its direct retry, so a later batch containing that event,
     * or a newer submit with the same id, can cancel it.
     */
    public final ConcurrentHashMap<String, Future> pendingRetries = new ConcurrentHashMap<>();

    /**
     * Connects the DAO to a new EventDatabaseHelper, registers a network callback and tries an
     * immediate flush with code -100, which is not bounded by batch size.
     */
    public static void initialize(FlushManager manager, Context context) {
        EventDao eventDao = manager.storage.eventDao;
        eventDao.dbHelper = new EventDatabaseHelper(context);
        eventDao.context = context;
        BackNavigationListener monitor = manager.networkMonitor;
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Registers only once; a second call keeps the first callback.
            if (monitor.networkCallback == null) {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connectivityManager != null) {
                        // The creation time lets the callback ignore availability reports that
                        // arrive within 2 s of registration.
                        monitor.networkCallback = new NetworkAvailableCallback(currentTimeMillis, context);
                        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), monitor.networkCallback);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
        manager.flush(-100, false);
    }

    /** Wires storage and network to [context] once and tries a first flush. */
    public final void init(Context context) {
        this.context = context;
        initialized = true;
        initialize(this, context);
    }

    /**
     * An activity started (2), stopped (3) or was destroyed (4): pending events are flushed with
     * code -104, -105 or -106.
     */
    public final void trackActivityEvent(SensorsDataAPI api, int type, String activityName, Context context) {
        flushIfNetworkAvailable(context, 0, -102 - type);
    }

    /**
     * Replaces the armed flush with one that runs after delayMillis; a negative delay counts as 0.
     */
    public final void scheduleFlush(int delayMillis, final int flushCode) {
        delayMillis = Math.max(0, delayMillis);
        // An unfinished flush is kept when the new code is zero or positive, or when the new delay
        // is not shorter; with a 60000 ms flush armed, a request for 30000 ms and code -108
        // replaces it, while one for 90000 ms is dropped.
        if (flushFuture != null && !flushFuture.isDone() && (flushCode > -1 || delayMillis >= scheduledDelay)) {
            SAConfigOptions options = SAConfigOptions.INSTANCE;
            return;
        }

        SAConfigOptions options = SAConfigOptions.INSTANCE;
        // Runs the flush for this code once the delay has passed.
        final Runnable task = () -> flush(flushCode, false);
        long delay = delayMillis;
        if (flushFuture != null) {
            if (!flushFuture.isDone()) {
                flushFuture.cancel(false);
            }
            flushFuture = null;
        }

        // Cleared before submitting, so the fields do not describe the cancelled future if
        // submitting throws.
        pendingFlushCode = 0;
        scheduledDelay = 0;

        if (delay == 0) {
            flushFuture = scheduler.submit(task);
        } else {
            flushFuture = scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        }

        pendingFlushCode = flushCode;
        scheduledDelay = delayMillis;
    }

    /**
     * Drops the request when the network is down; otherwise the scheduler thread runs
     * ScheduledFlushTask, which calls scheduleFlush.
     */
    public final void flushIfNetworkAvailable(Context context, int delayMillis, final int flushCode) {
        if (NetworkClient.isAvailable(context)) {
            final ScheduledFlushTask task = new ScheduledFlushTask(this, delayMillis, flushCode);
            scheduler.execute(task);
        }
    }

    /**
     * Cancels direct retries for each event about to go out in a batch, so one event is not
     * uploaded by both paths.
     */
    public final void cancelPendingRetries(EventBatch eventBatch) {
        if (!EventBatch.isEmpty(eventBatch)) {
            for (final StoredEvent event : eventBatch.items) {
                final String eventId = event.eventId;
                if (!TextUtils.isEmpty(eventId)) {
                    Future future = pendingRetries.remove(eventId);
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }
    }

    /**
     * A timestamp of 0 means now by server time; ReportTask then runs on the scheduler thread.
     */
    public final void enqueueEvent(String eventName, JsonObject jsonObject, long timestampMillis, boolean eventFinished) {
        SAConfigOptions options = SAConfigOptions.INSTANCE;
        if (timestampMillis == 0L) {
            timestampMillis = ServerTime.currentTimeMillis();
        }
        final ReportTask task = new ReportTask(this, eventFinished, eventName, jsonObject, timestampMillis);
        scheduler.submit(task);
    }

    /**
     * Returns true when a request was sent or an exception ended the attempt, and false when
     * nothing was sent.
     */
    public final boolean flush(int flushCode, boolean eventFinished) {
        // Quick early exit; the compareAndSet below is what actually claims the upload.
        if (flushing.get()) {
            return false;
        } else if (!RegisterTask.isRegistered() && !eventFinished) {
            SAConfigOptions options = SAConfigOptions.INSTANCE;
            return false;
        } else if (!NetworkClient.isAvailable(context)) {
            return false;
        } else if (!flushing.compareAndSet(false, true)) {
            return false;
        } else {
            // Without a cached identity nothing is sent and the claim is released.
            identityMissing = TextUtils.isEmpty(Identities.INSTANCE.getCachedId());
            if (identityMissing) {
                flushing.set(false);
                return false;
            } else {
                try {
                    final EventBatch eventBatch = loadPendingBatch();
                    // A negative code flushes any non-empty batch, while a zero or positive code
                    // acts as a minimum batch size, so code 3 with two loaded events sends
                    // nothing.
                    if (!EventBatch.isEmpty(eventBatch) && (flushCode <= -1 || eventBatch.items.size() >= flushCode)) {
                        cancelPendingRetries(eventBatch);
                        SAConfigOptions options = SAConfigOptions.INSTANCE;
                        // Lazily builds a lenient Gson so stored JSON text can be parsed back into
                        // elements.
                        if (GsonUtils.gson == null) {
                            GsonUtils.gson = new GsonBuilder().setLenient().create();
                        }
                        Gson gson = GsonUtils.gson;
                        JsonArray eventArray = new JsonArray();
                        for (StoredEvent event : eventBatch.items) {
                            eventArray.add(gson.fromJson(event.data, JsonElement.class));
                        }
                        // The batch type is the B82K6kwsl value shared by its rows.
                        final RequestBody2 payload = new RequestBody2(eventArray, eventBatch.type);
                        NetworkClient.send(context, payload, new ResponseHandler() {
                            @Override
                            public final void onFailure(boolean fatal) {
                                // On failure the rows and pendingBatch stay, so the next flush
                                // resends the same batch; the flag is reset on the scheduler
                                // thread, after tasks queued before it.
                                if (!EventBatch.isEmpty(eventBatch)) {
                                    try {
                                        scheduler.submit(() -> flushing.set(false));
                                        return;
                                    } catch (Throwable ignored) {
                                    }
                                }
                                flushing.set(false);
                            }

                            @Override
                            public final void onSuccess() {
                                if (!EventBatch.isEmpty(eventBatch)) {
                                    try {
                                        // Deleting and clearing on the scheduler thread keeps them
                                        // ordered with onFlushFinished, which also runs there; the
                                        // flag is released last so no new flush reloads the
                                        // deleted rows.
                                        scheduler.submit(() -> {
                                            storage.eventDao.deleteByIds(eventBatch.items);
                                            pendingBatch = null;
                                            flushing.set(false);
                                        });
                                        return;
                                    } catch (Throwable ignored) {
                                    }
                                }
                                flushing.set(false);
                            }
                        });
                        return true;
                    } else {
                        flushing.set(false);
                        return false;
                    }
                } catch (Throwable ex) {
                    // A failure while building the request releases the claim so later flushes are
                    // not blocked.
                    flushing.set(false);
                    return true;
                }
            }
        }
    }

    @WorkerThread
    public final void onFlushFinished(JsonElement json, EventPropertyPlugin eventPropertyPlugin) {
        boolean saveSuccess;
        try {
            // Without a plugin, rows get priority 0 and no event id.
            int priority = eventPropertyPlugin != null ? eventPropertyPlugin.getPriority() : 0;
            String eventId = eventPropertyPlugin != null ? eventPropertyPlugin.getKey() : null;
            if (json instanceof JsonArray) {
                saveSuccess = true;
                for (JsonElement element : (JsonArray) json) {
                    if (!storage.eventDao.insertEvent(element, priority, eventId)) {
                        saveSuccess = false;
                    }
                }
            } else {
                saveSuccess = storage.eventDao.insertEvent(json, priority, eventId);
            }
        } catch (Throwable ex) {
            saveSuccess = false;
        }
        // The plugin is removed from listeners by class name and told whether every insert
        // succeeded; its errors are ignored.
        if (eventPropertyPlugin != null) {
            try {
                String className = eventPropertyPlugin.getClass().getName();
                if (!TextUtils.isEmpty(className)) {
                    EventPropertyPlugin.listeners.remove(className);
                }

                eventPropertyPlugin.onStateChanged(saveSuccess);
            } catch (Throwable ignored) {
            }
        }

        // A new row may belong in the next batch, so the cached batch is dropped and reloaded from
        // the database.
        pendingBatch = null;
        scheduleCount = 0;

        if (eventPropertyPlugin == null || !eventPropertyPlugin.isAsync()) {
            SAConfigOptions options = SAConfigOptions.INSTANCE;
            boolean shouldFlush = false;
            if (eventPropertyPlugin == null) {
                // Plain events flush once five or more rows are stored and 5 s have passed since
                // the last such flush; abs also accepts a clock that moved backward.
                if (storage.eventDao.queryCount() >= Math.max(2, 5)) {
                    long currentTime = System.currentTimeMillis();
                    if (Math.abs(currentTime - lastFlushTime) >= 5000L) {
                        lastFlushTime = currentTime;
                        shouldFlush = true;
                    }
                }
            } else {
                // A synchronous plugin flushes right away.
                lastFlushTime = System.currentTimeMillis();
                shouldFlush = true;
            }

            if (shouldFlush) {
                // The periodic flush is cancelled because this flush covers it; other armed
                // flushes stay.
                if (pendingFlushCode == -108) {
                    if (flushFuture != null) {
                        if (!flushFuture.isDone()) {
                            flushFuture.cancel(false);
                        }
                        flushFuture = null;
                    }

                    pendingFlushCode = 0;
                    scheduledDelay = 0;
                }

                // Returns without arming the periodic flush; code -102 sends any non-empty batch.
                flush(-102, eventPropertyPlugin instanceof InstallTask);
                return;
            }
        }

        // A finished or absent future leaves stale fields, so they are cleared before the checks
        // below.
        if (flushFuture == null || flushFuture.isDone()) {
            pendingFlushCode = 0;
            scheduledDelay = 0;
        }

        if (pendingFlushCode != -108) {
            // A random delay from 30 to 119 s replaces the armed flush only when none is armed or
            // the armed one waits longer; 45000 replaces 60000 but not 20000.
            int delayMs = (CommonUtils.RANDOM.nextInt(90) + 30) * 1000;
            if (scheduledDelay <= 0 || scheduledDelay > delayMs) {
                SAConfigOptions options = SAConfigOptions.INSTANCE;
                scheduleFlush(delayMs, -108);
            }
        }

        SAConfigOptions options = SAConfigOptions.INSTANCE;
    }

    /**
     * Returns the cached batch if it has items, else builds one from up to five top rows; only
     * rows sharing the first row's B82K6kwsl value join, so values 12, 12, 11 give a batch of two
     * and leave the third for a later flush.
     */
    public final EventBatch loadPendingBatch() {
        if ((pendingBatch == null ? 0 : pendingBatch.items.size()) > 0) {
            return pendingBatch;
        } else {
            EventBatch eventBatch = null;

            try {
                final List<StoredEvent> events = storage.eventDao.queryEvents();
                if (!events.isEmpty()) {
                    eventBatch = new EventBatch(events.get(0).tag);
                    for (StoredEvent event : events) {
                        if (event != null && event.tag == eventBatch.type) {
                            eventBatch.items.add(event);
                        }
                    }
                }
            } catch (Throwable ignored) {
                eventBatch = null;
            }

            // Only a non-empty batch is cached.
            if (!EventBatch.isEmpty(eventBatch)) {
                pendingBatch = eventBatch;
            }
            return eventBatch;
        }
    }

    /**
     * The store is queued on the scheduler thread and runs after earlier tasks; the retry below
     * starts without waiting for it.
     */
    public final void submitEvent(JsonElement json, EventPropertyPlugin plugin) {
        final Runnable task = () -> onFlushFinished(json, plugin);
        scheduler.submit(task);

        // While a batch upload is in flight, a synchronous plugin's event is also sent on its own,
        // replacing any retry already running for the same key.
        if (flushing.get() && plugin != null && !plugin.isAsync()) {
            String eventId = plugin.getKey();
            Future f = pendingRetries.remove(eventId);
            if (f != null) {
                f.cancel(true);
            }
            final RetryFlushTask retryTask = new RetryFlushTask(plugin);
            Future future = ExecutorHolder.submit(retryTask);
            retryTask.future = future;

            pendingRetries.put(eventId, future);
        }
    }

    public abstract static class EventTaskBase {

    }

    public abstract static class FlushTaskBase {

    }

    /**
     * Sends one plugin's event directly and reschedules itself on failure; future holds its latest
     * scheduled run so cancellation reaches it.
     */
    public final class RetryFlushTask implements Runnable {

        public final EventPropertyPlugin task;

        public Future future;

        public int retryCount;

        public final String eventId;

        public RequestBody2 payload;

        public RetryFlushTask(EventPropertyPlugin task) {
            this.task = task;
            this.eventId = task.getKey();
            retryCount = 0;
        }

        @Override
        public final void run() {
            // Skipped runs are not rescheduled, so an unavailable network or a missing identity
            // ends the retry.
            if (!NetworkClient.isAvailable(context)) {
                return;
            }
            identityMissing = TextUtils.isEmpty(Identities.INSTANCE.getCachedId());
            if (identityMissing) {
                return;
            }

            // The payload is built once and reused by later attempts; properties come from the
            // plugin and are built only if unset, and the version code serves as the batch type.
            if (payload == null) {
                if (task.properties == null) {
                    task.properties = task.buildProperties(context);
                }
                JsonElement properties = task.properties;

                JsonArray eventArray;
                if (properties instanceof JsonArray) {
                    eventArray = (JsonArray) properties;
                } else {
                    eventArray = new JsonArray(0);
                    try {
                        eventArray.add(properties);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                SAConfigOptions config = SAConfigOptions.INSTANCE;
                payload = new RequestBody2(eventArray, AppUtils.getVersionCode(context));
            }

            // A retry cancelled while the payload was built, for example by cancelPendingRetries,
            // sends nothing.
            if (this.future != null && future.isCancelled()) {
                return;
            }

            final RetryFlushTask self = this;
            NetworkClient.send(context, payload, new ResponseHandler() {
                @Override
                public final void onFailure(boolean fatal) {
                    if (!fatal) {
                        int delayMs;
                        // retryCount grows per failure: attempts 0 to 5 wait 1, 2, 4, 8, 16 and 32
                        // s; attempt 6 waits 60 s plus up to 119 s more, so 60 to 179 s; later
                        // attempts get -1.
                        int seq = Math.max(0, retryCount++);
                        // Exponential backoff first, then one randomized longer delay, then give up.
                        if (seq < 6) {
                            int delaySecond = (int) Math.pow(2.0, seq);
                            delayMs = delaySecond * 1000;
                        } else {
                            seq -= 6;
                            if (seq >= 1) {
                                delayMs = -1;
                            } else {
                                delayMs = (int) (Math.pow(3.0, seq) * 60.0);
                                int nextDelay = (int) (Math.pow(3.0, seq + 1) * 60.0);
                                int diff = nextDelay - delayMs;
                                delayMs += CommonUtils.RANDOM.nextInt(diff);
                                delayMs *= 1000;
                            }
                        }

                        // A fatal failure, a delay of -1 or a cancelled retry removes the entry
                        // and stops retrying.
                        if (delayMs > 0) {
                            Future current = RetryFlushTask.this.future;
                            if (current == null || !current.isCancelled()) {
                                // The new future replaces the map entry and this.future so
                                // cancelPendingRetries and submitEvent can cancel the next
                                // attempt.
                                ScheduledFuture scheduled = scheduler.schedule(self, delayMs, TimeUnit.MILLISECONDS);
                                pendingRetries.put(eventId, scheduled);

                                RetryFlushTask.this.future = scheduled;
                                return;
                            }
                        }
                    }

                    pendingRetries.remove(eventId);
                }

                @Override
                public final void onSuccess() {
                    pendingRetries.remove(eventId);
                    try {
                        // Deletes the stored copy by event id so a batch flush does not send it
                        // again.
                        storage.eventDao.dbHelper.delete("event_eid=?", new String[]{eventId});
                    } catch (Throwable ignored) {
                    }
                }
            });
        }
    }
}
