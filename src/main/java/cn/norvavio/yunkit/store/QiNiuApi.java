/*
 * Uploads a file or stream to QiNiu-style storage in blocks of at most 4 MiB. Each block is POSTed
 * to the mkblk endpoint, its CRC32 is checked against the reply, and the returned context strings
 * are then joined into one mkfile call that completes the file. The public upload methods time the
 * transfer and record success or failure events. The uploadImp methods look up or create a
 * QiNiuUploadState under the caller's key and drive the private block loops. That state lives in a
 * static map shared by every instance, so after a failure its offset and contexts stay stored, and
 * a later call with the same key skips the bytes already accepted.
 */
package cn.norvavio.yunkit.store;

import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.api.ApiRequest;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.model.store.QiNiu.CreateBlockResponse;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadResult;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadState;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.CoroutineErrors;
import unnamed.YunRequestBody;
import unnamed.RequestConfig;

public class QiNiuApi extends ApiRequest {
    /**
     * 4 MiB, or 4,194,304 bytes; every block except the last has exactly this size, and the last
     * one has from 1 to 4,194,304 bytes.
     */
    private static final int BLOCK_SIZE = 1024 * 1024 * 4;
    /**
     * Keyed by the caller's key. An entry is put back on every IOException or YunException from a
     * block loop and removed once the loop returns, so finding the key at the start of an upload
     * marks it as a resume.
     */
    static Map<String, QiNiuUploadState> UPLOAD_FILE_MAP = new HashMap<String, QiNiuUploadState>();

    /**
     * Reused for every full block this instance sends; its contents are only meaningful until the
     * next block is read into it.
     */
    private byte[] mBuffer = new byte[BLOCK_SIZE];
    /**
     * May be null; when set, its configKey is copied onto each mkblk and mkfile request.
     */
    private final RequestConfig mOption;

    public QiNiuApi(String host) {
        super(host);
        mOption = null;
    }

    public QiNiuApi(String host, RequestConfig config) {
        super(host);
        mOption = config;
    }

    private long computeCRC32(byte[] data, int offset, int length) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, offset, length);
        return crc32.getValue();
    }

    /**
     * Loops because a single InputStream.read may return fewer bytes than asked, and stops early
     * only at end of stream. A result below length therefore means the stream ran out; for
     * example, asking for 4,194,304 bytes from a stream with 1,000 left returns 1,000.
     */
    private static int readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = in.read(buffer, total, length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    /**
     * Sends one block as the raw request body to <actionHost>/mkblk/<blockSize>, authorised with
     * the upload token, and parses the JSON reply into its ctx, crc32 and host.
     */
    private CreateBlockResponse createBlock(String actionHost, String token, long blockSize, byte[] uploadBlock, BlockMonitor monitor) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("application/octet-stream", uploadBlock);
        YunRequest request = new YunRequest();
        request.setUrl(actionHost + "/mkblk/" + blockSize);
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName("qiNiuCreateBlock");
        request.headers.put("Content-Type", "application/octet-stream");
        request.headers.put("Authorization", "UpToken " + token);
        request.post(requestBody);

        if (monitor != null) {
            monitor.recordLastRequest(request);
        }
        if (null != mOption) {
            request.timeoutConfig.configKey = mOption.configKey;
        }

        JSONObject resultJson = execute(request);

        return CreateBlockResponse.fromJsonObject(resultJson);
    }

    /**
     * Completes the file by POSTing the joined block contexts as plain text to
     * <actionHost>/mkfile/<fileSize>, where fileSize is the whole file length, including blocks
     * accepted by earlier attempts under the same key.
     */
    private QiNiuUploadResult createFile(String actionHost, String token, long fileSize, String ctxStr, BlockMonitor monitor) throws YunException {
        YunRequestBody requestBody = new YunRequestBody("text/plain", ctxStr);
        YunRequest request = new YunRequest();
        request.setUrl(actionHost + "/mkfile/" + fileSize);
        request.timeoutConfig.apiAlias = getApiAliasWithModuleName("qiNuiCreateFile");
        request.headers.put("Content-Type", "text/plain");
        request.headers.put("Authorization", "UpToken " + token);
        request.post(requestBody);

        if (null != mOption) {
            request.timeoutConfig.configKey = mOption.configKey;
        }

        if (monitor != null) {
            monitor.recordLastRequest(request);
        }

        JSONObject resultJson = execute(request);
        return QiNiuUploadResult.fromJsonObject(resultJson);
    }

    /**
     * Checks the block against the CRC32 the server reports before moving on. On a mismatch it
     * throws without touching the state, so a resumed upload starts again from this same block;
     * only after a match does the offset grow by blockSize and the block's ctx get appended for
     * the final mkfile call.
     */
    private void retryUploadBlock(QiNiuUploadState qiniuUploadState, String actionHost, String token, long blockSize, byte[] uploadBlock, BlockMonitor monitor) throws YunException {
        // blockSize is at most BLOCK_SIZE here, so the int cast keeps its value.
        long crc32 = computeCRC32(uploadBlock, 0, (int) blockSize);

        CreateBlockResponse response = createBlock(actionHost, token, blockSize, uploadBlock, monitor);
        long returnCrc32 = response.crc32;
        if (crc32 != returnCrc32) {
            throw new YunException("CRC32 NOT MATCH!");
        }

        qiniuUploadState.setOffset(qiniuUploadState.getOffset() + blockSize);

        qiniuUploadState.addCtx(response.ctx);
        // nextHost and lastCtx are stored on the state, while the loops in this class keep sending
        // to uploadInfo.upload_url.
        qiniuUploadState.setNextHost(response.host);
        qiniuUploadState.setLastCtx(response.ctx);
    }

    /**
     * Block loop for a FileInputStream that passes each request to the monitor. It first skips the
     * bytes a saved state already covers, so the stream is expected to start at the beginning of
     * the same file.
     */
    private QiNiuUploadResult upload(QiNiuUploadInfo uploadInfo, FileInputStream fis, QiNiuUploadState qiNiuUploadState,
                                     long fileSize, ProgressListener listener, BlockMonitor monitor)
            throws IOException, YunException {
        fis.skip(qiNiuUploadState.getOffset());
        // The strict > leaves a remainder of exactly BLOCK_SIZE to the tail step. For a
        // 10,485,760-byte file, two loop blocks bring the offset to 8,388,608, and the remaining
        // 2,097,152 bytes go out as the last block; an 8,388,608-byte file gives one loop block
        // and a last block of 4,194,304.
        while (fileSize - qiNiuUploadState.getOffset() > BLOCK_SIZE) {
            // This is a single read, and any short read logs and returns null without throwing, so
            // the caller receives null as its result.
            if (fis.read(mBuffer, 0, BLOCK_SIZE) != BLOCK_SIZE) {
                CoroutineErrors.log("can not read a chunk");
                return null;
            }
            retryUploadBlock(qiNiuUploadState, uploadInfo.upload_url, uploadInfo.token, BLOCK_SIZE, mBuffer, monitor);
            // Progress is reported after the block has been counted in the state; a listener
            // returning false stops the upload with YunCancelException.
            boolean shouldContinue = null != listener ? listener.onProgress(qiNiuUploadState.getOffset(), fileSize) : true;
            if (!shouldContinue) {
                throw new YunCancelException("upload request is cancelled.");
            }
        }

        // The remainder is at most BLOCK_SIZE, so the int cast holds. It is zero for an empty
        // file, in which case no block is sent and createFile runs at once.
        int last = (int) (fileSize - qiNiuUploadState.getOffset());
        if (last > 0) {
            // A fresh array sized to the remainder, so the bytes handed on have the length named
            // in the mkblk URL rather than the 4 MiB of mBuffer.
            byte[] lastByte = new byte[last];
            if (fis.read(lastByte, 0, last) != last) {
                CoroutineErrors.log("can not read a chunk");
                return null;
            }
            retryUploadBlock(qiNiuUploadState, uploadInfo.upload_url, uploadInfo.token, last, lastByte, monitor);
        }
        return createFile(uploadInfo.upload_url, uploadInfo.token, fileSize, qiNiuUploadState.getCtxs(), monitor);
    }

    /**
     * Same loop for any InputStream, without a monitor; readFully gathers each block across short
     * reads.
     */
    private QiNiuUploadResult upload(QiNiuUploadInfo uploadInfo, InputStream fis,
                                     QiNiuUploadState qiNiuUploadState,
                                     long fileSize, ProgressListener listener)
            throws IOException, YunException {
        fis.skip(qiNiuUploadState.getOffset());
        while (fileSize - qiNiuUploadState.getOffset() > BLOCK_SIZE) {
            if (readFully(fis, mBuffer, BLOCK_SIZE) != BLOCK_SIZE) {
                CoroutineErrors.log("can not read a chunk");
                return null;
            }
            retryUploadBlock(qiNiuUploadState, uploadInfo.upload_url, uploadInfo.token, BLOCK_SIZE, mBuffer, null);
            boolean shouldContinue = null != listener ? listener.onProgress(qiNiuUploadState.getOffset(), fileSize) : true;
            if (!shouldContinue) {
                throw new YunCancelException("upload request is cancelled.");
            }
        }

        int last = (int) (fileSize - qiNiuUploadState.getOffset());
        if (last > 0) {
            byte[] lastByte = new byte[last];
            if (readFully(fis, lastByte, last) != last) {
                CoroutineErrors.log("can not read a chunk");
                return null;
            }
            retryUploadBlock(qiNiuUploadState, uploadInfo.upload_url, uploadInfo.token, last, lastByte, null);
        }
        return createFile(uploadInfo.upload_url, uploadInfo.token, fileSize, qiNiuUploadState.getCtxs(), null);
    }


    /**
     * Public stream entry. It notes whether a saved state already exists for the key, so the event
     * can mark a resume, and after success it sends a final progress of fileSize out of fileSize.
     */
    public QiNiuUploadResult upload(QiNiuUploadInfo uploadInfo, InputStream fis, long
            fileSize, String key, ProgressListener listener) throws YunException {
        long start = System.currentTimeMillis();
        boolean isResume = UPLOAD_FILE_MAP.containsKey(key);
        try {
            QiNiuUploadResult result = uploadImp(uploadInfo, fis, fileSize, key, listener);
            YunEventRecord.uploadFileSuccess(key, fileSize, "qn", start, isResume);
            if (null != listener) {
                listener.onProgress(fileSize, fileSize);
            }
            return result;
        } catch (YunException e) {
            // Compares the exception's simple name with UnknownHostException's, ignoring case, and
            // waits one second before recording and rethrowing; an interrupt during the wait is
            // restored on the thread.
            if (UnknownHostException.class.getSimpleName().equalsIgnoreCase(e.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
            YunEventRecord.uploadFileFail(key, fileSize, "qn", e, Util.getHostFromUrl(uploadInfo.upload_url), start, isResume);
            throw e;
        }
    }

    /**
     * Picks up the saved state for key or starts a new one at its initial offset. The stream is
     * handed to FileUtil.silentlyClose on every exit path.
     */
    public QiNiuUploadResult uploadImp(QiNiuUploadInfo uploadInfo, InputStream fis, long fileSize, String key,
                                       ProgressListener listener) throws YunException {
        QiNiuUploadState qiNiuUploadState = new QiNiuUploadState();
        if (UPLOAD_FILE_MAP.containsKey(key)) {
            qiNiuUploadState = UPLOAD_FILE_MAP.get(key);
        }
        try {
            QiNiuUploadResult result = upload(uploadInfo, fis, qiNiuUploadState, fileSize, listener);
            UPLOAD_FILE_MAP.remove(key);
            return result;
        } catch (IOException e) {
            // Saves the progress so the same key can resume, then rethrows the error as
            // YunHttpIOException.
            UPLOAD_FILE_MAP.put(key, qiNiuUploadState);
            throw new YunHttpIOException(e);
        } catch (YunException e) {
            UPLOAD_FILE_MAP.put(key, qiNiuUploadState);
            throw e;
        } finally {
            FileUtil.silentlyClose(fis);
        }
    }


    @Deprecated
    public QiNiuUploadResult upload(QiNiuUploadInfo uploadInfo, File file, ProgressListener
            listener) throws YunException {
        // Keys the resume state by the file's SHA-1 and reports a retry count of 0.
        return upload(uploadInfo, file, listener, FileUtil.getFileSHA1(file), 0);
    }

    /**
     * Same as the stream entry, but sizes come from file.length(), and the retry count and proxy
     * flag go into the event.
     */
    public QiNiuUploadResult upload(QiNiuUploadInfo uploadInfo, File file, ProgressListener
            listener, String key, int retry) throws YunException {
        long start = System.currentTimeMillis();
        boolean isResume = UPLOAD_FILE_MAP.containsKey(key);
        try {
            QiNiuUploadResult result = uploadImp(uploadInfo, file, key, listener);
            YunEventRecord.uploadFileSuccess(file, "qn", start, isResume, Util.hasProxy(), retry);
            if (null != listener) {
                listener.onProgress(file.length(), file.length());
            }
            return result;
        } catch (YunException e) {
            if (UnknownHostException.class.getSimpleName().equalsIgnoreCase(e.getSimpleName())) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                    Thread.currentThread().interrupt();
                }
            }
            YunEventRecord.uploadFileFail(file, "qn", e, Util.getHostFromUrl(uploadInfo.upload_url), start, isResume, Util.hasProxy(), retry);
            throw e;
        }
    }

    /**
     * File version of uploadImp. The stream is opened inside the try, so a failing open takes the
     * same path as any other IOException: the state is stored, the monitor is told, and the error
     * is wrapped and rethrown. monitor.beginUpload runs before that, and uploadSuccess or
     * uploadFail is called on the matching exit.
     */
    public QiNiuUploadResult uploadImp(QiNiuUploadInfo uploadInfo, File file, String key, ProgressListener
            listener) throws YunException {
        FileInputStream fis = null;
        QiNiuUploadState qiNiuUploadState = new QiNiuUploadState();
        BlockMonitor monitor = new BlockMonitor();
        monitor.beginUpload(file, "qn");
        if (UPLOAD_FILE_MAP.containsKey(key)) {
            qiNiuUploadState = UPLOAD_FILE_MAP.get(key);
        }
        try {
            fis = new FileInputStream(file);
            QiNiuUploadResult result = upload(uploadInfo, fis, qiNiuUploadState, file.length(), listener, monitor);
            UPLOAD_FILE_MAP.remove(key);
            monitor.uploadSuccess();
            return result;
        } catch (IOException e) {
            UPLOAD_FILE_MAP.put(key, qiNiuUploadState);
            YunHttpIOException ioe = new YunHttpIOException(e);
            monitor.uploadFail(e);
            throw ioe;
        } catch (YunException e) {
            monitor.uploadFail(e);
            UPLOAD_FILE_MAP.put(key, qiNiuUploadState);
            throw e;
        } finally {
            FileUtil.silentlyClose(fis);
        }
    }
}
