// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database); reads are answered
// by the in-memory FirebaseDatabase.
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;
    final boolean orderByValue;
    /** Only the last this many children, 0 for all. */
    final int limit;

    Query(FirebaseDatabase database, String path, boolean orderByValue, int limit) {
        this.database = database;
        this.path = path;
        this.orderByValue = orderByValue;
        this.limit = limit;
    }

    public Query orderByValue() {
        return new Query(database, path, true, limit);
    }

    /**
     * Limits below 1 keep all children here; real Firebase throws.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, orderByValue, limit);
    }

    /** The listener is called now with the current data and again on each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }
}
