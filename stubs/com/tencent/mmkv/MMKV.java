// Stand-in for MMKV (com.tencent:mmkv is served, but it loads an Android-only native library that a
// JVM on Linux can't load): the default store, kept in the app's SharedPreferences file "mmkv".
// Nothing in the app initializes MMKV, so the store finds the running application itself;
// without one, defaultMMKV() gives null, which the callers handle.
package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class MMKV {

    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            Application app = currentApplication();
            if (app == null) {
                // The library's defaultMMKV throws IllegalStateException instead when
                // MMKV.initialize was never called.
                return null;
            }
            defaultInstance = new MMKV(app.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> stored = prefs.getStringSet(key, null);
        return stored == null ? defaultValue : new HashSet<>(stored);
    }

    public MMKV putStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).commit();
        return this;
    }
}
