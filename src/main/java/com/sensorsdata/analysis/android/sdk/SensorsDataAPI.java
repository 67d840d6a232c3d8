/*
 * Sets up and drives the tracking SDK through one shared instance. configure must run first: it
 * saves the options to preferences, sets hasStarted and isDisabled from a stored flag, initializes
 * FlushManager, calls initialize, registers activity lifecycle callbacks and schedules a flush
 * every 60 seconds. initialize fetches identities, runs startup plugins, reports version changes
 * and starts AppsFlyer at most once. trackActivityEvent, when given time 1, can lift the disabled
 * state on a first start; any other time value is handed to FlushManager on a background executor.
 */
package com.sensorsdata.analysis.android.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.data.FlushManager;
import com.sensorsdata.analysis.android.sdk.listener.SAFunctionListener;
import com.sensorsdata.analysis.android.sdk.runnable.dispatch.ListenerTask;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SensorsDataAPI {
    /**
     * The single shared instance. Its context field stays null until configure runs, and both
     * initialize and runPlugin read that field.
     */
    @SuppressLint("StaticFieldLeak")
    public static final SensorsDataAPI instance = new SensorsDataAPI();
    /**
     * Set from the stored flag "r332TCRt" in configure, and set to true in trackActivityEvent on
     * the first start.
     */
    public static boolean hasStarted;
    public Context context;
    /**
     * Set to true in configure when the stored flag is false, and cleared again by
     * trackActivityEvent on the first start.
     */
    public static boolean isDisabled;

    /**
     * Returns null when key is empty. Otherwise it returns an object with key under "pk1o" and,
     * only when value is non-empty, value under "glej". For example, ("a", "") gives {"pk1o":"a"}.
     */
    public static JsonObject buildEventObject(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            JsonObject j = new JsonObject();
            j.addProperty("pk1o", key);
            if (!TextUtils.isEmpty(value)) {
                j.addProperty("glej", value);
            }
            return j;
        }
        return null;
    }

    /**
     * Passes 0 and false as the last two arguments, where CoreEvents.trackCoreEvent passes true.
     */
    public static void trackEventObject(String fbName, JsonObject properties) {
        FlushManager.INSTANCE.enqueueEvent(fbName, properties, 0, false);
    }

    /**
     * Forwards unchanged to trackEventObject.
     */
    public static void f(String fbName, JsonObject properties) {
        trackEventObject(fbName, properties);
    }

    // Sets up identities, startup plugins and AppsFlyer attribution
    public final void initialize(Context c) {
        // When disabled, only the identity is fetched, with no callback. No plugins, version
        // checks or AppsFlyer setup run.
        if (isDisabled) {
            Identities.INSTANCE.fetchIdentity(c, null);
        } else {
            Identities.INSTANCE.fetchIdentity(c, new IdentityResultCallback(this, 0));

            // RegisterTask is built only while not yet registered; runPlugin ignores the null
            // passed otherwise.
            runPlugin(!isDisabled ? !RegisterTask.isRegistered() ? new RegisterTask() : null : null);

            // Becomes true only when a stored version code exists and differs from the current
            // one. A first run just stores the code. For example, stored "12" and current "13"
            // stores "13" and sets this to true.
            boolean registered = false;
            String t = String.valueOf(AppUtils.getVersionCode(this.context));
            String version = SASpUtils.getString("jCn02ZkU", "");
            if (!TextUtils.isEmpty(version)) {
                if (!t.equals(version)) {
                    SASpUtils.putString("jCn02ZkU", t);
                    registered = true;
                }
            } else {
                SASpUtils.putString("jCn02ZkU", t);
            }
            if (registered) {
                // After a version change, InteractLaunchTask runs only if the time under
                // "B7Tw8oLhP" is non-zero and falls on the same day as now. That key and
                // "sssPzj9i" are removed either way.
                boolean isToday = false;
                long times = SASpUtils.getLong("B7Tw8oLhP",
                        0);
                long setTime = System.currentTimeMillis();
                if (0 != times) {
                    if (CommonUtils.isSameDay(setTime, times)) {
                        isToday = true;
                    }
                }
                SASpUtils.removeKeyAsync("B7Tw8oLhP");
                runPlugin(isToday && !isDisabled ? new InteractLaunchTask() : null);
                SASpUtils.removeKeyAsync("sssPzj9i");
            }
            // LaunchTask is offered on every enabled initialize; runPlugin decides whether it is
            // actually sent.
            runPlugin(!isDisabled ? new LaunchTask() : null);
            // An app update or an OS version change both report "updateVersion"
            boolean b = registered;
            // The OS check runs only when no app version change was seen, so one initialize
            // reports updateVersion at most once. The stored string joins SDK level and release:
            // 34 and "14" give "3414".
            if (!registered) {
                t = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
                String s = SASpUtils.getString("B0mhBjdxU", "");
                if (!TextUtils.isEmpty(s)) {
                    if (!t.equals(s)) {
                        SASpUtils.putString("B0mhBjdxU", t);
                        b = true;
                    }
                } else {
                    SASpUtils.putString("B0mhBjdxU", t);
                }
            }
            if (b) {
                JsonObject j = new JsonObject();
                j.addProperty("rl8r", "updateVersion");
                // The event name is null; the event type is carried in the "rl8r" property
                // instead.
                SensorsDataAPI.trackEventObject(null, j);
            }

            SAConfigOptions o = SAConfigOptions.instance;
            int appId = o.appId;
            // An appId of 0 means unset, so the value saved by configure is read back from the
            // store, falling back to 0 if the read throws.
            if (0 == appId) {
                if (!TextUtils.isEmpty("InEZV4Ik")) {
                    try {
                        appId = SASpUtils.getStore().decodeInt("InEZV4Ik", 0);
                    } catch (Throwable throwable) {
                        appId = 0;
                    }
                } else {
                    appId = 0;
                }
                o.appId = appId;
            }
            // AppsFlyer starts at most once per process: inited is set right after start, and the
            // block is skipped once sdkReady is already true.
            if (null != c && !isDisabled &&
                    !EventReporter.sdkReady && !EventReporter.inited) {
                String key = o.afKey;
                // A null afKey in the options is filled from the value configure saved under
                // "XRCU2Ajc". An empty result only logs an error.
                if (key == null) {
                    key = SASpUtils.getString("XRCU2Ajc", "");
                    o.afKey = key;
                }
                if (TextUtils.isEmpty(key))
                    Log.e("AppsFlyer", "AF-Key is empty!");
                else {
                    c = AppUtils.getAppContext(c);
                    // AppsFlyer
                    AppsFlyerLib.getInstance().setDebugLog(false);
                    AppsFlyerLib.getInstance().init(key, new AttributionListener(c), c);
                    try {
                        JsonObject j = new JsonObject();
                        // The customer user id is a JSON string such as {"app_id":5}. A failure
                        // here is swallowed so start below still runs.
                        j.addProperty("app_id", appId);
                        AppsFlyerLib.getInstance().setCustomerUserId(j.toString());
                    } catch (Throwable t1) {
                    }
                    AppsFlyerLib.getInstance().start(c);
                    EventReporter.inited = true;
                    // A second identity fetch passes the context and 1, where the earlier call
                    // passed this and 0.
                    Identities.INSTANCE.fetchIdentity(c, new IdentityResultCallback(c, 1));
                }
            }
        }
    }

    public final void configure(Context context, SAConfigOptions options) {
        this.context = AppUtils.getAppContext(context);
        // Preferences are initialized before any read or write below, including those made inside
        // initialize.
        SASpUtils.init(this.context);
        // Only non-empty options overwrite stored values, so a later configure with blank fields
        // keeps the earlier settings.
        if (!TextUtils.isEmpty(options.projectId)) {
            SASpUtils.putString("UVMUwCqk", options.projectId);
        }
        int appId = options.appId;
        // An appId of 0 is not stored, which matches initialize treating 0 as unset.
        if (appId != 0 && !TextUtils.isEmpty("InEZV4Ik")) {
            try {
                SASpUtils.getStore().encode("InEZV4Ik", appId);
            } catch (Throwable throwable) {
            }
        }
        if (!TextUtils.isEmpty(options.serverUrl)) {
            SASpUtils.putString("aL9a8Tyh", options.serverUrl);
        }
        if (!TextUtils.isEmpty(options.afKey)) {
            SASpUtils.putString("XRCU2Ajc", options.afKey);
        }
        if (!TextUtils.isEmpty(options.region)) {
            SASpUtils.putString("oEPvGfPb", options.region);
        }
        if (!TextUtils.isEmpty(options.channel)) {
            SASpUtils.putString("Nr_E8XHe", options.channel);
        }
        // When the stored flag is true, the function listener is notified with code 25 on the main
        // thread. When it is false, tracking stays disabled until trackActivityEvent runs with
        // time 1.
        hasStarted = SASpUtils.getBoolean("r332TCRt");
        if (hasStarted) {
            SAFunctionListener listener = SAConfigOptions.instance.functionListener;
            if (null != listener) {
                ListenerTask task = new ListenerTask(listener, 25);
                // If posting to the main looper throws, the task runs on the calling thread
                // instead.
                try {
                    new Handler(Looper.getMainLooper()).post(task);
                } catch (Throwable throwable) {
                    try {
                        task.run();
                    } catch (Throwable t1) {
                        t1.printStackTrace();
                    }
                }
            }
        } else {
            isDisabled = true;
        }
        // FlushManager is initialized before initialize, because the plugins and events there
        // enqueue into it.
        if (!FlushManager.INSTANCE.initialized) {
            FlushManager.INSTANCE.init(this.context);
        }
        initialize(this.context);

        SceneLifecycleCallbacks callbacks = SceneLifecycleCallbacks.INSTANCE;
        try {
            Application application = (Application) (!(this.context instanceof Application)
                    ? this.context.getApplicationContext() : this.context);
            // Unregistering first keeps a repeated configure from registering the same callbacks
            // twice.
            application.unregisterActivityLifecycleCallbacks(callbacks);
            application.registerActivityLifecycleCallbacks(callbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A repeating flush, first after 60 seconds and then every 60 seconds, is scheduled only
        // when none exists or the previous one has finished, so repeated configure calls do not
        // stack schedules.
        if (null == this.flushFuture || this.flushFuture.isDone()) {
            ScheduledFuture<?> localFuture = FlushManager.INSTANCE.scheduler
                    .scheduleAtFixedRate(new ApiTaskRunnable(this, 1),
                            60000, 60000, TimeUnit.MILLISECONDS);
            this.flushFuture = localFuture;
        }
    }

    public final void runPlugin(EventPropertyPlugin eventPropertiesPlugin) {
        if (null == eventPropertiesPlugin) return;
        CopyOnWriteArraySet<String> listeners = EventPropertyPlugin.listeners;
        boolean b = false;
        // A plugin is sent only when its class name is not yet in listeners and shouldIgnore
        // returns true. The name is then added, so each class is sent at most once while the set
        // holds it. If shouldIgnore throws, the name is removed and nothing is sent.
        if (!listeners.contains(eventPropertiesPlugin.getClass().getName())) {
            try {
                if (eventPropertiesPlugin.shouldIgnore()) {
                    b = true;
                    String strings = eventPropertiesPlugin.getClass().getName();
                    if (!TextUtils.isEmpty(strings)) listeners.add(strings);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                String str = eventPropertiesPlugin.getClass().getName();
                if (!TextUtils.isEmpty(str)) listeners.remove(str);
            }
        }
        if (b) {
            Context c = this.context;
            // Properties are built lazily from the stored context and reused if already set; a
            // null build result skips submission.
            if (eventPropertiesPlugin.properties == null)
                eventPropertiesPlugin.properties = eventPropertiesPlugin.buildProperties(c);
            if (eventPropertiesPlugin.properties != null) {
                FlushManager.INSTANCE.submitEvent(eventPropertiesPlugin.properties,
                        eventPropertiesPlugin);

                // The function listener's onStart fires only after a RegisterTask was submitted.
                if (eventPropertiesPlugin instanceof RegisterTask && null !=
                        SAConfigOptions.instance.functionListener) {
                    try {
                        SAConfigOptions.instance.functionListener.onStart();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    public final void trackActivityEvent(final Activity activity, final int time) {
        final Context context = AppUtils.getAppContext(activity);
        // cls stays null if the class name cannot be read.
        String cls = null;
        try {
            cls = activity.getClass().getName();
        } catch (Throwable throwable) {
        }
        if (time == 1) {
            boolean flag = false;
            SAConfigOptions options = SAConfigOptions.instance;
            // Ignored activities return before the start check, so they can never lift the
            // disabled state.
            if (options.ignoredActivities.contains(cls)) return;
            // Only a call where hasStarted is false and the stored flag is false enables tracking,
            // removes the flag and reruns initialize. Every other time-1 call returns without
            // notifying the listener.
            if (!hasStarted && !SASpUtils.getBoolean("r332TCRt")) {
                flag = true;
                hasStarted = true;
                SASpUtils.removeKey("r332TCRt");
                isDisabled = false;
                instance.initialize(context);
            }
            if (!flag) return;
            SAFunctionListener listener = options.functionListener;
            if (null != listener) {
                ListenerTask task = new ListenerTask(listener, 25);
                try {
                    new Handler(Looper.getMainLooper()).post(task);
                } catch (Throwable throwable) {
                    try {
                        task.run();
                    } catch (Throwable t1) {
                        t1.printStackTrace();
                    }
                }
            }
        } else {
            if (isDisabled) return;
            final String activityName = cls;
            // The work runs off the caller's thread, and cls is copied into a final local for the
            // lambda.
            ExecutorHolder.submit(() -> FlushManager.INSTANCE.trackActivityEvent(this, time, activityName, context));
        }
    }

    /**
     * Handle of the repeating flush, checked in configure before a new one is scheduled.
     */
    public ScheduledFuture flushFuture;
}
