/*
 * Turns a folder tap into navigation. The folder adapter calls invoke with a folder id and name,
 * and onFolderSelected starts a list activity for that folder, passing on the media type this
 * listener was built with.
 */
package com.dortevo.miracast.chromecast.casttotv.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderSelectListener extends Lambda implements Function2 {
    public final String from;
    public final FoldersActivity activity;

    public FolderSelectListener(String from, FoldersActivity activity) {
        super(2);
        this.from = from;
        this.activity = activity;
    }

    /**
     * The started activity gets the media type under "from" and the folder under "folderId" and
     * "folderName", so it knows what to load and what title to show.
     */
    public final void onFolderSelected(String folderId, String folderName) {
        // Audio folders open the file list, other media the grid
        Class target = Intrinsics.areEqual(this.from, "audios") ? FilesDataActivity.class : DataActivity.class;
        Intent intent = new Intent(this.activity, target);
        intent.putExtra("from", this.from);
        intent.putExtra("folderId", folderId);
        intent.putExtra("folderName", folderName);
        this.activity.startActivity(intent);
    }

    /**
     * This is the Kotlin entry point. Both arguments are cast to String, so a value of any other
     * type throws ClassCastException, and Unit.INSTANCE stands for no result.
     */
    @Override
    public Object invoke(Object folderId, Object folderName) {
        this.onFolderSelected(((String)folderId), ((String)folderName));
        return Unit.INSTANCE;
    }
}
