/*
 * Immutable summary of one media folder, built by the loaders' buildFolders: the path of the
 * folder's first item, the folder's name, its key and its item count. Equality and hashing cover
 * all four values.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class FolderInfo {
    public final String folderZeroImage;
    public final String folderName;
    public final String folderId;
    public final int fileCount;

    public FolderInfo(String folderZeroImage, String folderName, String folderId, int fileCount) {
        this.folderZeroImage = folderZeroImage;
        this.folderName = folderName;
        this.folderId = folderId;
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderZeroImage() {
        return folderZeroImage;
    }

    /**
     * Two folders with the same key but different counts or first paths are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FolderInfo)) {
            return false;
        }
        FolderInfo that = (FolderInfo) other;
        if (!Intrinsics.areEqual(this.folderZeroImage, that.folderZeroImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderName, that.folderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folderId, that.folderId)) {
            return false;
        }
        if (this.fileCount != that.fileCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences the three strings directly, so an instance holding a
        // null string throws here.
        return (((((this.folderZeroImage.hashCode() * 31) + this.folderName.hashCode()) * 31) + this.folderId.hashCode()) * 31) + Integer.hashCode(this.fileCount);
    }

    @Override
    public String toString() {
        return "Folders(folderZeroImage=" + this.folderZeroImage + ", folderName=" + this.folderName + ", folderId=" + this.folderId + ", fileCount=" + this.fileCount + ")";
    }
}
