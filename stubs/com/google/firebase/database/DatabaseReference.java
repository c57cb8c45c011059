// Replacement for Firebase Realtime Database (not served here): a node of the JSON document.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public final class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the node later on the main looper and hands it to the listener; a document that can't
     * be read or parsed cancels instead. A listener removed before then hears nothing.
     */
    public void addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            Object node;
            try {
                node = read();
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private Object read() throws IOException, JSONException {
        String name = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (name == null || !new File(name).exists()) {
            return null;
        }
        Object node = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), "UTF-8"));
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}
