/*
 * Lists files of one MIME type from the MediaStore files collection, newest first, as FileData
 * entries whose URI comes from a FileProvider. queryByExtension turns an extension into a MIME
 * type and passes a filtered query to queryFiles, which walks the cursor and builds one entry per
 * row. It keeps no shared state and lets exceptions reach the caller.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.ui.AppUtils;

public abstract class PdfLoader {

    public static ArrayList<FileData> queryByExtension(Context context, String extension) {
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DISPLAY_NAME
        };


        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Expects the extension without a dot; for example, "pdf" maps to application/pdf.
        String mimeType = mime.getMimeTypeFromExtension(extension);
        String[] selectionArgs = new String[]{mimeType};

        return queryFiles(
                context,
                MediaStore.Files.getContentUri("external"),
                projection,
                "mime_type = ?",
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        );
    }

    public static ArrayList<FileData> queryFiles(
            Context context,
            Uri collection,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder
    ) {
        ArrayList<FileData> fileList = new ArrayList<>();
        Uri requestedDocument;
        // try-with-resources closes the cursor even when building an entry throws.
        try (Cursor cursor = context.getContentResolver().query(
                collection, projection, selection, selectionArgs, sortOrder
        )) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 instead of throwing when DATA is absent.
                int filePath = cursor.getColumnIndex(
                        MediaStore.Files.FileColumns.DATA);
                int fileSize = cursor.getColumnIndexOrThrow(
                        MediaStore.Files.FileColumns.SIZE);

                // The result is discarded; the call only makes the query fail when DISPLAY_NAME is
                // missing.
                cursor.getColumnIndexOrThrow(
                        MediaStore.Files.FileColumns.DISPLAY_NAME);

                do {
                    // getUriForFile throws for a file outside the paths the provider is set up to
                    // share, and that stops the whole listing.
                    requestedDocument = FileProvider.getUriForFile(context, "com.dortevo.miracast.chromecast.casttotv.provider", new File(cursor.getString(filePath)));

                    // The name is the last segment of the provider URI, so a URI ending in
                    // /report.pdf yields report.pdf; the DISPLAY_NAME column is not used.
                    FileData fileItem = new FileData(
                            requestedDocument.getPathSegments().get(requestedDocument.getPathSegments().size() - 1),
                            AppUtils.formatSize(cursor.getLong(fileSize)),
                            String.valueOf(requestedDocument),
                            cursor.getString(filePath)
                    );

                    fileList.add(fileItem);

                    // Logs every entry at error level under the tag "TAG".
                    Log.e("TAG", "getPdf: " + fileItem.toString());
                } while (cursor.moveToNext());
            }
        }
        return fileList;
    }

}
