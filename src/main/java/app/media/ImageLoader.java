/*
 * Scans the MediaStore image table by date taken, newest first, and groups rows into per-bucket
 * lists held in static fields shared across the process. loadImages clears that state, queries a
 * fixed column set, drops rows without a bucket name and paths ending in .gif, and files the rest
 * as ImageItem under their bucket id while counting rows and summing bytes. buildFolders and
 * getItemsForFolder read the same map afterwards. Errors are logged and swallowed, and rows filed
 * before the failure remain.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.AppUtils;

/**
 * Image counterpart of the audio loader, with static, process-wide state that loadImages fills and
 * refills on each call.
 */
public final class ImageLoader {


    /**
     * Holds no data of its own; every caller reaches the same static lists through it.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Counts every row visited, including rows dropped for a null bucket name or a .gif path.
     */
    public static int itemCount ;

    /**
     * Bucket ids in first-seen order, so the first belongs to the bucket with the most recently
     * taken image.
     */
    public static ArrayList<String> folderIds = new ArrayList();
    /**
     * Keyed by bucket id; each list keeps the cursor's newest-taken-first order.
     */
    public static HashMap<String, ArrayList<ImageItem>> itemsByFolder = new HashMap();


    /**
     * Running byte sum during the loop, rescaled once the loop ends.
     */
    public static long totalSize;



    /**
     * A null key throws; otherwise the live stored list is returned, or a fresh empty list that is
     * not stored.
     */
    public final ArrayList<ImageItem> getItemsForFolder(String folderKey) {
        Intrinsics.checkNotNullParameter(folderKey, "folderKey");
        ArrayList<ImageItem> items = (ArrayList) getFolderMap().get(folderKey);
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }


    /**
     * One FolderInfo per map entry, in HashMap iteration order rather than folderIds order, each
     * built from the first and so most recently taken image.
     */
    public final ArrayList buildFolders() {
        ArrayList folderList = new ArrayList();
        Iterator iterator = this.getFolderMap().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Intrinsics.checkNotNull(entry);
            ArrayList items = (ArrayList) entry.getValue();
            // Lists filed by loadImages always hold at least one item; an empty list placed in the
            // map by other code would make get(0) throw.
            Object firstItem = items.get(0);
            Intrinsics.checkNotNullExpressionValue(firstItem, "get(...)");
            ImageLoader.ImageItem first = (ImageLoader.ImageItem) firstItem;
            String folderZeroImage = first.getPath();
            String folderName = first.getFolderName();
            String folderId = first.getFolderId();
            int count = items.size();
            FolderInfo folder = new FolderInfo(folderZeroImage, folderName, folderId, count);
            folderList.add(folder);
        }

        return folderList;
    }


    /**
     * Returns the static map itself, as a raw type, so callers must cast the values.
     */
    public final HashMap getFolderMap() {
        return itemsByFolder;
    }


    public final void loadImages(Context context) {

        try {
            // Clearing before the query means a failed load leaves only its own rows.
            folderIds.clear();
            itemsByFolder.clear();
            itemCount = 0;
            totalSize = 0;

            // DATE_TAKEN both orders the rows and supplies the date text.
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.ImageColumns.DATE_ADDED};

            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    , projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            try {
                // A null cursor throws here; the finally block skips close and the outer catch
                // logs it.
                Intrinsics.checkNotNull(cursor);
                if (cursor.getCount() == 0) {
                    Log.e("TAG", "ImageData " + cursor.getCount());
                } else {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                            // Both bucket columns are looked up on every platform level; a missing
                            // one throws and aborts the load.
                            int folderNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                            int folderIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
                            int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                            int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                            // The dateModified text is formatted from DATE_TAKEN, the column the
                            // query sorts by.
                            int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);


                            do {
                                Uri uri = ContentUris.withAppendedId(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(idColumn)
                                );
                                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");

                                String path = cursor.getString(pathColumn);
                                long id = cursor.getLong(idColumn);
                                String folderName = cursor.getString(folderNameColumn);
                                String folderId = cursor.getString(folderIdColumn);
                                String displayName = cursor.getString(displayNameColumn);
                                // Added before the null-bucket and .gif checks, so skipped rows
                                // still count toward the total.
                                ImageLoader.totalSize += cursor.getLong(sizeColumn);

                                String size = AppUtils.formatSize(cursor.getLong(sizeColumn));
                                String mimeType = cursor.getString(mimeTypeColumn);
                                String dateModified = AppUtils.formatDate(cursor.getLong(dateModifiedColumn));


                                // Rows with no bucket name are dropped; in a kept row, a null
                                // bucket id, display name, path or MIME type throws and ends the
                                // load through the outer catch.
                                if (folderName != null) {
                                    Intrinsics.checkNotNull(folderId);
                                    Intrinsics.checkNotNull(displayName);
                                    Intrinsics.checkNotNull(path);
                                    Intrinsics.checkNotNull(mimeType);
                                    ImageLoader.ImageItem item = new ImageLoader.ImageItem(id, folderName, folderId, displayName, path, uri, size, mimeType, dateModified);

                                    // GIF files are left out of the folders.
                                    if (!StringsKt.endsWith(path, ".gif", false)) {
                                        // contains scans folderIds linearly on every filed row.
                                        if (!folderIds.contains(folderId)) {
                                            folderIds.add(folderId);
                                        }

                                        ArrayList<ImageItem> items = itemsByFolder.get(folderId);
                                        if (items == null) {
                                            items = new ArrayList();
                                        }

                                        items.add(item);
                                        // The put stores a newly created list; for an existing
                                        // list it writes back the same reference.
                                        itemsByFolder.put(folderId, items);
                                    }
                                }
                                itemCount++;
                            } while (cursor.moveToNext());
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }


            // Worked cases: 3221225472 bytes is above the threshold and becomes 3 whole gibibytes;
            // exactly 1073741824 is not above it and becomes 1024 mebibytes; 10485760 becomes 10
            // mebibytes.
            ImageLoader.totalSize /= (totalSize > 1073741824L ? 1073741824 : 1048576);

        } catch (Exception e) {
            Log.e("TAG", "ImageData " + e.getMessage());
        }
    }


    /**
     * Immutable record of one image row; the constructor throws on any null reference argument, so
     * every field is non-null.
     */
    public static final class ImageItem {
        public final long id;
        public final String folderName;
        public final String folderId;
        public final String displayName;
        public final String path;
        public final Uri uri;
        public final String size;
        public final String mimeType;
        public final String dateModified;

        public ImageItem(long id, String folderName, String folderId, String displayName, String path, Uri uri, String size, String mimeType, String dateModified) {
            Intrinsics.checkNotNullParameter(folderName, "folderName");
            Intrinsics.checkNotNullParameter(folderId, "folderId");
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(size, "size");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            Intrinsics.checkNotNullParameter(dateModified, "dateModified");
            this.id = id;
            this.folderName = folderName;
            this.folderId = folderId;
            this.displayName = displayName;
            this.path = path;
            this.uri = uri;
            this.size = size;
            this.mimeType = mimeType;
            this.dateModified = dateModified;
        }

        public String getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public String getPath() {
            return path;
        }

        /**
         * Equal only when all nine fields match.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ImageItem)) {
                return false;
            } else {
                ImageItem that = (ImageItem) other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.folderName, that.folderName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.folderId, that.folderId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.path, that.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.uri, that.uri)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.size, that.size)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.dateModified, that.dateModified);
                }
            }
        }

        @Override
        public int hashCode() {
            // Because the constructor rejects nulls, every field can be hashed directly with the
            // multiply-by-31 scheme.
            int result = Long.hashCode(this.id);
            return (((((((result * 31 + this.folderName.hashCode()) * 31 + this.folderId.hashCode()) * 31 + this.displayName.hashCode()) * 31 + this.path.hashCode()) * 31 + this.uri.hashCode()) * 31 + this.size.hashCode()) * 31 + this.mimeType.hashCode()) * 31 + this.dateModified.hashCode();
        }

        @Override
        public String toString() {
            return "ImagesModel(id=" + this.id + ", folderName=" + this.folderName + ", folderId=" + this.folderId + ", displayName=" + this.displayName + ", path=" + this.path + ", uri=" + this.uri + ", size=" + this.size + ", mimeType=" + this.mimeType + ", dateModified=" + this.dateModified + ")";
        }
    }

}
