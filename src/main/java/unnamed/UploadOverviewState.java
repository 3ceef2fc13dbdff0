/*
 * Holds an immutable snapshot of upload progress: whether an upload is running, how many items are
 * uploading and how many failed, the current file, and its percentage. equals and hashCode cover
 * the same five fields, so snapshots with equal values compare and hash alike.
 */
package unnamed;

import cn.norvavio.longofflinejni.upload.FileSyncData;

public final class UploadOverviewState {
    public final boolean isUploading;
    public final int uploadingCount;
    public final int failedCount;
    public final FileSyncData currentFile;
    public final int currentPercent;

    /**
     * Arguments map in order to isUploading, uploadingCount, failedCount, currentFile and
     * currentPercent. The three ints share a type, so swapping them would still compile but give
     * wrong counts.
     */
    public UploadOverviewState(boolean z, int i, int i2, FileSyncData fileSyncData, int i3) {
        this.isUploading = z;
        this.uploadingCount = i;
        this.failedCount = i2;
        this.currentFile = fileSyncData;
        this.currentPercent = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadOverviewState)) {
            return false;
        }
        UploadOverviewState uploadOverviewState = (UploadOverviewState) obj;
        if (this.isUploading != uploadOverviewState.isUploading) {
            return false;
        }
        if (this.uploadingCount != uploadOverviewState.uploadingCount) {
            return false;
        }
        if (this.failedCount != uploadOverviewState.failedCount) {
            return false;
        }
        // currentFile can be null, as the null check in hashCode shows.
        if (!StringUtils2.areEqual(this.currentFile, uploadOverviewState.currentFile)) {
            return false;
        }
        return this.currentPercent == uploadOverviewState.currentPercent;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isUploading) * 31;
        // Any field added to equals must also be folded in here, or equal objects could hash
        // differently.
        int a2 = LogHelper.mixHash(this.failedCount, LogHelper.mixHash(this.uploadingCount, hashCode, 31), 31);
        FileSyncData fileSyncData = this.currentFile;
        // A null currentFile adds 0 to the hash.
        return Integer.hashCode(this.currentPercent) + ((a2 + (fileSyncData == null ? 0 : fileSyncData.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UploadOverviewState(isUploading=");
        sb.append(this.isUploading);
        sb.append(", uploadingCount=");
        sb.append(this.uploadingCount);
        sb.append(", failedCount=");
        sb.append(this.failedCount);
        sb.append(", currentFile=");
        sb.append(this.currentFile);
        sb.append(", currentPercent=");
        return StringBuilderHelper.endWithInt(sb, this.currentPercent, ")");
    }
}
