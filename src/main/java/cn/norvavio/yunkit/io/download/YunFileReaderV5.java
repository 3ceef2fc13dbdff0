/*
 * Downloads a cloud file inside a retry call whose exception filter accepts only
 * YunStoreException, flipping the alternate flag between attempts. Each attempt requests V5
 * download info, resumes or restarts a .tmp file beside the destination, checks it against the
 * returned checksum and moves it into place, recording events tagged with transfer mode "3". The
 * stage reached is stored in the retry context's attributes so the recovery callback can report
 * where the last attempt failed. All transfer work goes through an IYunFileDownloader, which
 * defaults to YunFileDownloaderImpl.
 */
package cn.norvavio.yunkit.io.download;

import cn.norvavio.yunkit.BaseReader;
import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.io.IYunFileReader;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.UnivDownloadInfoV5;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.util.FileHelper;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import unnamed.ExceptionFilter;
import unnamed.RecoveryCallback;
import unnamed.RetryCallback;
import unnamed.RetryContextHolder;
import unnamed.RetryContextSupport;
import unnamed.RetryPolicy;
import unnamed.StringConcatKt;
import unnamed.StringFormat;
import unnamed.WpsDownloader;

/**
 * This class used to read file from cloud with the V5 download information.
 * The file is downloaded to a temporary file, verified by its checksum
 * (sha1, sha256 or md5) and then copied to the destination file.
 * hint: because we must verify the file download correct or not, so not support
 * save to memory
 */
public class YunFileReaderV5 extends BaseReader implements IYunFileReader {

    /**
     * Key in the retry context attributes for the last stage reached: 1 is the download-info
     * request, 2 the CDN transfer, 3 verification and copy.
     */
    protected static final String STAGE = "stage";
    protected static final int STAGE_REQUEST = 1;
    protected static final int STAGE_CDN = 2;
    protected static final int STAGE_COMMIT = 3;
    /**
     * Transfer-mode tag attached to every download event this class records.
     */
    protected static final String TAG_TRANS_MODE = "3";
    protected final IYunFileDownloader mDownloader;

    public YunFileReaderV5(YunQing yunQing) {
        this(new YunFileDownloaderImpl(yunQing));
    }

    public YunFileReaderV5(IYunFileDownloader downloaderAdapter) {
        super(downloaderAdapter.getYunQing());
        mDownloader = downloaderAdapter;
    }

    /**
     * Empties the file by opening it for writing; IO failures are ignored, so a file that could
     * not be cleared keeps its old bytes.
     */
    private void clearFile(File destFile) {
        try {
            FileWriter fileWriter = new FileWriter(destFile);
            fileWriter.write("");
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException ignore) {
        }
    }

    public void downloadCloudFile(final FileInfo fileInfo, final File destFile, ProgressListener listener) throws YunException {
        final ProgressListener.DownloadOffset downloadOffset;
        // One DownloadOffset wraps the caller's listener and is reused by every attempt of this
        // call.
        if (listener != null) {
            downloadOffset = new ProgressListener.DownloadOffset(listener);
        } else {
            downloadOffset = null;
        }
        // One task id per call is shared by every attempt, so events from retries group under it.
        final String taskId = mDownloader.getTaskId();

        final WpsDownloader wpsDownloader = new WpsDownloader();
        final RetryPolicy retryPolicy = new RetryPolicy();
        retryPolicy.exceptionFilter = new ExceptionFilter() {
            @Override
            public boolean handle(Throwable throwable) {
                return throwable instanceof YunStoreException;
            }
        };
        wpsDownloader.retryPolicy = retryPolicy;
        final String fileId = fileInfo.fileid;
        try {
            wpsDownloader.executeWithRetry(new RetryCallback<Void>() {
                @Override
                public Void doWithRetry(RetryContextHolder context) throws YunException {
                    // Attempts alternate by the context count: an odd count sets alternate, which
                    // asks for a re-pulled file and tags events "1", while an even count tags them
                    // "0".
                    boolean alternate = ((RetryContextSupport) context).count % 2 == 1;
                    downloadFile(context, taskId, fileInfo, destFile, alternate, downloadOffset);
                    YunEventRecord.readFileSuccess(destFile);
                    YunEventRecord.downloadSuccessResult(fileId, ((RetryContextSupport) context).count, TAG_TRANS_MODE, alternate ? "1" : "0");
                    return null;
                }
            }, new RecoveryCallback<Void>() {
                @Override
                public Void recover(RetryContextHolder context) throws Exception {
                    // Throwables that are not YunException are recorded and rethrown through
                    // Util.convertThrow; a YunException is reported with the stage stored by the
                    // failing attempt and rethrown.
                    Throwable throwable = ((RetryContextSupport) context).lastThrowable;
                    int i = ((RetryContextSupport) context).count % 2;
                    boolean alternate = i == 1;
                    if (!(throwable instanceof YunException)) {
                        YunEventRecord.readerWriterThrowable("downloadCloudFile", throwable, TAG_TRANS_MODE, alternate ? "1" : "0");
                        throw Util.convertThrow(throwable);
                    }
                    YunException yunException = (YunException) throwable;
                    // Unboxes the stage written by downloadFile, which stores STAGE_REQUEST before
                    // any other work, so the key is set once an attempt has started.
                    int stage = (Integer) ((RetryContextSupport) context).attributes.get(STAGE);
                    YunEventRecord.downloadFailResult(fileId, yunException.getResult() + "-" + yunException.getCode(), stage, ((RetryContextSupport) context).count, TAG_TRANS_MODE, alternate ? "1" : "0");
                    YunEventRecord.readFileFail(destFile, yunException);
                    throw yunException;
                }
            });
        } catch (YunException e) {
            // Store failures are unwrapped, so callers see the underlying YunException instead of
            // the store wrapper added by the downloader.
            throw e instanceof YunStoreException ? ((YunStoreException) e).getYunException() : e;

        }
    }

    @Override
    public void downloadCloudFile(Session session, FileInfo fileInfo, File destFile, ProgressListener pListener) throws YunException {
        downloadCloudFile(fileInfo, destFile, pListener);
    }

    public void downloadFile(RetryContextHolder context, String taskId, FileInfo info, File destFile, boolean alternate, ProgressListener progressListener) throws YunException {
        // 1. request the download info by the file info
        // 2. use the download url download the file to a temp file
        // 3. verify the file
        // 4. copy file to dest file
        //
        long startTime = System.currentTimeMillis();
        UnivDownloadInfoV5 downloadInfo;
        try {
            ((RetryContextSupport) context).attributes.put(STAGE, STAGE_REQUEST);
            downloadInfo = mDownloader.requestUnivDownloadFile(info, alternate);
            YunEventRecord.downloadRequestSuccess(taskId, destFile, startTime, downloadInfo.store, false, TAG_TRANS_MODE, alternate ? "1" : "0");
        } catch (YunException e) {
            YunException ex = e;
            YunEventRecord.downloadRequestFail(taskId, destFile, ex, startTime, null, false, TAG_TRANS_MODE, alternate ? "1" : "0");
            // On an alternate attempt whose request fails, the context's last throwable is
            // rethrown instead of this failure when it is a YunException, so the earlier cause is
            // the one reported.
            Throwable lastException = ((RetryContextSupport) context).lastThrowable;
            if (alternate && lastException instanceof YunException) {
                throw (YunException) lastException;
            }
            throw ex;
        }

        ((RetryContextSupport) context).attributes.put(STAGE, STAGE_CDN);

        startTime = System.currentTimeMillis();
        // For destination "a.doc" the partial data lives in "a.doc.tmp" in the same directory and
        // is kept between attempts, which lets a later attempt resume.
        String tmpName = destFile.getName() + ".tmp";
        File tmpFile = new File(destFile.getParent(), tmpName);
        long sizeBeforeDownload = tmpFile.length();
        // The length is read again because isNeedDownloadFile may empty an oversized temp file;
        // with fsize 100 and 150 bytes on disk it is cleared, so the transfer restarts from 0 with
        // resumable false.
        boolean needDownload = isNeedDownloadFile(downloadInfo.fsize, sizeBeforeDownload, tmpFile);
        sizeBeforeDownload = tmpFile.length();
        boolean resumable = sizeBeforeDownload > 0;
        // When the temp file already holds exactly fsize bytes and fsize is not 0, the transfer is
        // skipped and the existing bytes go straight to verification.
        if (needDownload) {
            try {
                //download file
                mDownloader.downloadFile(downloadInfo.store, downloadInfo.url, sizeBeforeDownload, tmpFile, progressListener);
                boolean isSpeedLimit = progressListener != null && progressListener.speedLimited();
                YunEventRecord.downloadFileSuccess(taskId, tmpFile, downloadInfo.store, startTime, resumable, isSpeedLimit, false, TAG_TRANS_MODE, alternate ? "1" : "0");
            } catch (YunException e) {
                YunException ex = e;
                YunLog.getInstance().v("YunFileReaderV5", "size = " + downloadInfo.fsize, StringFormat.append("sizeBeforeDownload = ", sizeBeforeDownload));
                boolean isSpeedLimit = progressListener != null && progressListener.speedLimited();
                YunEventRecord.downloadFileFail(taskId, tmpFile, downloadInfo.store, Util.revert(ex), Util.getHostFromUrl(downloadInfo.url), startTime, resumable, isSpeedLimit, false, TAG_TRANS_MODE, alternate ? "1" : "0");
                throw ex;
            }
        }

        ((RetryContextSupport) context).attributes.put(STAGE, STAGE_COMMIT);

        // Verification runs even when nothing was transferred; a mismatch deletes the temp file so
        // the next attempt starts from byte 0.
        verifyFile(taskId, downloadInfo.store, resumable, downloadInfo.checksum, alternate, tmpFile);
        //write dest file
        mDownloader.copyFile(tmpFile, destFile);
    }

    /**
     * Returns true unless the temp file already holds exactly the expected size, and a zero fsize
     * always returns true. A temp file larger than expected is emptied first, though the result is
     * computed from the size passed in.
     */
    public boolean isNeedDownloadFile(long downloadFileSize, long sizeReadBefore, File tmpFile) {
        if (sizeReadBefore > downloadFileSize) {
            clearFile(tmpFile);
        }
        return downloadFileSize == 0 || sizeReadBefore != downloadFileSize;
    }

    public void verifyFile(String taskId, String storeName, boolean resumable, UnivDownloadInfoV5.CheckSum checksum, boolean alternate, File tmpFile) throws YunResultException {
        long startTime = System.currentTimeMillis();
        String sum = "";
        String remoteSum = "";
        boolean isSha1 = false;
        // The first non-empty of sha1, sha256 and md5 is compared, in that order; isSha1 only
        // marks which kind was used for the failure event.
        if (checksum != null) {
            if (!TextUtil.isEmpty(checksum.sha1)) {
                isSha1 = true;
                remoteSum = checksum.sha1;
                sum = FileUtil.getFileSHA1(tmpFile);
            } else if (!TextUtil.isEmpty(checksum.sha256)) {
                remoteSum = checksum.sha256;
                sum = FileUtil.getFileSHA256(tmpFile);
            } else if (!TextUtil.isEmpty(checksum.md5)) {
                remoteSum = checksum.md5;
                sum = FileUtil.getFileMD5(tmpFile);
            }
        }

        // Case is ignored, so digests that differ only in letter case still match.
        if (!remoteSum.equalsIgnoreCase(sum)) {
            YunEventRecord.downloadVerifyFail(taskId, storeName, resumable, tmpFile, startTime, isSha1, sum, remoteSum, TAG_TRANS_MODE, alternate ? "1" : "0");
            FileHelper.deleteFile(tmpFile);
            throw new YunResultException("localVerifyError", StringConcatKt.concat("dl verify code:", sum
                    , "remote verify code:", remoteSum));
        }
        YunEventRecord.downloadVerifySuccess(taskId, storeName, resumable, tmpFile, startTime, TAG_TRANS_MODE, alternate ? "1" : "0");
    }
}
