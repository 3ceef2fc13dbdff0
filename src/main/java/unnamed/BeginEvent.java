package unnamed;

import cn.norvavio.longofflinejni.upload.FileSyncData;

/** An upload began or moved on; percent is how far it is. (OfflineUploadStateRepository.listState) */
public final class BeginEvent {
    public final FileSyncData data;
    public final int percent;

    public BeginEvent(FileSyncData data, int percent) {
        this.data = data;
        this.percent = percent;
    }
}
