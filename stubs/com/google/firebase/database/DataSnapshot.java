package com.google.firebase.database;

/**
 * Stand-in for Firebase's DataSnapshot: the value at a path when a listener was called.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A HashMap of the children, a leaf's value, or null where nothing is. */
    public Object getValue() {
        return value;
    }
}
