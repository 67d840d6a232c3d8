/*
 * Holds one lazily opened set of default SharedPreferences and its editor, shared through a static
 * instance.
 */
package com.pritevik.googlepay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lazily opened default SharedPreferences and their editor.
 */
@SuppressLint("StaticFieldLeak")
public class PreferenceStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public static Context appContext;
    public static final PreferenceStore instance = new PreferenceStore();
    /**
     * appContext must be set first, which PaySDK.init does. An exception while opening is printed
     * and leaves prefs null; some callers in BillingManager lock the store around their own use.
     */
    public final void initPrefs() {
        try {
            if (prefs == null) {
                synchronized (this) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                    editor = prefs.edit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
