// Replacement for Firebase Realtime Database (not served here): the database is a JSON document in
// the file that the system property "firebase.database.file" names; with no such file the database is empty.
package com.google.firebase.database;

public final class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The node at this slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
