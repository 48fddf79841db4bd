// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), under
// the shortened method names the game calls; writes go to the in-memory FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, false, 0);
    }

    /** child(key) */
    public DatabaseReference h(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    /** setValue(value) */
    public void n(Object value) {
        database.setValue(path, value);
    }

    /** Detaches the listeners registered at this reference and below it. */
    public void l() {
        database.removeListeners(path);
    }
}
