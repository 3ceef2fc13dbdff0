/*
 * Downloads a shared file by its id into a local file. readShareFile wraps the caller's listener
 * in a DownloadOffset and runs the lookup and then the download. It records success or failure
 * events with the CDN attempt count and an exception stage: 1 for the lookup, 2 for the download,
 * 3 for verification. getUnivDownloadFile asks the share API for the URL and store, and
 * downloadFile fetches into a ".tmp" sibling, verifies it by MD5 and copies it over the output.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.newshare.NewShareResult;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.NewShareUnivDownloadInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

public class ShareFileReader extends YunFileReader {
    public ShareFileReader() {
        this(new YunQing());
    }

    private void readShareFileImp(String fileId,
                                                final File outputFile,
                                                RetryStage retryStage,
                                                ProgressListener listener) throws YunException {

        final String taskId = generateTaskId(retryStage);

        FileInfo fileInfo = FileInfo.fromFileId(null, fileId, null);

        UnivDownloadInfo downloadInfo = null;
        try {
            downloadInfo = getUnivDownloadFile(taskId, null, fileInfo, outputFile);
            if (downloadInfo == null) {
                // A lookup that returns no data is turned into an exception here, so it is
                // recorded as a stage 1 failure.
                throw new YunException("share download info is empty, fileId : " + fileId);
            }
        } catch (YunException yunException) {
            retryStage.setExceptionStage(1, yunException);
            throw yunException;
        }
        try {
            downloadFile(taskId, downloadInfo, fileInfo.fsize, outputFile, retryStage, listener);
        } catch (YunException yunException) {
            // Keeps stage 3 when downloadFile has already marked a verification failure; any other
            // download error becomes stage 2.
            if (retryStage.getExceptionStage() != 3) {
                retryStage.setExceptionStage(2, yunException);
            }
            throw yunException;
        }

    }

    /**
     * 下载文件
     */
    @Override
    public void downloadFile(
            final String taskId,
            final UnivDownloadInfo downloadInfo,
            long fileSize,
            final File outputFile,
            RetryStage retryStage,
            ProgressListener listener) throws YunException {

        File tempFile = new File(outputFile.getParent(), outputFile.getName() + ".tmp");
        // Whether the output already had content before this attempt; this is passed into
        // verification.
        boolean originExists = outputFile.length() > 0;
        retryStage.addCdn();

        final String storage;
        // A store named "processon", in any case, is rejected with IllegalStateException before
        // any request, which is outside the YunException handling in the callers.
        if ("processon".equalsIgnoreCase(downloadInfo.store)) {
            throw new IllegalStateException("unknown storage type : " + downloadInfo.store + " , real store : " + downloadInfo.store);
        } else {
            storage = downloadInfo.store;
        }

        YunException downloadException = null;
        try {
            ApiRequest apiRequest = new ApiRequest(getYunQing().getModuleName());
            apiRequest.download(downloadInfo.url, tempFile, storage, downloadInfo.store, listener, taskId, isV7CloudVersion());
        } catch (YunException yunException) {
            downloadException = yunException;
        }
        // 下载失败时临时文件仍可能已完整，校验通过则照常使用
        String fileMd5 = FileUtil.getFileMD5(tempFile);
        try {
            verifyFile(taskId, fileMd5, tempFile, false, storage, originExists);
            copyFile(tempFile, outputFile);
        } catch (YunException yunException) {
            // If verification or copy fails after a failed download, the download's own error is
            // rethrown and stage 3 is not set, so the caller records stage 2.
            if (downloadException != null) {
                throw downloadException;
            }
            retryStage.setExceptionStage(3, yunException);
            throw yunException;
        }
    }

    @Override
    public UnivDownloadInfo getUnivDownloadFile(
            String taskId,
            Session session,
            FileInfo fileInfo,
            File outputFile) throws YunException {

        String fileId = fileInfo.fileid;
        long requestTime = System.currentTimeMillis();
        try {
            NewShareResult<NewShareUnivDownloadInfo> newShareUnivDownloadInfoNewShareResult = getYunQing().
                    getNewShareApi().requestShareUnivDownloadFile(fileId);
            // No success event is recorded when the result or its data is null; the method then
            // returns null.
            if (newShareUnivDownloadInfoNewShareResult != null && newShareUnivDownloadInfoNewShareResult.data != null) {
                UnivDownloadInfo result = UnivDownloadInfo.transferNewShareDownloadInfo(newShareUnivDownloadInfoNewShareResult.data);
                YunEventRecord.downloadRequestSuccess(taskId, outputFile, requestTime, result.real_store, Util.hasProxy());
                return result;
            }
        } catch (YunException e) {
            YunEventRecord.downloadRequestFail(taskId, outputFile, e, requestTime, null, Util.hasProxy());
            throw e;
        }
        return null;
    }

    public void readShareFile(String fileId, File outputFile, ProgressListener progressListener) throws YunException {
        RetryStage retryStage = new RetryStage();
        // A null listener stays null, so no throttling wrapper is created.
        ProgressListener listener = progressListener == null? null: new ProgressListener.DownloadOffset(progressListener);
        try {
            readShareFileImp(fileId, outputFile, retryStage, listener);
            YunEventRecord.readFileSuccess(outputFile);
            YunEventRecord.downloadSuccessResult(fileId, retryStage.getCdnCount());
        } catch (YunException yunException) {
            YunEventRecord.downloadFailResult(fileId, String.valueOf(yunException.getCode()), retryStage.getExceptionStage(), retryStage.getCdnCount());
            YunEventRecord.readFileFail(outputFile, yunException);
            throw yunException;
        } catch (Throwable throwable) {
            YunEventRecord.readerWriterThrowable("readCloudFile", throwable);
            throw Util.convertThrow(throwable);
        }

    }

    public ShareFileReader(YunQing yunQing) {
        super(yunQing);
    }
}
