// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database); writes go
// to the in-memory FirebaseDatabase. l(), which detaches the listeners, keeps its short name: no
// public Firebase method without arguments does that.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, false, 0);
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /**
     * Void here; the real setValue returns a Task.
     */
    public void setValue(Object value) {
        database.setValue(path, value);
    }

    /** Detaches the listeners registered at this reference and below it. */
    public void l() {
        database.removeListeners(path);
    }
}
