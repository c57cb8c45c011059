// Replacement for Firebase Realtime Database (not served here): a node's value as the document holds it.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node == JSONObject.NULL ? null : node;
    }

    /** The node's children in document order; a leaf or a missing node has none. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                children.add(child(keys.next()));
            }
        }
        return children;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(node instanceof JSONObject ? ((JSONObject) node).opt(key) : null);
    }

    /** A leaf's String, Boolean or number; null where the document has nothing. */
    public Object getValue() {
        return node;
    }
}
