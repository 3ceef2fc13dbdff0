/*
 * Tracks file upload callbacks and turns them into two observable states. listState carries the
 * latest per-file event, and progressState carries an aggregate UploadOverviewState built from the
 * in-flight map and the failed-id set. Each callback first updates both collections and then
 * emits, so the counts in the emitted overview already reflect that callback.
 */
package unnamed;

import cn.norvavio.longofflinejni.upload.FileSyncData;
import cn.norvavio.longofflinejni.upload.FileUploadStatusListener;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OfflineUploadStateRepository implements FileUploadStatusListener {
    /**
     * Holds the ids of files whose last reported outcome was failure; a later begin or success for
     * the same id removes it.
     */
    public final LinkedHashSet failedFileIds;
    public final MutableStateFlow listState;
    public final MutableStateFlow progressState;
    /**
     * Maps file id to the latest snapshot in insertion order. Re-putting an existing id keeps its
     * position, so the first entry is always the earliest-started file still uploading.
     */
    public final LinkedHashMap uploadingFiles;

    public OfflineUploadStateRepository() {
        MutableStateFlow mutableLiveState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.listState = mutableLiveState;
        new SharedFlowCollectorAdapter(mutableLiveState);
        // The initial overview is inactive, with zero uploading, zero failed, no file and 0
        // percent.
        MutableStateFlow mutableLiveState2 = StateFlowKt.MutableStateFlow(new UploadOverviewState(false, 0, 0, null, 0));
        this.progressState = mutableLiveState2;
        new SharedFlowCollectorAdapter(mutableLiveState2);
        this.uploadingFiles = new LinkedHashMap();
        this.failedFileIds = new LinkedHashSet();
    }

    public final void emitProgress(FileSyncData data, int percent) {
        LinkedHashMap map = this.uploadingFiles;
        // The active flag is true while any file is in flight. For example, two uploading files
        // and one failed file give (true, 2, 1, data, percent).
        UploadOverviewState overviewState = new UploadOverviewState(!map.isEmpty(), map.size(), this.failedFileIds.size(), data, percent);
        MutableStateFlow mutableLiveState = this.progressState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(overviewState);
    }

    public final void emitSummary() {
        LinkedHashMap map = this.uploadingFiles;
        // Runs after a file has left the map, so it reports the earliest remaining in-flight file
        // and that file's percent. With none left, it emits (false, 0, failedCount, null, 0).
        FileSyncData data = (FileSyncData) CollectionUtils.firstOrNull((Iterable) map.values());
        UploadOverviewState overviewState = new UploadOverviewState(!map.isEmpty(), map.size(), this.failedFileIds.size(), data, data != null ? data.getPercent() : 0);
        MutableStateFlow mutableLiveState = this.progressState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(overviewState);
    }

    @Override // cn.norvavio.longofflinejni.upload.FileUploadStatusListener
    public final void onUploadBegin(FileSyncData data) {
        // A null argument throws NullPointerException here, before any state changes.
        data.getClass();
        Logger3.info("OfflineUploadStateRepository", "Upload begin: " + data.getFileName() + ", fileId=" + data.getFileId());
        this.uploadingFiles.put(data.getFileId(), data);
        // Removing the id from the failed set makes a retried file stop counting as failed once it
        // begins again.
        this.failedFileIds.remove(data.getFileId());
        BeginEvent event = new BeginEvent(data, 0);
        MutableStateFlow mutableLiveState = this.listState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(event);
        // Begin always reports 0 percent, whatever percent the snapshot carries.
        emitProgress(data, 0);
    }

    @Override // cn.norvavio.longofflinejni.upload.FileUploadStatusListener
    public final void onUploadFailed(FileSyncData data, int errorCode, String errorMsg) {
        data.getClass();
        errorMsg.getClass();
        Logger3.error("OfflineUploadStateRepository", "Upload failed: " + data.getFileName() + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        this.uploadingFiles.remove(data.getFileId());
        // The file moves from in-flight to failed before the summary is emitted, so the counts
        // exclude it from uploading and include it in failed.
        this.failedFileIds.add(data.getFileId());
        FailedEvent event = new FailedEvent(data, errorCode, errorMsg);
        MutableStateFlow mutableLiveState = this.listState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(event);
        emitSummary();
    }

    @Override // cn.norvavio.longofflinejni.upload.FileUploadStatusListener
    public final void onUploadProgress(FileSyncData data) {
        data.getClass();
        Logger3.info("OfflineUploadStateRepository", "Upload progress: " + data.getFileName() + ", percent=" + data.getPercent() + "%");
        this.uploadingFiles.put(data.getFileId(), data);
        // Progress reuses BeginEvent, passing the current percent instead of 0.
        BeginEvent event = new BeginEvent(data, data.getPercent());
        MutableStateFlow mutableLiveState = this.listState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(event);
        emitProgress(data, data.getPercent());
    }

    @Override // cn.norvavio.longofflinejni.upload.FileUploadStatusListener
    public final void onUploadSuccess(FileSyncData data) {
        data.getClass();
        Logger3.info("OfflineUploadStateRepository", "Upload success: " + data.getFileName() + ", url=" + data.getUrl());
        this.uploadingFiles.remove(data.getFileId());
        // A success clears the file from both collections, so a file that failed earlier stops
        // counting as failed.
        this.failedFileIds.remove(data.getFileId());
        SuccessEvent event = new SuccessEvent(data);
        MutableStateFlow mutableLiveState = this.listState;
        mutableLiveState.getClass();
        mutableLiveState.setValue(event);
        emitSummary();
    }
}
