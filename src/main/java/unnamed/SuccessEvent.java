package unnamed;

import cn.norvavio.longofflinejni.upload.FileSyncData;

/** An upload finished. (OfflineUploadStateRepository.listState) */
public final class SuccessEvent {
    public final FileSyncData data;

    public SuccessEvent(FileSyncData data) {
        this.data = data;
    }
}
