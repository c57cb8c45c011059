// Replacement for Firebase Realtime Database (not served here): why a read failed.
package com.google.firebase.database;

public final class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
