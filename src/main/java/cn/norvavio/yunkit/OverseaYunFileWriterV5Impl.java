/*
 * Upload writer for the V5 API. getUploadCreateInfo and getUploadUpdateInfo ask OverseaQingV5Api
 * for an UploadInfo, and log success or failure with elapsed time and proxy state through
 * YunEventRecord. uploadCloudFileV5 and uploadRoamingFileV5 accept only the "obs" or "s3" store,
 * in any case. They push the file through ObsOverseaApi, then commit it with the returned ETag
 * through the inherited commit methods. The RetryStage counters are bumped by requests and CDN
 * uploads, and its total count is passed to each API call and event.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.v5.OverseaQingV5Api;
import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.qing.UploadInfo;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.ObsUpload;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.store.ObsOverseaApi;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;

import unnamed.BaseFileWriter;
import unnamed.CoroutineErrors;
import unnamed.ThrowHelper;
import unnamed.UploadCancelHandle;

class OverseaYunFileWriterV5Impl extends BaseFileWriter {

    public OverseaYunFileWriterV5Impl() {
    }

    public OverseaYunFileWriterV5Impl(YunQing yunQing) {
        super(yunQing);
    }

    @Override
    public UploadInfo getUploadCreateInfo(Session session, String token, String folderId, String rkey, File file, String parent, RetryStage stage, String store, String uba, String templateId) throws YunException {
        // The start time is taken before the request, so the success and failure events both
        // report elapsed time.
        long startTime = System.currentTimeMillis();
        try {
            // addRequest runs before getTotalCount is read, so the count passed on reflects this
            // attempt's increment.
            stage.addRequest();
            UploadInfo result = new OverseaQingV5Api().fileUploadCreate(session, token,
                    folderId, file, rkey, store, parent, stage.getTotalCount());
            boolean hasProxy = Util.hasProxy();
            YunEventRecord.uploadRequestSuccess(file, startTime, result.getStore(), hasProxy, stage.getTotalCount());
            return result;
        } catch (YunException e) {
            boolean hasProxy = Util.hasProxy();
            // No store is known on failure, so null is logged in its place.
            YunEventRecord.uploadRequestFail(file, e, startTime, null, hasProxy, stage.getTotalCount());
            // 说明这里请求错误，失败，抛出，并设置重试的步骤
            stage.setExceptionStage(1, e);
            throw e;
        }
    }

    @Override
    public UploadInfo getUploadUpdateInfo(Session session, String groupId, File localFile, String uba, int totalCount, String token, String fileId, String provider) throws YunException {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike the create path, this one uses no RetryStage; the caller supplies totalCount.
            UploadInfo result = new OverseaQingV5Api().fileUploadUpdate(session, groupId,
                    localFile, token, uba, totalCount);
            boolean hasProxy = Util.hasProxy();
            YunEventRecord.uploadRequestSuccess(localFile, startTime, result.getStore(), hasProxy, totalCount);
            return result;
        } catch (YunException e) {
            boolean hasProxy = Util.hasProxy();
            YunEventRecord.uploadRequestFail(localFile, e, startTime, null, hasProxy, totalCount);
            throw e;
        }
    }

    @Override
    public FileInfoV3 uploadCloudFileV5(Session session, String groupId, String parentId, FileName name, String eTag, File updateFile, Boolean overwrite, Boolean isEncrypted, UploadCancelHandle listener, ProgressListener progressListener, RetryStage retryStage, UploadInfo uploadInfo, String server, String callbackVar, String checkPoint) throws YunException {
        // The CDN counter is bumped before the store check, so an unknown store still counts as an
        // attempt.
        retryStage.addCdn();
        if (!"obs".equalsIgnoreCase(uploadInfo.getStore()) &&
                !"s3".equalsIgnoreCase(uploadInfo.getStore())) {
            // Any other store, e.g. "oss", is reported through ThrowHelper with the store name.
            // null is returned if that call comes back.
            ThrowHelper.throwIllegalStateWithMessage(uploadInfo.getStore(), "unknown storage type:");
            return null;
        }
        ObsUpload obsUpload = new ObsOverseaApi(uploadInfo.getStore()).upload(uploadInfo, updateFile, retryStage.getTotalCount(), progressListener);
        // The commit sends the local file length, the ETag returned by the store and the storage
        // key from UploadInfo. overwrite is unboxed, so it must be non-null.
        return commitBlockCloudFileV5(session, groupId, parentId,
                name,
                eTag, updateFile.length(), server, uploadInfo.getStore(), overwrite.booleanValue(), obsUpload.getETag(),
                isEncrypted,
                false,
                updateFile,
                retryStage,
                callbackVar,
                checkPoint,
                uploadInfo.getKey());
    }

    @Override
    public FileInfoV3 uploadRoamingFileV5(Session session, String groupId, String fileId, String folderPath,
                                          String parentId, String name, File updateFile,
                                          ProgressListener listener, String uba,
                                          UploadCancelHandle callback, boolean overwrite, UploadInfo uploadInfo,
                                          String parentRKey, RetryStage retryStage, String server, String callbackVal) throws YunException {

        retryStage.addCdn();
        if (!"obs".equalsIgnoreCase(uploadInfo.getStore()) &&
                !"s3".equalsIgnoreCase(uploadInfo.getStore())) {
            // Here an unknown store is only reported through CoroutineErrors and null is returned,
            // unlike the ThrowHelper path in uploadCloudFileV5.
            CoroutineErrors.reportError("unknown storage type!");
            return null;
        }
        ObsUpload obsUpload = new ObsOverseaApi(uploadInfo.getStore()).upload(uploadInfo,
                updateFile, retryStage.getTotalCount(), listener);
        // The roaming commit also sends the SHA-1 that FileUtil computes from updateFile after the
        // upload finishes.
        return commitBlockRoamingFileV5(session, parentId,
                name,
                updateFile.length(),
                FileUtil.getFileSHA1(updateFile),
                uploadInfo.getStore(),
                false,
                updateFile,
                obsUpload.getETag(),
                overwrite,
                retryStage,
                server,
                callbackVal, uploadInfo.getKey());
    }

}
