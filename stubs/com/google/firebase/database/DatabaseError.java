// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The
// in-memory database never cancels a listener, so it never makes one.
package com.google.firebase.database;

public class DatabaseError {
}
