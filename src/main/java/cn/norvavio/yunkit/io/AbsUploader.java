/*
 * Uploads a file in three server calls. First a create request picks a storage backend, then the
 * bytes go to that backend, then a commit registers the stored object and returns its file info.
 * upload loops over the client's configured store list. Each create response replaces that list
 * with the stores left to retry, and a failed transfer or commit moves on to the next store while
 * any remain. startUpload runs a caller-supplied workflow with event recording and can make one
 * more attempt through IpRetryUploadFlow. A RetryStage is passed through every step to count
 * create requests, transfers and commits and to record which stage failed.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.FileName;
import cn.norvavio.yunkit.ProgressListener;
import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunFileWriter;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.QcosUploadResult;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.Ks3Upload;
import cn.norvavio.yunkit.model.store.ObsUpload;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadResult;
import cn.norvavio.yunkit.model.store.Wps3UploadResult;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.store.ObsApi;
import cn.norvavio.yunkit.store.ObsCnApi;
import cn.norvavio.yunkit.store.QiNiuApi;
import cn.norvavio.yunkit.store.StoreType;
import cn.norvavio.yunkit.store.TencentApi;
import cn.norvavio.yunkit.store.Wps3Api;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

import unnamed.YunRequest;
import unnamed.CancelUtil;
import unnamed.RequestConfig;
import unnamed.UploadCancelHandle;

public abstract class AbsUploader {

    /**
     * Supplies the V5 create and device APIs and the module name used to build store clients.
     */
    private final YunQing mQing;

    /**
     * Reported together with any unexpected throwable caught in startUpload.
     */
    public abstract String getUploadName();

    public AbsUploader(YunQing qing) {
        mQing = qing;
    }

    /**
     * Asks the server to create an upload slot, offering the candidate store list. The response
     * names the chosen store and the stores left for retry. Both success and failure are recorded
     * with the start time, proxy use and try count, and a failure is rethrown unchanged.
     */
    private UploadInfo getUploadCreateInfo(Session session, String groupid, String parentid,
                                           String name, File file, String store, int tryTime,
                                           String sha1, String mac, String secure_guid,
                                           RequestConfig requestConfig) throws YunException {
        long startRequestTime = System.currentTimeMillis();
        try {
            YunRequest qcs2Request = mQing.getQingV5Api().buildUploadCreate(session,
                    groupid, parentid, name, sha1, file.length(), store, tryTime, mac, secure_guid);
            // Only the caller's proxy and extra headers are copied onto the request's own config.
            // If the request has no config, nothing is copied.
            if (requestConfig != null) {
                RequestConfig config = qcs2Request.timeoutConfig;
                if (config != null) {
                    if (requestConfig.proxy != null) {
                        config.proxy = requestConfig.proxy;
                    }
                    if (requestConfig.extraHeaders != null) {
                        // putAll merges the headers, so headers already on the request stay unless
                        // the caller sends one with the same name.
                        config.extraHeaders.putAll(requestConfig.extraHeaders);
                    }
                }
            }
            UploadInfo upload = new UploadInfo(mQing.getQingV5Api().call(qcs2Request));
            YunEventRecord.uploadRequestSuccess(file, startRequestTime, upload.getStore(),
                    hasProxy(requestConfig), tryTime);
            return upload;
        } catch (YunException e) {
            YunEventRecord.uploadRequestFail(file, e, startRequestTime, null,
                    hasProxy(requestConfig), tryTime);
            throw e;
        }
    }

    /**
     * A proxy counts only when it is set and not empty.
     */
    private boolean hasProxy(RequestConfig requestConfig) {
        return requestConfig != null && !TextUtil.isEmpty(requestConfig.proxy);
    }

    /**
     * Each pass sends the current store list to create and then replaces the list with the retry
     * stores from the response. A failure is retried only while stores remain and
     * YunFileWriter.unSupportCdnRetry returns false; otherwise it is rethrown. Every pass either
     * returns, retries with a non-empty list or throws. So null is returned only when the
     * configured store list is empty at the start.
     */
    public final FileInfoV3 upload(Session session, String groupid, String parentid,
                                   FileName name, File file, ProgressListener progress,
                                   Boolean rapid, UploadCancelHandle pauseCallback,
                                   RetryStage retryStage, RequestConfig config,
                                   long createTime, String mac, String secure_guid)
            throws YunException {
        // The SHA-1 is computed once here and reused by every create, transfer and commit attempt
        // in the loop.
        String sha1 = FileUtil.getFileSHA1(file);
        String clientStores = YunConfig.instance().getClientStores();
        UploadInfo upload = null;
        while (!clientStores.isEmpty()) {
            retryStage.addRequest();
            upload = getUploadCreateInfo(session, groupid, parentid, name.getName(), file,
                    clientStores, retryStage.getTotalCount(), sha1, mac, secure_guid, config);
            // The retry list is read before the transfer so the catch block can tell whether
            // another store is still left.
            clientStores = upload.getRetryStores();
            try {
                return uploadToStore(session, name, file, sha1, progress, rapid, pauseCallback,
                        createTime, secure_guid, upload, config, retryStage);
            } catch (YunException e) {
                if (!clientStores.isEmpty() && !YunFileWriter.unSupportCdnRetry(e, pauseCallback)) {
                    retryStage.addTotal();
                    continue;
                }
                throw e;
            }
        }
        return null;
    }

    /**
     * Runs the workflow once and records a result: success when it returns file info, failure when
     * it returns null. A YunException that needs a retry, with proxy support on and a cancel
     * handle that allows it, re-runs the same workflow once through IpRetryUploadFlow. Any other
     * throwable is logged under getUploadName and converted by Util.convertThrow.
     */
    public final FileInfoV3 startUpload(File file, RetryStage retryStage, UploadCancelHandle callback,
                                        UploadWorkflow uploadWorkflow) throws YunException {
        try {
            FileInfoV3 fileResult = uploadWorkflow.upload(retryStage, null);
            YunEventRecord.writeFileSuccess(file);
            if (fileResult != null) {
                YunEventRecord.uploadSuccessResult(fileResult.fileId, retryStage.getRequestCount(),
                        retryStage.getCdnCount(), retryStage.getCommitCount(),
                        retryStage.getTotalCount(),
                        FileUtil.getFileExtension(fileResult.fname));
            } else {
                YunEventRecord.uploadFailResult(retryStage.getException(), null,
                        retryStage.getExceptionStage(),
                        retryStage.getRequestCount(), retryStage.getCdnCount(),
                        retryStage.getCommitCount(),
                        retryStage.getTotalCount());
            }
            return fileResult;
        } catch (YunException e) {
            YunEventRecord.uploadFailResult(retryStage, null);
            if (e.needRetry() && Util.supportProxy() && CancelUtil.canRetry(callback)) {
                // The retry gets a fresh RetryStage, so its counts are kept apart from the failed
                // attempt. A null retry result falls through, and the original exception is
                // recorded and rethrown.
                FileInfoV3 result2 = new IpRetryUploadFlow().upload(new RetryStage(), uploadWorkflow);
                if (result2 != null) {
                    YunEventRecord.writeFileSuccess(file);
                    return result2;
                }
            }
            YunEventRecord.writeFileFail(file, e);
            throw e;
        } catch (Throwable e2) {
            YunEventRecord.readerWriterThrowable(getUploadName(), e2);
            throw Util.convertThrow(e2);
        }
    }

    /**
     * Chooses a store client from the store name in the create response, uploads the bytes, then
     * commits using what that client returned. Only the ks3 branch passes secure_guid to the
     * commit; every other branch uses the overload that passes null. Transfer failures in ks3, qn,
     * obscn and bigks3 are marked as stage 2 before they are rethrown.
     */
    public final FileInfoV3 uploadToStore(Session session, FileName fileNmae, File file, String sha1,
                                          ProgressListener progress, Boolean rapid,
                                          UploadCancelHandle pauseCallback, long createTime,
                                          String secure_guid, UploadInfo upload,
                                          RequestConfig requestConfig,
                                          RetryStage retryStage) throws YunException {
        // Counted before the store type is checked, so an unknown store still counts as a transfer
        // attempt.
        retryStage.addCdn();
        if (StoreType.isKs3(upload.getStore())) {
            Ks3Upload result;
            try {
                result = new Ks3Api(mQing.getModuleName(), requestConfig)
                        .upload(upload, file, progress, pauseCallback, retryStage);
            } catch (YunException e) {
                retryStage.setExceptionStage(2, e);
                throw e;
            }
            // ks3 commits with the new file name and ETag returned by the ks3 client instead of
            // the local SHA-1.
            return commitBlockDeviceFileV5(session, fileNmae, file.length(), result.getNewfilename(),
                    upload.getStore(), result.getETag(), rapid, false, file, createTime,
                    secure_guid, requestConfig, retryStage);
        } else if (StoreType.isWps3(upload.getStore())) {
            Wps3UploadResult result2 = new Wps3Api(mQing.getModuleName(), requestConfig)
                    .upload(upload, file, progress);
            // wps3 commits with the SHA-1 and ETag taken from the Wps3 result.
            return commitBlockDeviceFileV5(session, fileNmae, file.length(), result2.getSha1(),
                    upload.getStore(), result2.getEtag(), rapid, false, file, createTime,
                    requestConfig, retryStage);
        } else {
            // The qn, obs, obscn and bigks3 names are matched case-insensitively here, while ks3,
            // wps3 and qcos are checked through StoreType.
            String str = "qn";
            if (str.equalsIgnoreCase(upload.getStore())) {
                QiNiuUploadResult result22;
                try {
                    result22 = new QiNiuApi(mQing.getModuleName(), requestConfig)
                            .upload(QiNiuUploadInfo.fromJsonObject(upload), file, progress, sha1,
                                    retryStage.getTotalCount());
                } catch (YunException e2) {
                    retryStage.setExceptionStage(2, e2);
                    throw e2;
                }
                return commitBlockDeviceFileV5(session, fileNmae, file.length(), result22.sha1,
                        upload.getStore(), result22.hash, rapid, false, file, createTime,
                        requestConfig, retryStage);
            } else if (StoreType.isQcos(upload.getStore())) {
                QcosUploadResult result222 =
                        new TencentApi(mQing.getModuleName(), requestConfig).upload(upload, file,
                                progress, pauseCallback);
                // From here on, the locally computed SHA-1 goes in the new-file-name slot of the
                // commit.
                return commitBlockDeviceFileV5(session, fileNmae, file.length(), sha1,
                        upload.getStore(), result222.getEtag(), rapid, false, file, createTime,
                        requestConfig, retryStage);
            } else {
                String str2 = "obs";
                if (str2.equalsIgnoreCase(upload.getStore())) {
                    ObsUpload result2222 = new ObsApi(requestConfig).upload(upload, file,
                            retryStage.getTotalCount(), progress);
                    return commitBlockDeviceFileV5(session, fileNmae, file.length(), sha1,
                            upload.getStore(), result2222.getETag(), rapid, false, file, createTime,
                            requestConfig, retryStage);
                } else if ("obscn".equalsIgnoreCase(upload.getStore())) {
                    ObsUpload result22222;
                    try {
                        result22222 = new ObsCnApi(requestConfig).upload(upload, file,
                                retryStage.getTotalCount(), progress);
                    } catch (YunException e3) {
                        retryStage.setExceptionStage(2, e3);
                        throw e3;
                    }
                    return commitBlockDeviceFileV5(session, fileNmae, file.length(), sha1,
                            upload.getStore(), result22222.getETag(), rapid, false, file, createTime,
                            requestConfig, retryStage);
                } else if ("bigks3".equalsIgnoreCase(upload.getStore())) {
                    String converterUpload;
                    try {
                        converterUpload = new Ks3Api(mQing.getModuleName(), requestConfig)
                                .uploadBigFile(session, upload, file, sha1, retryStage.getTotalCount(),
                                        progress);
                    } catch (YunException e4) {
                        retryStage.setExceptionStage(2, e4);
                        throw e4;
                    }
                    // For bigks3, the string returned by uploadBigFile is sent in the ETag slot.
                    return commitBlockDeviceFileV5(session, fileNmae, file.length(), sha1,
                            upload.getStore(), converterUpload, rapid, false, file, createTime,
                            requestConfig, retryStage);
                } else {
                    // An unknown store ends this attempt with a YunException, which the store loop
                    // in upload may retry on another store.
                    throw new YunException("unknown storage type:" + upload.getStore());
                }
            }
        }
    }

    /**
     * Same as the full upload, with MAC and secure guid left null.
     */
    public final FileInfoV3 upload(Session session, String groupid, String parentid,
                                   FileName name, File file, ProgressListener progress,
                                   Boolean rapid, UploadCancelHandle pauseCallback,
                                   RetryStage retryStage, RequestConfig config, long createTime)
            throws YunException {
        return upload(session, groupid, parentid, name, file, progress, rapid, pauseCallback,
                retryStage, config, createTime, null, null);
    }

    /**
     * Commits with a null secure guid.
     */
    public FileInfoV3 commitBlockDeviceFileV5(Session session, FileName file, long fileSize,
                                              String newFileName, String store, String eTag,
                                              Boolean supportRapid, boolean team,
                                              File localFile, long createTime,
                                              RequestConfig requestConfig,
                                              RetryStage retryStage) throws YunException {
        return commitBlockDeviceFileV5(session, file, fileSize, newFileName, store, eTag,
                supportRapid, team, localFile, createTime, null, requestConfig, retryStage);
    }

    /**
     * Registers the stored object through the device API so the server creates the file entry, and
     * returns its FileInfoV3. The team flag only changes the recorded event; it is not passed to
     * buildCreateDevice. On failure, stage 3 is marked, the failure is recorded with an empty file
     * id, and the exception is rethrown.
     */
    public FileInfoV3 commitBlockDeviceFileV5(Session session, FileName file, long fileSize,
                                              String newFileName, String store, String eTag,
                                              Boolean supportRapid, boolean team,
                                              File localFile, long createTime, String secure_guid,
                                              RequestConfig requestConfig,
                                              RetryStage retryStage) throws YunException {
        long startTime = System.currentTimeMillis();
        try {
            // Counted inside the try before the request is built, so a failure while building
            // still counts as a commit attempt.
            retryStage.addCommit();
            YunRequest request = mQing.getDeviceV5Api().buildCreateDevice(session, createTime,
                    file.getName(), fileSize, newFileName, store, eTag, supportRapid, null);
            if (requestConfig != null) {
                RequestConfig config = request.timeoutConfig;
                if (config != null) {
                    if (requestConfig.proxy != null) {
                        config.proxy = requestConfig.proxy;
                    }
                    if (requestConfig.extraHeaders != null) {
                        config.extraHeaders.putAll(requestConfig.extraHeaders);
                    }
                }
            }

            FileInfoV3 fileInfoV3 = mQing.getDeviceV5Api().execute(request, FileInfoV3.class);
            YunEventRecord.uploadCommitSuccess(store, false, team, fileInfoV3.fileId, localFile,
                    startTime, hasProxy(requestConfig), retryStage.getTotalCount());
            return fileInfoV3;
        } catch (YunException err) {
            retryStage.setExceptionStage(3, err);
            YunEventRecord.uploadCommitFail(store, err, false, team, "", localFile,
                    startTime, hasProxy(requestConfig), retryStage.getTotalCount());
            throw err;
        }
    }
}
