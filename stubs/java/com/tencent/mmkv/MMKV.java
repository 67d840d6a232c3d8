// Stand-in for the MMKV key-value store (its native libraries cannot load on this host): one SharedPreferences file per id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static Context context;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The file of the app initialized last (a host that starts the app again gets that app's file). */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /**
     * The stub only reports this directory and stores nothing in it; values go to
     * SharedPreferences files, whereas MMKV keeps its files under this root.
     */
    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) { return prefs().edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return prefs().edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs().edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return prefs().edit().putFloat(key, value).commit(); }
    // SharedPreferences has no double: its bits are kept in a long.
    public boolean encode(String key, double value) { return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }
    public boolean encode(String key, String value) { return prefs().edit().putString(key, value).commit(); }
    public boolean encode(String key, Set<String> value) { return prefs().edit().putStringSet(key, value).commit(); }

    // A value stored under another type reads as the default, as in MMKV.
    private <T> T read(String key, T def) {
        Object v = prefs().getAll().get(key);
        return v != null && def != null && v.getClass() == def.getClass() ? (T) v : def;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { return read(key, def); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { return read(key, def); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { return read(key, def); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { return read(key, def); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double def) {
        Object v = prefs().getAll().get(key);
        return v instanceof Long ? Double.longBitsToDouble((Long) v) : def;
    }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) {
        Object v = prefs().getAll().get(key);
        return v instanceof String ? (String) v : def;
    }

    public void removeValueForKey(String key) { prefs().edit().remove(key).commit(); }

    public void remove(String key) { removeValueForKey(key); }
}
