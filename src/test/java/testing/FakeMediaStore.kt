/*
 * Answers queries under the "media" authority from an in-memory table keyed by URI path, which
 * tests fill with add after install. query filters on the column left of "=" against the first
 * argument and sorts numerically descending when the order ends in " DESC". It then builds a
 * MatrixCursor in the requested column order. Each cursor returned is kept in cursors, and every
 * write operation does nothing.
 */
package testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Robolectric

/**
 * The "media" content provider for tests: rows by collection path, answered with the projection
 * asked for, filtered by a "column = ?" selection and sorted by "column DESC".
 */
class FakeMediaStore : ContentProvider() {
    companion object {
        /**
         * Shared by all provider instances and keyed by Uri.path, so URIs that differ only in
         * authority or query share rows.
         */
        val rows = mutableMapOf<String, MutableList<Map<String, Any?>>>()
        /**
         * Holds each cursor query has returned, in order.
         */
        val cursors = mutableListOf<Cursor>()

        /**
         * Clears both lists before registering, so rows from an earlier test do not carry into the
         * next.
         */
        fun install() {
            rows.clear()
            cursors.clear()
            Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        }

        fun add(collection: Uri, vararg values: Pair<String, Any?>) {
            // A column the query asks for but the row lacks comes back null in the cursor.
            rows.getOrPut(collection.path!!) { mutableListOf() }.add(mapOf(*values))
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        var found: List<Map<String, Any?>> = rows[uri.path!!].orEmpty()
        if (selection != null) {
            // Only text before the first "=" names the column, and only args[0] is compared,
            // through the stored value's toString. A Long 42 therefore matches "42", and a null
            // stored value never matches.
            val column = selection.substringBefore("=").trim()
            found = found.filter { it[column]?.toString() == args!![0] }
        }
        if (sortOrder != null && sortOrder.endsWith(" DESC")) {
            val column = sortOrder.removeSuffix(" DESC")
            // Sort values are read as numbers, and missing or null ones sort as 0.
            found = found.sortedByDescending { (it[column] as Number?)?.toLong() ?: 0L }
        }
        // projection must be non-null; a query without one throws here.
        val cursor = MatrixCursor(projection!!)
        found.forEach { row -> cursor.addRow(projection.map { row[it] }) }
        cursors += cursor
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
