/*
 * Uploads local files to cloud storage in two modes: creating a new file under a group and parent,
 * or updating an existing roaming file by its file id, while device-file uploads are handed to a
 * DeviceUploader built on demand. Each write runs a fixed chain: ask the Qing V5 API for upload
 * info naming a storage backend, push the bytes through that backend's API, then commit the
 * resulting etag or key with newFile or updateFile. A RetryStage object travels through the chain,
 * counting requests, CDN uploads, commits and total attempts and recording which step failed.
 * Those counters feed the YunEventRecord reports. When a response offers retry stores the chain
 * loops over them, and a retryable YunException that escapes may trigger a second pass through
 * proxy addresses.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.DeviceUploader;
import cn.norvavio.yunkit.io.IYunFileWriter;
import cn.norvavio.yunkit.model.qing.FileInfo;
import cn.norvavio.yunkit.model.qing.QcosUploadResult;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.qing.WriteYunFileParam;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.Ks3Upload;
import cn.norvavio.yunkit.model.store.ObsUpload;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadInfo;
import cn.norvavio.yunkit.model.store.QiNiu.QiNiuUploadResult;
import cn.norvavio.yunkit.model.store.Wps3UploadResult;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.store.Ks3Api;
import cn.norvavio.yunkit.store.ObsCnApi;
import cn.norvavio.yunkit.store.QiNiuApi;
import cn.norvavio.yunkit.store.StoreType;
import cn.norvavio.yunkit.store.TencentApi;
import cn.norvavio.yunkit.store.Wps3Api;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.List;

import unnamed.CancelUtil;
import unnamed.CoroutineErrors;
import unnamed.HttpDnsResolver;
import unnamed.ThrowHelper;
import unnamed.UploadCancelHandle;

/**
 * The many overloads funnel into a few workers: the FileName-taking writeCloudFileV5, the
 * twelve-argument writeRoamingFileV5, and DeviceUploader for device files.
 */
public class YunFileWriterV5 implements IYunFileWriter {

    /**
     * Built by the device-upload methods on their first call and reused afterwards; it stays null
     * for instances that only write cloud or roaming files.
     */
    private DeviceUploader mDeviceUploader;
    /**
     * Supplies the module name given to each store API and the Qing V5 API used for upload-info
     * requests and commits.
     */
    protected YunQing yunQing;


    /**
     * A null argument is replaced with a fresh YunQing, so the field starts non-null and later
     * getQingV5Api and getModuleName calls have an object to run on.
     */
    public YunFileWriterV5(YunQing yunQing) {
        this.yunQing = yunQing == null ? new YunQing() : yunQing;
    }

    public YunFileWriterV5() {
        this(new YunQing());
    }

    /**
     * Fills createdDevice with null and forwards to the FileName overload that hands the work to
     * DeviceUploader.
     */
    public FileInfoV3 uploadDeviceFileNew(String groupId, String parentId, FileName fileName, File file,
                                          long fileSHA1Size, Boolean overwrite, String createdTime, UploadCancelHandle cancelArgs, ProgressListener progressListener)
            throws YunException {
        return uploadDeviceFileNew(groupId, parentId, fileName, file, fileSHA1Size, overwrite, createdTime, null, cancelArgs, progressListener);
    }

    /**
     * Wraps the plain name in an anonymous FileName whose getName returns it unchanged, then
     * delegates to the FileName variant below.
     */
    public FileInfoV3 uploadDeviceFileV5(String groupId, String parentId, String fileName, String createdTime, File file, long fileSHA1Size,
                                         Boolean mustCreate, Boolean doubleWrite,
                                         UploadCancelHandle cancelArgs,
                                         ProgressListener progressListener)
            throws YunException {
        return uploadDeviceFileV5(groupId, parentId,
                new FileName() {
                    @Override
                    public String getName() {
                        return fileName;
                    }
                }, createdTime, file, fileSHA1Size,
                mustCreate, doubleWrite,
                cancelArgs, progressListener);
    }

    /**
     * Builds the uploader if needed, wraps fileName in a FileName and forwards to the next
     * overload, which repeats the null check harmlessly.
     */
    public FileInfoV3 uploadDeviceFileNew(String groupId, String parentId, String fileName, File file, long fileSHA1Size,
                                          Boolean overwrite, String createdTime, String createdDevice, UploadCancelHandle cancelArgs, ProgressListener progressListener)
            throws YunException {
        if (mDeviceUploader == null) {
            mDeviceUploader = new DeviceUploader(yunQing);
        }

        return uploadDeviceFileNew(groupId, parentId, new FileName() {
            @Override
            public String getName() {
                return fileName;
            }
        }, file, fileSHA1Size, overwrite, createdTime, createdDevice, cancelArgs, progressListener);
    }

    /**
     * The session comes from the global YunConfig context, not from a parameter, so one must be
     * set there before calling; the upload, its retries and its result all belong to
     * DeviceUploader.
     */
    public FileInfoV3 uploadDeviceFileNew(String groupId, String parentId, FileName fileName, File file, long fileSHA1Size,
                                          Boolean overwrite, String createdTime, String createdDevice, UploadCancelHandle cancelArgs, ProgressListener progressListener)
            throws YunException {
        if (mDeviceUploader == null) {
            mDeviceUploader = new DeviceUploader(yunQing);
        }

        Session session = YunConfig.instance().getContext().getSession();
        return mDeviceUploader.uploadDeviceFileNew(session, groupId, parentId, fileName, file, fileSHA1Size, overwrite, createdTime, createdDevice, cancelArgs, progressListener);
    }

    /**
     * Same delegation as uploadDeviceFileNew but for the V5 device path with mustCreate and
     * doubleWrite; the session is read from YunConfig on every call, so a session change between
     * calls takes effect at once.
     */
    public FileInfoV3 uploadDeviceFileV5(String groupId, String parentId, FileName fileName, String createdTime, File file, long fileSHA1Size,
                                         Boolean mustCreate, Boolean doubleWrite,
                                         UploadCancelHandle cancelArgs,
                                         ProgressListener progressListener)
            throws YunException {
        if (mDeviceUploader == null) {
            mDeviceUploader = new DeviceUploader(yunQing);
        }

        Session session = YunConfig.instance().getContext().getSession();
        return mDeviceUploader.uploadDeviceFileV5(session, groupId, parentId, fileName, createdTime, file, fileSHA1Size,
                mustCreate, doubleWrite,
                cancelArgs, progressListener);
    }

    /**
     * Passes null for both clientId and createdDevice.
     */
    public FileInfoV3 writeRoamingFileV5(Session sess, String deviceId, String parentId, String fileName, String fileId, String opId,
                                         File file, UploadCancelHandle cancelArgs, boolean isFilePathEncodedAndEscaped,
                                         ProgressListener progress) throws YunException {
        return writeRoamingFileV5(sess, deviceId, parentId, fileName, fileId, opId, file, cancelArgs, isFilePathEncodedAndEscaped, null, null, progress);
    }

    /**
     * Passes null only for createdDevice.
     */
    public FileInfoV3 writeRoamingFileV5(Session sess, String deviceId, String parentId, String fileName, String fileId, String opId,
                                         File file, UploadCancelHandle cancelArgs, boolean isFilePathEncodedAndEscaped,
                                         String clientId, ProgressListener progress) throws YunException {
        return writeRoamingFileV5(sess, deviceId, parentId, fileName, fileId, opId, file, cancelArgs, isFilePathEncodedAndEscaped, clientId, null, progress);
    }

    /**
     * Runs the update chain, reports its outcome with the RetryStage counters, and on a
     * YunException may retry through proxies before rethrowing; any other throwable is logged
     * under this method's name and converted by Util.convertThrow before it is rethrown.
     */
    public FileInfoV3 writeRoamingFileV5(Session sess, String deviceId, String parentId, String fileName, String fileId, String opId,
                                         File file, UploadCancelHandle cancelArgs, boolean isFilePathEncodedAndEscaped,
                                         String clientId, String createdDevice, ProgressListener progress) throws YunException {
        // One stage object is shared by every store retry inside uploadRoamingFileV5, so the
        // counts reported below cover all attempts, not just the last one.
        RetryStage stage = new RetryStage();
        try {
            FileInfoV3 fileInfo = uploadRoamingFileV5(sess, deviceId, parentId, fileName, fileId, opId,
                    file, cancelArgs, stage, progress, isFilePathEncodedAndEscaped, clientId, createdDevice);

            // The result is null only when the configured store list is empty at the start,
            // because the store loop otherwise returns or throws; that case is reported as a
            // failure with whatever exception the stage holds, which may be none.
            if (fileInfo != null) {
                YunEventRecord.uploadSuccessResult(fileId,
                        stage.getRequestCount(),
                        stage.getCdnCount(),
                        stage.getCommitCount(),
                        stage.getTotalCount(),
                        FileUtil.getFileExtension(fileName));
            } else {
                YunEventRecord.uploadFailResult(stage.getException(), fileId,
                        stage.getExceptionStage(),
                        stage.getRequestCount(),
                        stage.getCdnCount(),
                        stage.getCommitCount(),
                        stage.getTotalCount());
            }
            // Reached after either branch above, so a null result is still recorded as a
            // successful file write.
            YunEventRecord.writeFileSuccess(file);
            return fileInfo;
        } catch (YunException e) {
            // Both the roaming and the cloud paths report the caught exception itself.
            YunEventRecord.uploadFailResult(e, fileId,
                    stage.getExceptionStage(),
                    stage.getRequestCount(),
                    stage.getCdnCount(),
                    stage.getCommitCount(),
                    stage.getTotalCount());
            // The proxy pass runs only when the error asks for a retry, proxies are supported and
            // CancelUtil.isCancelled(cancelArgs) returns false. If the proxy pass returns null,
            // control falls through to writeFileFail and the original exception is rethrown.
            if (e.needRetry() && Util.supportProxy()) {
                if (!CancelUtil.isCancelled(cancelArgs)) {
                    FileInfoV3 fileInfo = writeRoamingFileUseProxyV5(sess, deviceId, parentId, fileName, fileId, opId, file, cancelArgs, isFilePathEncodedAndEscaped, createdDevice, progress);
                    if (fileInfo != null) {
                        YunEventRecord.writeFileSuccess(file);
                        return fileInfo;
                    }
                }
            }
            YunEventRecord.writeFileFail(file, e);
            throw e;
        } catch (Throwable throwable) {
            // Runtime errors from store APIs or parsing land here and skip the upload counters and
            // the proxy pass entirely.
            YunEventRecord.readerWriterThrowable("writeRoamingFileV5", throwable);
            throw Util.convertThrow(throwable);
        }
    }

    /**
     * Passes null for createdDevice and forwards to the String-name overload that wraps the name.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, String newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       String clientId,
                                       UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        return writeCloudFileV5(session, groupId, parentId, newFileName, createdTime, newFile, mustCreate, doubleWrite, clientId, null, cancelArgs, progress);
    }

    /**
     * Adapts the parameter object to the positional V5 overload and wraps the returned FileInfoV3
     * in a FileInfo; the getter order alone decides which value fills which slot, so reordering
     * either side shifts every later argument.
     */
    @Override
    public FileInfo writeCloudFileV5(WriteYunFileParam param) throws YunException {
        FileInfoV3 fileInfo = writeCloudFileV5(param.getSession(), param.getGroupId(),
                param.getParentId(), param.getFileName(),
                param.getSecureGuid(), param.getFile(),
                param.isMustCreate(), param.isUnlimitedSize(),
                param.getRequestChannel(), param.getMac(), param.getRetryType(),
                param.getListener());
        return new FileInfo(fileInfo);
    }

    /**
     * Same adaptation for the update path, with isFilePathEncodedAndEscaped fixed to false.
     */
    @Override
    public FileInfo writeRoamingFile(WriteYunFileParam param) throws YunException {
        FileInfoV3 fileInfo = writeRoamingFileV5(param.getSession(), param.getGroupId(),
                param.getParentId(), param.getFileName(),
                param.getFileId(), param.getSecureGuid(),
                param.getFile(), param.getRetryType(),
                false, param.getRequestChannel(),
                param.getMac(), param.getListener());
        return new FileInfo(fileInfo);
    }

    /**
     * Wraps the String name in a FileName so the FileName worker below can call getName when it
     * needs it.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, String newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       String clientId, String createdDevice, UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        return writeCloudFileV5(session, groupId, parentId,
                new FileName() {
                    @Override
                    public String getName() {
                        return newFileName;
                    }
                }, createdTime,
                newFile, mustCreate, doubleWrite,
                clientId, createdDevice, cancelArgs, progress);
    }

    /**
     * Without clientId or createdDevice, both reach the worker as null through the FileName
     * overload.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, String newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        return writeCloudFileV5(session, groupId, parentId,
                new FileName() {
                    @Override
                    public String getName() {
                        return newFileName;
                    }
                }, createdTime,
                newFile, mustCreate, doubleWrite,
                cancelArgs, progress);
    }

    /**
     * Both clientId and createdDevice become null.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, FileName newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        return writeCloudFileV5(session, groupId, parentId, newFileName, createdTime, newFile, mustCreate, doubleWrite, null, null, cancelArgs, progress);
    }

    /**
     * Only createdDevice becomes null.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, FileName newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       String clientId,
                                       UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        return writeCloudFileV5(session, groupId, parentId, newFileName, createdTime, newFile, mustCreate, doubleWrite, clientId, null, cancelArgs, progress);
    }

    /**
     * Create-path counterpart of writeRoamingFileV5 with the same reporting and proxy fallback;
     * success events carry the new file's id from the result, while failure events pass null as
     * the id because none exists before the commit.
     */
    public FileInfoV3 writeCloudFileV5(Session session, String groupId, String parentId, FileName newFileName,
                                       String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                       String clientId, String createdDevice,
                                       UploadCancelHandle cancelArgs,
                                       ProgressListener progress) throws YunException {
        // A fresh stage per call; getUploadCreateInfo adds the request counts itself, so this
        // method never calls addRequest.
        RetryStage stage = new RetryStage();
        try {
            FileInfoV3 fileInfo = uploadCloudFileV5(session, groupId, parentId, newFileName, createdTime,
                    newFile, mustCreate, doubleWrite, cancelArgs, progress, stage, clientId, createdDevice);

            // As on the roaming path, only an empty store list from YunConfig yields null here.
            if (fileInfo != null) {
                YunEventRecord.uploadSuccessResult(fileInfo.fileId,
                        stage.getRequestCount(),
                        stage.getCdnCount(),
                        stage.getCommitCount(),
                        stage.getTotalCount(),
                        FileUtil.getFileExtension(newFileName.getName()));
            } else {
                YunEventRecord.uploadFailResult(stage.getException(), null,
                        stage.getExceptionStage(),
                        stage.getRequestCount(),
                        stage.getCdnCount(),
                        stage.getCommitCount(),
                        stage.getTotalCount());
            }
            YunEventRecord.writeFileSuccess(newFile);
            return fileInfo;
        } catch (YunException e) {
            YunEventRecord.uploadFailResult(e, null,
                    stage.getExceptionStage(),
                    stage.getRequestCount(),
                    stage.getCdnCount(),
                    stage.getCommitCount(),
                    stage.getTotalCount());
            // Mirrors the roaming proxy rule, but the cloud proxy pass builds a new RetryStage per
            // address, so the counters just reported are not extended by proxy attempts.
            if (e.needRetry() && Util.supportProxy()) {
                if (!CancelUtil.isCancelled(cancelArgs)) {
                    FileInfoV3 fileInfo = writeCloudFileUseProxyV5(session, groupId, parentId, newFileName, createdTime, newFile, mustCreate, doubleWrite, clientId, createdDevice, cancelArgs, progress);
                    if (fileInfo != null) {
                        YunEventRecord.writeFileSuccess(newFile);
                        return fileInfo;
                    }
                }
            }
            // The original exception is logged and rethrown even after a failed proxy pass,
            // because the proxy methods report their own errors to the resolver and return null
            // instead of throwing.
            YunEventRecord.writeFileFail(newFile, e);
            throw e;
        } catch (Throwable throwable) {
            // Non-YunException throwables bypass the upload counters and the proxy pass.
            YunEventRecord.readerWriterThrowable("writeCloudFileV5", throwable);
            throw Util.convertThrow(throwable);
        }
    }

    /**
     * clientStores starts as the configured list and each upload-info response replaces it with
     * its retry stores. Example: the server picks store A and returns retry stores R; if A's
     * upload fails with an error unSupportCdnRetry does not reject, total is incremented and the
     * next request sends R with the new total as partNum; once a response carries no retry stores,
     * the next failure is rethrown.
     */
    private FileInfoV3 uploadRoamingFileV5(Session session, String deviceId, String parentId, String fileName, String fileId,
                                           String opId, File file, UploadCancelHandle cancelArgs, RetryStage stage,
                                           ProgressListener progress, boolean isFilePathEncodedAndEscaped, String clientId, String createdDevice)
            throws YunException {
        String clientStores = YunConfig.instance().getClientStores();
        // The SHA-1 is computed once for all loop passes; it goes into each upload-info request
        // and to the branches that take it as an argument.
        String fileSHA1 = FileUtil.getFileSHA1(file);
        while (!clientStores.isEmpty()) {
            // Counted here because getUploadUpdateInfo, unlike getUploadCreateInfo, does not add a
            // request itself.
            stage.addRequest();
            // This call sits outside the try below, so an info-request error ends the loop at once
            // with no store retry.
            UploadInfo uploadInfo = getUploadUpdateInfo(session, fileId, file, clientStores, stage.getTotalCount(), fileSHA1, clientId, createdDevice);
            // Replaced before the upload so the catch decides on retry from the stores this
            // response offered, not from the previous list.
            clientStores = uploadInfo.getRetryStores();
            try {
                return uploadRoamingFileV5(session, deviceId, parentId, fileName, fileId, opId, file,
                        progress, clientStores, cancelArgs, isFilePathEncodedAndEscaped, uploadInfo, fileSHA1, stage, clientId, createdDevice);
            } catch (YunException exception) {
                // A retry needs both remaining stores and an error that unSupportCdnRetry does not
                // reject; that check also receives the cancel handle.
                if (!clientStores.isEmpty() && !YunFileWriter.unSupportCdnRetry(exception, cancelArgs)) {
                    stage.addTotal();
                    continue;
                } else {
                    throw exception;
                }
            }
        }
        // Reached only when the configured list is empty at the start, since every pass returns,
        // throws, or continues with a non-empty list.
        return null;
    }

    /**
     * Performs one upload to the store named by uploadInfo and commits it as an update of fileId;
     * names are tested through StoreType helpers or case-insensitive literals in branch order.
     */
    public FileInfoV3 uploadRoamingFileV5(Session session, String deviceId, String parentId, String fileName, String fileId,
                                          String opId, File file, ProgressListener progress, String retryStores,
                                          UploadCancelHandle cancelArgs, boolean isFilePathEncodedAndEscaped, UploadInfo uploadInfo,
                                          String fileSHA1, RetryStage stage, String clientId, String createdDevice)
            throws YunException {
        // Counted before the store is known, so an unrecognised store type still adds a CDN
        // attempt.
        stage.addCdn();
        if (StoreType.isKs3(uploadInfo.getStore())) {
            Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
            Ks3Upload upload;
            try {
                upload = ks3Api.upload(uploadInfo, file, progress, cancelArgs, stage);
            } catch (YunException e) {
                // Stage 2 marks a failure in the store upload itself; getUploadCreateInfo sets 1
                // for the info request and the commit methods set 3.
                stage.setExceptionStage(2, e);
                throw e;
            }
            // The commit records the etag from the store upload; the SHA-1 is recomputed from the
            // file here rather than taken from fileSHA1.
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), FileUtil.getFileSHA1(file),
                    uploadInfo.getStore(), false, file, upload.getETag(), isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice);
        } else if (StoreType.isWps3(uploadInfo.getStore())) {
            Wps3Api wps3Api = new Wps3Api(yunQing.getModuleName());
            Wps3UploadResult result = wps3Api.upload(uploadInfo, file, progress);
            // Wps3 also passes the store key as the trailing extra parameter of the commit.
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), FileUtil.getFileSHA1(file),
                    uploadInfo.getStore(), false, file, result.getEtag(), isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice, result.getStorekey());
        } else if (StoreType.isQcos(uploadInfo.getStore())) {
            TencentApi tencentApi = new TencentApi(yunQing.getModuleName());
            QcosUploadResult result = tencentApi.upload(uploadInfo, file, progress, cancelArgs);
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), fileSHA1,
                    uploadInfo.getStore(), false, file, result.getEtag(), isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice);
        } else if ("qn".equalsIgnoreCase(uploadInfo.getStore())) {
            QiNiuApi qingFileWriterApi = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result;
            try {
                // QiNiu takes a converted info object plus the precomputed SHA-1 and the current
                // total count, and its commit uses the returned hash as the etag.
                result = qingFileWriterApi.upload(
                        QiNiuUploadInfo.fromJsonObject(uploadInfo), file, progress, fileSHA1, stage.getTotalCount());
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), FileUtil.getFileSHA1(file),
                    "qn", false, file, result.hash, isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice);
        } else if ("obscn".equalsIgnoreCase(uploadInfo.getStore())) {
            ObsCnApi wpsObsApi = new ObsCnApi();
            ObsUpload upload;
            try {
                // The OBS upload receives the total count as an argument, and its commit uses the
                // shared fileSHA1.
                upload = wpsObsApi.upload(uploadInfo, file, stage.getTotalCount(), progress);
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), fileSHA1,
                    "obscn", false, file, upload.getETag(), isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice);
        } else if ("bigks3".equalsIgnoreCase(uploadInfo.getStore())) {
            String newfilename;
            try {
                // The big-file Ks3 upload returns a new file name, which the commit sends in the
                // etag position.
                newfilename = new Ks3Api(yunQing.getModuleName()).uploadBigFile(session, uploadInfo, file, fileSHA1, stage.getTotalCount(), progress);
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            return commitBlockRoamingFileV5(session, fileId, opId, file.length(), FileUtil.getFileSHA1(file),
                    "bigks3", false, file, newfilename, isFilePathEncodedAndEscaped, stage,
                    clientId, createdDevice);
        } else {
            // Unrecognised store names end here through CoroutineErrors.fail; the null return is
            // reached only if that call returns normally.
            CoroutineErrors.fail("unknown storage type!");
            return null;
        }
    }

    /**
     * Create-path loop with the same shape as the roaming one, except that getUploadCreateInfo
     * counts the request and marks stage 1 itself, and the retry branch falls through to the while
     * test instead of using continue.
     */
    public FileInfoV3 uploadCloudFileV5(Session session, String groupId, String parentId, FileName fileName,
                                        String createdTime, File file, Boolean mustCreate, Boolean doubleWrite,
                                        UploadCancelHandle cancelArgs, ProgressListener progress, RetryStage stage,
                                        String clientId, String createdDevice) throws YunException {
        String clientStores = YunConfig.instance().getClientStores();
        String fileSHA1 = FileUtil.getFileSHA1(file);

        while (!clientStores.isEmpty()) {
            // The whole stage is passed so that request counting and stage-1 marking happen inside
            // getUploadCreateInfo; like the roaming loop, an error here is not retried.
            UploadInfo uploadInfo = getUploadCreateInfo(session, groupId, parentId, fileName.getName(), file, clientStores, stage
                    , fileSHA1, clientId, createdDevice);
            clientStores = uploadInfo.getRetryStores();
            try {
                return uploadCloudFileV5(session, groupId, parentId, fileName, createdTime, file,
                        mustCreate, doubleWrite, cancelArgs, progress, stage, uploadInfo, fileSHA1, clientId, createdDevice);
            } catch (YunException exception) {
                // After addTotal the loop re-tests clientStores, which is non-empty on this
                // branch, so another create request follows.
                if (!clientStores.isEmpty() && !YunFileWriter.unSupportCdnRetry(exception, cancelArgs)) {
                    stage.addTotal();
                } else {
                    throw exception;
                }
            }
        }
        // As in the roaming loop, only an empty configured store list gets here.
        return null;
    }

    /**
     * A single create upload plus commit through newFile; each branch passes
     * isFilePathEncodedAndEscaped false, and only the Wps3 branch passes extra parameters.
     */
    public FileInfoV3 uploadCloudFileV5(Session session, String groupId, String parentId, FileName fileName,
                                        String createdTime, File file, Boolean mustCreate, Boolean doubleWrite, UploadCancelHandle cancelArgs,
                                        ProgressListener progress, RetryStage stage, UploadInfo uploadInfo, String fileSHA1,
                                        String clientId, String createdDevice) throws YunException {
        stage.addCdn();
        if (StoreType.isKs3(uploadInfo.getStore())) {
            Ks3Api ks3Api = new Ks3Api(yunQing.getModuleName());
            Ks3Upload upload;
            try {
                upload = ks3Api.upload(uploadInfo, file, progress, cancelArgs, stage);
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            // The Ks3 commit sends the upload's new file name in the hash slot and its etag as the
            // etag.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), upload.getNewfilename(), uploadInfo.getStore(), mustCreate, upload.getETag(),
                    doubleWrite, false, file, stage, clientId, createdDevice, (String[]) null);
        } else if (StoreType.isWps3(uploadInfo.getStore())) {
            Wps3Api wps3Api = new Wps3Api(yunQing.getModuleName());
            Wps3UploadResult result = wps3Api.upload(uploadInfo, file, progress);
            // Wps3 sends its returned SHA-1 as the hash and the store key as the extra parameter.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), result.getSha1(), uploadInfo.getStore(), mustCreate, result.getEtag(), doubleWrite,
                    false, file, stage, clientId, createdDevice, result.getStorekey());
        } else if ("qn".equalsIgnoreCase(uploadInfo.getStore())) {
            QiNiuApi qingFileWriterApi = new QiNiuApi(yunQing.getModuleName());
            QiNiuUploadResult result;
            try {
                result = qingFileWriterApi.upload(
                        QiNiuUploadInfo.fromJsonObject(uploadInfo), file, progress, fileSHA1, stage.getTotalCount());
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            // QiNiu supplies its own sha1 for the hash slot and its hash for the etag.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), result.sha1, "qn", mustCreate, result.hash, doubleWrite,
                    false, file, stage, clientId, createdDevice, (String[]) null);
        } else if (StoreType.isQcos(uploadInfo.getStore())) {
            TencentApi tencentApi = new TencentApi(yunQing.getModuleName());
            QcosUploadResult result = tencentApi.upload(uploadInfo, file, progress, cancelArgs);
            // Tencent COS commits with the locally computed fileSHA1 as the hash and the returned
            // etag.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), fileSHA1, uploadInfo.getStore(), mustCreate, result.getEtag(), doubleWrite,
                    false, file, stage, clientId, createdDevice, (String[]) null);
        } else if ("obscn".equalsIgnoreCase(uploadInfo.getStore())) {
            ObsCnApi wpsObsApi = new ObsCnApi();
            ObsUpload upload;
            try {
                upload = wpsObsApi.upload(uploadInfo, file, stage.getTotalCount(), progress);
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            // OBS also commits with fileSHA1 as the hash, paired with the etag from the upload.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), fileSHA1, uploadInfo.getStore(), mustCreate, upload.getETag(), doubleWrite,
                    false, file, stage, clientId, createdDevice, (String[]) null);
        } else if ("bigks3".equalsIgnoreCase(uploadInfo.getStore())) {
            String newfilename;
            try {
                newfilename = new Ks3Api(yunQing.getModuleName()).uploadBigFile(session, uploadInfo, file, fileSHA1, stage.getTotalCount(), progress);
            } catch (YunException e) {
                stage.setExceptionStage(2, e);
                throw e;
            }
            // Big-file Ks3 sends the local SHA-1 as the hash and the returned name as the etag.
            return commitBlockCloudFileV5(session, groupId, parentId, fileName.getName(), createdTime,
                    file.length(), fileSHA1, "bigks3", mustCreate, newfilename, doubleWrite,
                    false, file, stage, clientId, createdDevice, (String[]) null);
        } else {
            // Unrecognised store names go to ThrowHelper together with a message; the null return
            // is reached only if that call returns.
            ThrowHelper.throwIllegalStateWithMessage(uploadInfo.getStore(), "unknown storage type:");
            return null;
        }
    }

    /**
     * Unwraps the FileName and forwards every other argument unchanged; being final, it cannot be
     * overridden by subclasses.
     */
    public final FileInfoV3 commitBlockCloudFileV5(Session sess, String deviceId, String parentId,
                                                   FileName fileName,
                                                   String createdTime, long fileLength, String hashCode, String storeType,
                                                   boolean fileNameMustOrNot, String etag,
                                                   Boolean doubleWrite, boolean isFilePathEncodedAndEscaped,
                                                   File file, RetryStage stage, String clientId, String createdDevice, String... extraParams)
            throws YunException {
        return commitBlockCloudFileV5(sess, deviceId, parentId,
                fileName.getName(),
                createdTime,
                fileLength, hashCode,
                storeType,
                fileNameMustOrNot,
                etag,
                doubleWrite,
                isFilePathEncodedAndEscaped,
                file,
                stage,
                clientId,
                createdDevice,
                extraParams);
    }

    /**
     * Commits an uploaded blob as a new file through newFile, timing the call from optStart for
     * the success or failure event.
     */
    public final FileInfoV3 commitBlockCloudFileV5(Session sess, String deviceId, String parentId, String fileName,
                                                   String createdTime, long fileLength, String hashCode, String storeType,
                                                   boolean fileNameMustOrNot, String etag,
                                                   Boolean doubleWrite, boolean isFilePathEncodedAndEscaped,
                                                   File file, RetryStage stage, String clientId, String createdDevice, String... extraParams)
            throws YunException {
        long optStart = System.currentTimeMillis();
        try {
            // Counted before the call, so a failing commit still shows in the commit count.
            stage.addCommit();
            FileInfoV3 fileInfo = yunQing.getQingV5Api().newFile(sess, deviceId, parentId, fileName,
                    fileLength, hashCode, null,
                    storeType, createdTime,
                    fileNameMustOrNot, etag, doubleWrite, extraParams, clientId, createdDevice);
            // Passes false in the second position where the update commit passes true, and reports
            // the id from the newly created file.
            YunEventRecord.uploadCommitSuccess(storeType, false, isFilePathEncodedAndEscaped, fileInfo.fileId, file, optStart, Util.hasProxy(), stage.getTotalCount());
            return fileInfo;
        } catch (YunException e) {
            // Stage 3 marks a commit failure; the file id is reported as an empty string because
            // the create never returned one.
            stage.setExceptionStage(3, e);
            YunEventRecord.uploadCommitFail(storeType, e, false, isFilePathEncodedAndEscaped, "", file, optStart, Util.hasProxy(), stage.getTotalCount());
            throw e;
        }
    }

    /**
     * Commits an uploaded blob as a new version of fileId through updateFile; the third parameter
     * is forwarded as createdTime.
     */
    public FileInfoV3 commitBlockRoamingFileV5(Session sess, String fileId, String createdTime,
                                               long fileLength, String hashCode, String storeType, boolean isFilePathEncodedAndEscaped,
                                               File file, String etag, Boolean doubleWrite, RetryStage stage, String clientId, String createdDevice, String... extraParams)
            throws YunException {
        long optStart = System.currentTimeMillis();
        try {
            stage.addCommit();
            FileInfoV3 fileInfo = yunQing.getQingV5Api()
                    .updateFile(sess, fileId, fileLength, hashCode, storeType, createdTime, etag, doubleWrite, clientId, createdDevice, extraParams);
            // Reports with the caller's fileId and true in the second position.
            YunEventRecord.uploadCommitSuccess(storeType, true, isFilePathEncodedAndEscaped, fileId, file, optStart, Util.hasProxy(), stage.getTotalCount());
            return fileInfo;
        } catch (YunException e) {
            stage.setExceptionStage(3, e);
            YunEventRecord.uploadCommitFail(storeType, e, true, isFilePathEncodedAndEscaped, fileId, file, optStart, Util.hasProxy(), stage.getTotalCount());
            throw e;
        }
    }

    /**
     * Asks the server where to upload a new file, sending the name, SHA-1, length, accepted stores
     * and current total count; it counts the request itself and marks stage 1 on failure.
     */
    public UploadInfo getUploadCreateInfo(Session sess, String deviceId, String parentId,
                                          String newFilename, File newFile, String clientsType, RetryStage stage, String fileSHA1,
                                          String clientId, String createdDevice) throws YunException {
        long optStart = System.currentTimeMillis();
        try {
            stage.addRequest();
            UploadInfo uploadInfo = yunQing.getQingV5Api()
                    .fileUploadCreate(sess, deviceId, parentId, newFilename, fileSHA1, newFile.length(), clientsType, stage.getTotalCount(), clientId, createdDevice);
            YunEventRecord.uploadRequestSuccess(newFile, optStart, uploadInfo.getStore(), Util.hasProxy(), stage.getTotalCount());
            return uploadInfo;
        } catch (YunException e) {
            // The store is reported as null on failure because no response arrived to name one.
            YunEventRecord.uploadRequestFail(newFile, e, optStart, null, Util.hasProxy(), stage.getTotalCount());
            stage.setExceptionStage(1, e);
            throw e;
        }
    }

    /**
     * Update-path counterpart that neither counts the request nor sets an exception stage; its
     * caller does the counting and passes the total count as partNum.
     */
    public UploadInfo getUploadUpdateInfo(Session sess, String fileId, File file, String clientsType, int partNum, String fileSHA1, String clientId, String createdDevice) throws YunException {
        long optStart = System.currentTimeMillis();
        try {
            UploadInfo uploadInfo = yunQing.getQingV5Api()
                    .fileUploadUpdate(sess, fileId, fileSHA1, file.length(), clientsType, partNum, clientId, createdDevice);
            YunEventRecord.uploadRequestSuccess(file, optStart, uploadInfo.getStore(), Util.hasProxy(), partNum);
            return uploadInfo;
        } catch (YunException e) {
            YunEventRecord.uploadRequestFail(file, e, optStart, null, Util.hasProxy(), partNum);
            throw e;
        }
    }

    // Retries the upload through each resolved proxy address until one succeeds or a non-retryable error occurs.
    private FileInfoV3 writeCloudFileUseProxyV5(Session session, String groupId, String parentId, FileName newFileName,
                                                String createdTime, File newFile, Boolean mustCreate, Boolean doubleWrite,
                                                String clientId, String createdDevice,
                                                UploadCancelHandle cancelArgs,
                                                ProgressListener progress) {
        // The lookup takes 6 as its second argument; an empty result list skips the loop and
        // returns null.
        List<String> addresses = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        for (String address : addresses) {
            // The proxy is set before each attempt and cleared in finally, so it does not outlive
            // the attempt even when the attempt throws.
            Util.setProxy(address);
            try {
                // A fresh RetryStage per address keeps each proxy attempt's counters separate, and
                // the full store loop runs through this proxy.
                FileInfoV3 fileInfo = uploadCloudFileV5(session, groupId, parentId, newFileName, createdTime,
                        newFile, mustCreate, doubleWrite, cancelArgs, progress, new RetryStage(), clientId, createdDevice);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, address);
                return fileInfo;
            } catch (YunException e) {
                // Each failure is reported against its address; a non-retryable error stops the
                // loop at once, while a retryable one moves on to the next address.
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, address, e);
                if (!e.needRetry()) {
                    break;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        // Null tells writeCloudFileV5 to log the original failure and rethrow it.
        return null;
    }


    /**
     * Roaming counterpart of the cloud proxy pass; it passes null for clientId and reuses one
     * RetryStage across all addresses, so its counts accumulate over every proxy attempt.
     */
    private FileInfoV3 writeRoamingFileUseProxyV5(Session sess, String deviceId, String parentId, String fileName, String fileId,
                                                  String opId, File file, UploadCancelHandle cancelArgs,
                                                  boolean isFilePathEncodedAndEscaped, String createdDevice,
                                                  ProgressListener progress) {
        List<String> addresses = HttpDnsResolver.lookupHosts(YunConfig.HTTP_PROXY_DOMAIN, 6);
        RetryStage stage = new RetryStage();
        for (String address : addresses) {
            // Same set-then-clear pattern as the cloud pass, so each address is used for exactly
            // one full store loop.
            Util.setProxy(address);
            try {
                FileInfoV3 fileInfo = uploadRoamingFileV5(sess, deviceId, parentId, fileName, fileId, opId,
                        file, cancelArgs, stage, progress, isFilePathEncodedAndEscaped, null, createdDevice);
                HttpDnsResolver.reportSuccess(YunConfig.HTTP_PROXY_DOMAIN, address);
                return fileInfo;
            } catch (YunException e) {
                // Failures are reported per address, and a non-retryable error ends the pass
                // early.
                HttpDnsResolver.reportRetryFailure(YunConfig.HTTP_PROXY_DOMAIN, address, e);
                if (!e.needRetry()) {
                    break;
                }
            } finally {
                Util.cleanProxy();
            }
        }
        // Null makes writeRoamingFileV5 fall through to writeFileFail and rethrow the original
        // exception.
        return null;
    }
}
