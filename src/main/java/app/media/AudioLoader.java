/*
 * Scans the MediaStore audio table newest-first and groups the rows into per-folder lists held in
 * static fields shared by the whole process. loadAudio resets that shared state, extends the
 * column projection and runs the query. For each row it derives a folder name and key, formats
 * size, date and duration, and files an AudioItem under its key while counting rows and summing
 * bytes. buildFolders and getItemsForFolder then read the same map, so they reflect whatever the
 * latest load managed to add. A failure during loading is logged and swallowed, and the rows added
 * before it stay.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.AppUtils;

/**
 * Collects device audio from MediaStore into static, process-wide state: folder ids in first-seen
 * order, a map from folder id to items, a row count and a size total. Every call to loadAudio adds
 * its rows to this state after clearing it.
 */
public final class AudioLoader {


    /**
     * Holds no data of its own; every caller reaches the same static lists through it.
     */
    public static final AudioLoader INSTANCE = new AudioLoader();

    /**
     * Counts every cursor row visited, including rows the bracketed-number filter drops, so it can
     * exceed the total size of the folder lists.
     */
    public static int itemCount ;


    /**
     * Folder keys in the order first met; because rows arrive newest-first, the first key belongs
     * to the folder with the newest audio.
     */
    public static ArrayList<String> folderIds = new ArrayList<>();
    /**
     * Keyed by bucket id when that column is read, otherwise by the derived folder name; each list
     * keeps cursor order, newest first.
     */
    public static HashMap<String, ArrayList<AudioItem>> itemsByFolder = new HashMap<>();


    /**
     * Holds a running byte sum during the row loop and is rescaled only after the loop finishes.
     */
    public static long totalSize;



    /**
     * Column list handed to the query; it starts empty and changes only through addProjection.
     */
    public static String[] projection = new String[0];


    /**
     * ArraysKt.plus copies the current array into a new one a slot longer with column last, and
     * that new array replaces the static field.
     */
    public final void addProjection(String column) {
        AudioLoader.projection = ArraysKt.plus(AudioLoader.projection, column);
    }


    /**
     * Gives one FolderInfo per map entry, built from that folder's first item, which is its
     * newest. The order follows HashMap iteration, not folderIds.
     */
    public final ArrayList<FolderInfo> buildFolders() {
        ArrayList<FolderInfo> folderList = new ArrayList<FolderInfo>();

        for (Map.Entry<String, ArrayList<AudioItem>> entry : this.getFolderMap().entrySet()) {
            ArrayList<AudioItem> items = entry.getValue();
            // The break makes the body run at most once, taking the first item; an empty list adds
            // no FolderInfo instead of throwing.
            for (AudioItem first : items) {
                String folderZeroImage = first.getPath();
                String folderName = first.getFolderName();
                String folderId = first.getFolderId();
                int count = items.size();
                FolderInfo folder = new FolderInfo(folderZeroImage, folderName, folderId, count);
                folderList.add(folder);
                break;
            }
        }

        return folderList;
    }

    /**
     * Returns the live list stored in the map, so changes to it show in later reads; an unknown
     * key gets a fresh empty list that is not stored.
     */
    public final ArrayList<AudioItem> getItemsForFolder(String folderKey) {

        ArrayList<AudioItem> items = getFolderMap().get(folderKey);
        if (items == null) {
            items = new ArrayList<AudioItem>();
        }
        return items;

    }

    /**
     * Hands out the static map itself rather than a copy.
     */
    public final HashMap<String, ArrayList<AudioItem>> getFolderMap() {
        return itemsByFolder;
    }

    // True when the characters between the first and the last one form an integer, as in "(12)".
    public final boolean isBracketedNumber(String filename) {

        boolean isNumber = true;

        try {
            int l;
            String subData;
            l = filename.length();
            // The first and last characters are dropped without checking what they are: "(12)" and
            // "a5b" both give true, "(-3)" passes because parseInt accepts a sign, "()" leaves an
            // empty string that parseInt rejects, and a one-character name throws
            // IndexOutOfBounds, both caught as false; a null name is not caught.
            subData = filename.substring(1, l - 1);
            Integer.parseInt(subData);

        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            isNumber = false;
        }

        return isNumber;
    }


    /**
     * The static fields are meaningful only after this returns, since it clears them first and
     * refills them row by row.
     */
    public final void loadAudio(Context context) {

        try {
            // Clearing before the query means a load that fails part-way leaves only its own rows,
            // never a mix with an earlier load.
            folderIds.clear();
            itemsByFolder.clear();
            itemCount = 0;
            totalSize = 0;
            addProjection(MediaStore.Audio.Media.DATA);
            addProjection(MediaStore.Audio.Media._ID);
            addProjection(MediaStore.Audio.Media.DISPLAY_NAME);
            addProjection(MediaStore.Audio.Media.MIME_TYPE);
            addProjection(MediaStore.Audio.Media.SIZE);
            addProjection(MediaStore.Audio.Media.DATE_ADDED);
            addProjection(MediaStore.Audio.Media.ALBUM_ID);
            addProjection(MediaStore.Audio.Media.DURATION);


            // Android Q is API 29, so the two bucket columns are added only from API 30 on; on
            // older releases the query reads just the eight columns above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                addProjection(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                addProjection(MediaStore.Audio.Media.BUCKET_ID);
            }

            // Sorting by DATE_ADDED descending is what makes the first item of each folder list
            // its newest.
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    , projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");

            try {
                // A null cursor throws here; the finally block then skips close and the outer
                // catch logs the error.
                Intrinsics.checkNotNull(cursor);
                if (cursor.getCount() == 0) {
                    Log.e("TAG", "AudioMap " + cursor.getCount());
                } else {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {

                            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);

                            int folderNameColumn;


                            // When BUCKET_DISPLAY_NAME is not in the projection this lookup
                            // throws, and the DATA column, a full file path, stands in; the split
                            // further down turns that path into the parent directory name.
                            try {
                                folderNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME);
                            } catch (Exception e) {
                                folderNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                            }

                            // Stays null up to Q, which makes each row use its folder name as the
                            // folder key.
                            Integer folderIdColumn = null;


                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                folderIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_ID);
                            }


                            int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                            int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE);
                            int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED);
                            int albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
                            int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);

                            do {

                                // Builds the row's content URI by appending its _ID to the
                                // external audio collection.
                                Uri uri = ContentUris.withAppendedId(
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(idColumn)
                                );

                                String artId = String.valueOf(cursor.getLong(albumIdColumn));
                                Uri artUri = Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), artId);


                                String path = cursor.getString(pathColumn);
                                long id = cursor.getLong(idColumn);
                                String folderName = cursor.getString(folderNameColumn);
                                // A null folder name throws, ending the whole load through the
                                // outer catch; rows already filed stay, and totalSize keeps its
                                // raw byte sum.
                                Intrinsics.checkNotNull(folderName);
                                // When the folder column holds a full path, use the name of the file's parent directory.
                                if (StringsKt.split(folderName, new String[]{"/"}, false, 0).size() > 1) {
                                    Intrinsics.checkNotNull(path);
                                    // Worked case: /storage/emulated/0/Music/a.mp3 splits into six
                                    // parts with an empty first one, so index 6 - 2 = 4 gives
                                    // Music.
                                    int parentIndex = StringsKt.split(path, new String[]{"/"}, false, 0).size() - 2;
                                    folderName = StringsKt.split(path, new String[]{"/"}, false, 0).get(parentIndex);
                                }
                                String folderId;
                                if (folderIdColumn != null) {
                                    folderId = cursor.getString(folderIdColumn);
                                } else {
                                    folderId = folderName;
                                }
                                String displayName = cursor.getString(displayNameColumn);
                                // Added before the folder filter below, so rows that are skipped
                                // still count toward the byte total.
                                AudioLoader.totalSize += cursor.getLong(sizeColumn);
                                String size = AppUtils.formatSize(cursor.getLong(sizeColumn));
                                String mimeType = cursor.getString(mimeTypeColumn);
                                String dateModified = AppUtils.formatDate(cursor.getLong(dateModifiedColumn));

                                long durationMs = cursor.getLong(durationColumn);
                                // Worked case: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and
                                // 3725 - 3720 = 5 seconds, formatted as 01:02:05.
                                String duration = String.format("%02d:%02d:%02d",
                                        TimeUnit.MILLISECONDS.toHours(durationMs),
                                        TimeUnit.MILLISECONDS.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationMs)),
                                        TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));


                                // A row whose trimmed folder name passes the bracketed-number test
                                // goes into no folder, though itemCount still counts it.
                                if (!isBracketedNumber(StringsKt.trim((CharSequence) folderName).toString())) {
                                    // Any of these four values being null throws and ends the load
                                    // through the outer catch.
                                    Intrinsics.checkNotNull(folderId);
                                    Intrinsics.checkNotNull(displayName);
                                    Intrinsics.checkNotNull(path);
                                    Intrinsics.checkNotNull(mimeType);
                                    AudioItem item = new AudioItem(id, folderName, folderId, displayName, path, uri, size, mimeType, dateModified, artUri.toString(), duration);
                                    // contains scans folderIds linearly, so the cost grows with
                                    // the number of folders on every row.
                                    if (!folderIds.contains(folderId)) {
                                        folderIds.add(folderId);
                                    }
                                    ArrayList<AudioItem> items = itemsByFolder.get(folderId);
                                    if (items == null) {
                                        items = new ArrayList<AudioItem>();
                                    }
                                    items.add(item);
                                    // The put stores a newly created list; for an existing list it
                                    // writes back the same reference.
                                    itemsByFolder.put(folderId, items);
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

            // Integer division after the loop: 2147483648 becomes 2, and 500000000 becomes 476 with
            // the smaller divisor.
            AudioLoader.totalSize /= AudioLoader.totalSize > 1073741824 ? 1073741824 : 1048576;

        } catch (Exception e) {
            Log.e("TAG", "Audio " + e.getMessage());
        }
    }





    /**
     * Immutable record of one audio row; the constructor checks nothing for null, so nullness
     * rests on what loadAudio passes in.
     */
    public static final class AudioItem {
        public final long id;
        public final String folderName;
        public final String folderId;
        public final String displayName;
        public final String path;
        public final Uri uri;
        public final String size;
        public final String mimeType;
        public final String dateModified;
        public final String artIdPath;
        public final String duration;

        public AudioItem(long id, String folderName, String folderId, String displayName, String path, Uri uri, String size, String mimeType, String dateModified, String artIdPath, String duration) {
            this.id = id;
            this.folderName = folderName;
            this.folderId = folderId;
            this.displayName = displayName;
            this.path = path;
            this.uri = uri;
            this.size = size;
            this.mimeType = mimeType;
            this.dateModified = dateModified;
            this.artIdPath = artIdPath;
            this.duration = duration;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDuration() {
            return duration;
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

        public String getSize() {
            return size;
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * Two items are equal only when all eleven fields match, and areEqual treats two nulls as
         * equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AudioItem)) {
                return false;
            }
            AudioItem that = (AudioItem) other;
            if (this.id != that.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderName, that.folderName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.folderId, that.folderId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayName, that.displayName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uri, that.uri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.size, that.size)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateModified, that.dateModified)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.artIdPath, that.artIdPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.duration, that.duration)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with the multiply-by-31 scheme; a null folderName or artIdPath
            // contributes 0, while any other null field throws.
            int result = Long.hashCode(this.id);
            return (((((((((((((((((((result * 31) + (this.folderName == null ? 0 : this.folderName.hashCode())) * 31) + this.folderId.hashCode()) * 31) + this.displayName.hashCode()) * 31) + this.path.hashCode()) * 31) + this.uri.hashCode()) * 31) + this.size.hashCode()) * 31) + this.mimeType.hashCode()) * 31) + this.dateModified.hashCode()) * 31) + (this.artIdPath == null ? 0 : this.artIdPath.hashCode())) * 31) + this.duration.hashCode();
        }

        @Override
        public String toString() {
            return "AudiosModel(id=" + this.id + ", folderName=" + this.folderName + ", folderId=" + this.folderId + ", displayName=" + this.displayName + ", path=" + this.path + ", uri=" + this.uri + ", size=" + this.size + ", mimeType=" + this.mimeType + ", dateModified=" + this.dateModified + ", artIdPath=" + this.artIdPath + ", duration=" + this.duration + ")";
        }
    }
}
