// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database). It keeps
// what is written in memory as a tree of nodes and answers reads and listeners from it; nothing goes
// over the network.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private static FirebaseDatabase instance;

    private final Node root = new Node();
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * The write and all listener calls happen on the calling thread while this object's lock is
     * held, before setValue returns; Firebase delivers value events later on the main thread.
     */
    synchronized void setValue(String path, Object value) {
        Object plain = MAPPER.convertValue(value, Object.class);
        String[] keys = split(path);
        Node node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.children.computeIfAbsent(keys[i], k -> new Node());
        }
        if (keys.length == 0) {
            root.set(plain);
        } else if (plain == null) {
            node.children.remove(keys[keys.length - 1]);
        } else {
            node.children.computeIfAbsent(keys[keys.length - 1], k -> new Node()).set(plain);
        }
        // Listeners on the written node, above it or below it see the change.
        for (Registration registration : new ArrayList<>(registrations)) {
            String at = registration.query.path;
            // Every matching listener gets a fresh snapshot even when the write left its data
            // unchanged; Firebase raises a value event only when the data at that location
            // changes.
            if (registrations.contains(registration) && (isUnder(path, at) || isUnder(at, path))) {
                registration.listener.onDataChange(snapshot(registration.query));
            }
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        listener.onDataChange(snapshot(query));
    }

    synchronized void removeListeners(String path) {
        registrations.removeIf(registration -> isUnder(registration.query.path, path));
    }

    private DataSnapshot snapshot(Query query) {
        String[] keys = split(query.path);
        Node node = root;
        for (int i = 0; i < keys.length && node != null; i++) {
            node = node.children.get(keys[i]);
        }
        String key = keys.length == 0 ? null : keys[keys.length - 1];
        if (node == null) {
            return new DataSnapshot(key, null, new ArrayList<>());
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Node> child : node.children.entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue().toPlain(), new ArrayList<>()));
        }
        if (query.orderByValue) {
            children.sort(DataSnapshot::compareByValue);
        }
        if (query.limit > 0 && children.size() > query.limit) {
            children = new ArrayList<>(children.subList(children.size() - query.limit, children.size()));
        }
        return new DataSnapshot(key, node.toPlain(), children);
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    /** Whether path is the same as or below parent. */
    private static boolean isUnder(String path, String parent) {
        String p = String.join("/", split(path));
        String q = String.join("/", split(parent));
        return q.isEmpty() || p.equals(q) || p.startsWith(q + "/");
    }

    /** A node holds either a value or children. */
    private static class Node {
        Object value;
        /**
         * String order puts "10" before "9"; Firebase orders integer-like keys numerically first.
         */
        final Map<String, Node> children = new TreeMap<>();

        void set(Object plain) {
            children.clear();
            value = null;
            if (plain instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) plain).entrySet()) {
                    if (entry.getValue() != null) {
                        Node child = new Node();
                        child.set(entry.getValue());
                        children.put(String.valueOf(entry.getKey()), child);
                    }
                }
            } else {
                value = plain;
            }
        }

        Object toPlain() {
            if (children.isEmpty()) {
                return value;
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Node> child : children.entrySet()) {
                map.put(child.getKey(), child.getValue().toPlain());
            }
            return map;
        }
    }

    private static class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
