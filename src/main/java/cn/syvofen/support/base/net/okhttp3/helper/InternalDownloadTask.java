/*
 * Holds the mutable state of one download, shared between the thread copying bytes and the threads
 * that pause, cancel or resume it. DownloadHelper.resolveTaskInfo sets the temp file name, resume
 * flag and completed size before the request is built. The copy loop calls tryBeginDownloading,
 * polls isPause and isCanceled after each chunk, and finally calls tryCompleteDownloading, which
 * renames the temp file to the final name. Status writes go through synchronized methods on a
 * volatile field, so the loop sees changes without locking; most other getters read straight from
 * the wrapped request.
 */
package cn.syvofen.support.base.net.okhttp3.helper;

import android.text.TextUtils;

import cn.syvofen.support.base.net.log.LogWrapper;
import cn.syvofen.support.base.net.okhttp3.DownloadResponseWrapper;
import cn.syvofen.support.base.net.okhttp3.exception.PauseException;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.util.FileHelper;
import cn.syvofen.support.base.utils.KFiles;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

public class InternalDownloadTask {

    /**
     * Pause and cancel are requested by setting these values from another thread; the copy loop
     * turns them into PauseException or CancelException.
     */
    public static final int STATUS_WAITTING = 1;
    public static final int STATUS_PROCESSING = 2;
    public static final int STATUS_PAUSE = 4;
    public static final int STATUS_SUCCESS = 5;
    public static final int STATUS_CANCEL = 6;
    public static final int STATUS_ERROR = 7;

    /**
     * Bytes already in the temp file; used both as the Range start and as the write offset.
     */
    private long completedSize = 0;
    private boolean useBrokenPoint;
    private DownloadFileRequest request;

    public InternalDownloadTask(DownloadFileRequest request) {
        this.request = request;
    }

    private volatile int downloadStatus = STATUS_WAITTING;

    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    public Map<String, String> getParams() {
        return request.getParams();
    }

    public int getRequestMethod() {
        return request.getRequestMethod();
    }

    public String getSaveFileDir() {
        return request.getSaveFileDir();
    }

    private String saveFileNameEncrypt;
    private String finalSaveFileName;

    public String getFinalSaveFileName() {
        return finalSaveFileName;
    }

    public String getRequestSaveFileName() {
        return request.getSaveFileName();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getSaveFileNameEncrypt() {
        return saveFileNameEncrypt;
    }

    public void setSaveFileNameEncrypt(String saveFileNameEncrypt) {
        this.saveFileNameEncrypt = saveFileNameEncrypt;
    }

    public boolean isPause() {
        return downloadStatus == InternalDownloadTask.STATUS_PAUSE;
    }

    public boolean isCanceled() {
        return downloadStatus == InternalDownloadTask.STATUS_CANCEL;
    }

    public boolean isUseBrokenPoint() {
        return useBrokenPoint;
    }

    public void setUseBrokenPoint(boolean useBrokenPoint) {
        this.useBrokenPoint = useBrokenPoint;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public synchronized void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Pause wins over starting, but any other status, cancel included, is replaced by processing.
     */
    public synchronized void tryBeginDownloading() throws IOException {
        if (STATUS_PAUSE == downloadStatus) {
            throw new PauseException();
        }

        downloadStatus = STATUS_PROCESSING;
    }

    /**
     * 尝试完成下载过程：
     * 1、当前状态为暂停状态，直接抛出暂停异常；
     * 2、当前状态为取消状态，直接走取消回调；
     * 3、当前状态为正在处理中，将缓存文件名更改为真实的文件名
     *
     * @param finalPath 真实文件名
     * @param callback  下载回调
     */
    public synchronized void tryCompleteDownloading(String finalPath, DownloadCallback callback, Response response) throws IOException {
        // Holding the lock through the rename and callbacks makes a concurrent setDownloadStatus
        // wait until completion is settled. A status of waiting, success or error at this point
        // does nothing and calls no callback.
        if (STATUS_PAUSE == downloadStatus) {
            throw new PauseException();
        }
        if (STATUS_CANCEL == downloadStatus) {
            if (callback != null) {
                callback.onCancel(request);
            }
        } else if (STATUS_PROCESSING == downloadStatus) {
            final String saveFileDir = getSaveFileDir();
            String saveFileNameReq = getRequestSaveFileName();
            // The final name comes from resolveConflictFileName, so it may differ from the
            // requested name used to compute finalPath.
            finalSaveFileName = FileHelper.resolveConflictFileName(saveFileDir, saveFileNameReq);

            final File oldFile = request.getFileCreator().newFile(FileHelper.makesurePath(saveFileDir, getSaveFileNameEncrypt()));
            final String finalFilePath = FileHelper.makesurePath(saveFileDir, finalSaveFileName);
            final File newFile = request.getFileCreator().newFile(finalFilePath);
            boolean renameTo = oldFile.renameTo(newFile);
            if (renameTo) {
                setDownloadStatus(STATUS_SUCCESS);
                if (callback != null) {
                    DownloadResponseWrapper downloadResponse = new DownloadResponseWrapper(response);

                    callback.onSuccess(request, downloadResponse, finalPath, finalFilePath);
                }
            } else {
                setDownloadStatus(STATUS_ERROR);
                if (callback != null) {
                    // write error
                    callback.onError(request, 8, response.code(), null);
                }
            }
        }
    }

    /**
     * Every status except processing is reset to waiting and reported as resumable; a running
     * download returns false and is left unchanged. The completed size is not touched, so a later
     * resolveTaskInfo decides the offset.
     */
    public synchronized boolean resume() {
        LogWrapper.d("[InternalDownloadTask.resume] oldStatus=" + downloadStatus);
        boolean canResume = false;
        if (this.downloadStatus == STATUS_WAITTING
                || this.downloadStatus == STATUS_PAUSE
                || this.downloadStatus == STATUS_CANCEL
                || this.downloadStatus == STATUS_ERROR
                || this.downloadStatus == STATUS_SUCCESS) {
            this.downloadStatus = STATUS_WAITTING;
            canResume = true;
        }
        LogWrapper.d("[InternalDownloadTask.resume] newStatus=" + downloadStatus);
        return canResume;
    }

    /**
     * Removes only the temp file, and does nothing until both the directory and the temp name are
     * known.
     */
    public void deleteFile() {
        String saveFileDir = getSaveFileDir();
        if (TextUtils.isEmpty(saveFileDir)) {
            return;
        }
        String saveFileNameEncrypt = getSaveFileNameEncrypt();
        if (TextUtils.isEmpty(saveFileNameEncrypt)) {
            return;
        }
        File file = request.getFileCreator().newFile(FileHelper.makesurePath(saveFileDir, saveFileNameEncrypt));
        KFiles.deleteFile(file);
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public DownloadFileRequest getRequest() {
        return request;
    }
}
