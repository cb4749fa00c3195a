package com.fennovo.xplan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or defaultValue when the key is not stored.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        Object value = sharedPreferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public void put(String key, Object value) {
        sharedPreferences.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }
}
