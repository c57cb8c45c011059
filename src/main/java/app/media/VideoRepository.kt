package app.media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

/**
 * The device's videos from MediaStore, by folder (bucket), newest first. Like the image and audio
 * loaders it keeps its state for the whole process; each load replaces it.
 */
object VideoRepository {

    /** One video row: path is its file, uri its content URI. */
    data class VideoItem(
        val id: Long,
        val folderId: String,
        val folderName: String,
        val displayName: String,
        val path: String,
        val uri: Uri
    )

    private val itemsByFolder = LinkedHashMap<String, ArrayList<VideoItem>>()

    /** Rows without a folder or a path are skipped; a failed query is logged and loads nothing. */
    fun loadVideos(context: Context) {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        )
        val loaded = LinkedHashMap<String, ArrayList<VideoItem>>()
        try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val folderId = cursor.getString(3) ?: continue
                    val path = cursor.getString(1) ?: continue
                    val id = cursor.getLong(0)
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    val item = VideoItem(id, folderId, cursor.getString(4) ?: folderId, cursor.getString(2) ?: path, path, uri)
                    loaded.getOrPut(folderId) { ArrayList() }.add(item)
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "VideoData " + e.message)
        }
        synchronized(itemsByFolder) {
            itemsByFolder.clear()
            itemsByFolder.putAll(loaded)
        }
    }

    /** One folder a bucket, in the order first met, with its newest video as the thumbnail. */
    fun buildFolders(): ArrayList<FolderInfo> = synchronized(itemsByFolder) {
        itemsByFolder.values.mapTo(ArrayList()) { FolderInfo(it[0].path, it[0].folderName, it[0].folderId, it.size) }
    }

    /** The folder's videos, newest first; an unknown folder gives an empty list. */
    fun getItemsForFolder(folderId: String): ArrayList<VideoItem> = synchronized(itemsByFolder) {
        ArrayList(itemsByFolder[folderId] ?: emptyList())
    }
}
