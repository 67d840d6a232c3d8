/*
 * Resolves a device id once and shares it among callers, caching it in memory and in the SASpUtils
 * store. fetchIdentity queues the callback, and whichever caller first flips the loading flag
 * either answers at once from the stored id or submits a background read of the secure-settings
 * ANDROID_ID. notifyCallbacks then drains every queued callback with that result and clears the
 * flag. Callers that arrive while a lookup runs only join the queue and are answered by the same
 * drain.
 */
package com.sensorsdata.analysis.android.sdk.useridentity;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.sensorsdata.analysis.android.sdk.ExecutorHolder;
import com.sensorsdata.analysis.android.sdk.IdentityResultCallback;
import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class Identities {

    public static final Identities INSTANCE = new Identities();

    /**
     * Callbacks waiting for the id; every access is guarded by synchronizing on this list itself.
     */
    public final LinkedList pendingCallbacks = new LinkedList<>();
    public volatile String cachedId = null;
    public final AtomicBoolean loading = new AtomicBoolean(false);

    // An id made only of '-', '0' and '1' does not count as valid
    public static boolean isValid(String id) {
        // For example "0000-1111" returns false, while "0000-1a11" returns true on reaching 'a';
        // null and empty ids return false.
        if (!TextUtils.isEmpty(id)) {
            int len = id.length();
            for (int i = 0; i < len; i++) {
                char c = id.charAt(i);
                if (c == '-' || c == '0' || c == '1') {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A callback that throws is dropped and the drain continues, so one failing callback does not
     * stop the others from being answered.
     */
    public final void notifyCallbacks(String id) {
        synchronized (pendingCallbacks) {
            while (pendingCallbacks.size() > 0) {
                try {
                    IResultCallback callback = (IResultCallback) pendingCallbacks.poll();
                    if (callback != null) {
                        callback.onResult(id);
                    }
                } catch (Exception e) {
                    continue;
                }
            }
            // Cleared under the drain's lock, so a callback queued after the drain starts a new lookup.
            loading.set(false);
        }
    }

    public final String getCachedId() {
        String id = cachedId;
        // Falls back to the stored id when memory is empty; a stored id that fails isValid yields
        // null instead of the raw value.
        if (TextUtils.isEmpty(id)) {
            String spId = SASpUtils.getString("D0k1J1eK", "");
            if (Identities.isValid(spId)) {
                cachedId = spId;
                id = spId;
            } else {
                id = null;
            }
        }
        return id;
    }

    public final void fetchIdentity(Context context, IdentityResultCallback callback) {
        if (callback != null) {
            synchronized (pendingCallbacks) {
                // The same callback object is queued at most once, so repeated fetches before a
                // result do not give it duplicate answers.
                if (!pendingCallbacks.contains(callback)) {
                    pendingCallbacks.add(callback);
                }
            }
        }
        context = AppUtils.getAppContext(context);
        // The store is initialized with the application context before the read below uses it.
        SASpUtils.init(context);
        // loading时只更新不提前回调
        if (this.loading.compareAndSet(false, true)) {
            String id = SASpUtils.getString("D0k1J1eK", "");
            if (!Identities.isValid(id)) {
                id = null;
            }
            if (id != null) {
                // A valid stored id is delivered at once on the calling thread without touching
                // secure settings, and the drain also clears the loading flag.
                notifyCallbacks(id);
            } else {
                final Context appContext = context;
                ExecutorHolder.submit(() -> notifyCallbacks(lookupId(appContext)));
            }
        }
    }

    /**
     * Reads the device's id and stores it when valid. Returns null when there is none.
     */
    public final String lookupId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable ignored) {
        }
        // Both a throwing settings read and an invalid id end here as null, and null is then what
        // the queued callbacks receive.
        if (!Identities.isValid(id)) return null;
        SASpUtils.putString("D0k1J1eK", id);
        cachedId = id;
        return id;
    }

    public interface IResultCallback {
        void onResult(String id);
    }
}
