// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): a copy of
// one node of the in-memory FirebaseDatabase.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }

    /**
     * Each child snapshot is built with an empty child list, so iteration stops one level down,
     * unlike Firebase.
     */
    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }

    /** Value order: nulls, booleans, numbers, strings, then nodes with children; ties by key. */
    static int compareByValue(DataSnapshot a, DataSnapshot b) {
        int result = Integer.compare(rank(a.value), rank(b.value));
        if (result == 0 && a.value instanceof Boolean) {
            result = Boolean.compare((Boolean) a.value, (Boolean) b.value);
        } else if (result == 0 && a.value instanceof Number) {
            result = Double.compare(((Number) a.value).doubleValue(), ((Number) b.value).doubleValue());
        } else if (result == 0 && a.value instanceof String) {
            result = ((String) a.value).compareTo((String) b.value);
        }
        // Keys compare as plain strings here, whereas Firebase sorts integer-like keys numerically
        // ahead of all other keys.
        return result != 0 ? result : a.key.compareTo(b.key);
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return value instanceof Map ? 4 : 5;
    }
}
