package unnamed;

import cn.norvavio.longofflinejni.upload.FileSyncData;

/** An upload failed with the engine's code and message. (OfflineUploadStateRepository.listState) */
public final class FailedEvent {
    public final FileSyncData data;
    public final int errorCode;
    public final String errorMsg;

    public FailedEvent(FileSyncData data, int errorCode, String errorMsg) {
        this.data = data;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
