package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database, which is not served: one in-memory tree for the
 * process. A node is a map of its children, a leaf holds its value. Value listeners hear of every
 * write at, above or below their path.
 */
public class FirebaseDatabase {
    private static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new HashMap<>();
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Replaces what is at path; a model object is stored as its fields, null removes the node. */
    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new HashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        Object plain = plain(value);
        if (plain == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], plain);
        }
        for (Map.Entry<String, ValueEventListener> listener : new ArrayList<>(listeners)) {
            String at = listener.getKey();
            if (at.equals(path) || path.startsWith(at + "/") || at.startsWith(path + "/")) {
                listener.getValue().onDataChange(new DataSnapshot(get(at)));
            }
        }
    }

    /** A copy of what is at path: a HashMap of the children, a leaf's value, or null. */
    Object get(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return plain(node);
    }

    void addListener(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        listener.onDataChange(new DataSnapshot(get(path)));
    }

    void removeListener(String path, ValueEventListener listener) {
        listeners.remove(new AbstractMap.SimpleEntry<>(path, listener));
    }

    /** For tests only (Firebase has no such call): how many value listeners are on path. */
    public int listenerCount(String path) {
        int count = 0;
        for (Map.Entry<String, ValueEventListener> listener : listeners) {
            count += listener.getKey().equals(path) ? 1 : 0;
        }
        return count;
    }

    private static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (!(value instanceof Map)) {
            value = GSON.fromJson(GSON.toJson(value), Map.class);
        }
        HashMap<String, Object> children = new HashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            Object plainChild = plain(child.getValue());
            if (plainChild != null) {
                children.put(String.valueOf(child.getKey()), plainChild);
            }
        }
        // As in Firebase, a node without children does not exist.
        return children.isEmpty() ? null : children;
    }
}
