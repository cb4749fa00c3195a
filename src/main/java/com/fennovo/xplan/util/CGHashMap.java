/*
 * A raw HashMap with chainable add methods that silently skip null keys or values; the list
 * overload stores a non-empty list as one comma-joined string, so [1, 2] becomes "1,2".
 */
package com.fennovo.xplan.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class CGHashMap<K,V> extends HashMap {
    public CGHashMap<K, V> add (K key,V value) {
        if (key == null || value == null) {
            return this;
        }
        put(key, value);
        return this;
    }
    public CGHashMap<K, V> add (K key,List<V> value) {

        if (key == null || value == null  || value.size() <= 0) {
            return this;
        }
        put(key,TextUtils.join(",",value));
        return this;
    }
}
