/*
 * Uploads a file and then commits it, taking one of three paths. The first is fcsync, for updates
 * to existing files when it is enabled and the size fits. The second is a multipart block upload
 * through MultiBlockUploader, for large files when blocks are enabled. The third is a single
 * upload: create the upload on the server, try a rapid upload from server-chosen checksums,
 * otherwise send the whole file to the store, then commit through the CommitStep. Each phase is
 * reported to one MultiOnUploadStepListener owned by this instance, so listeners added for one
 * call also hear every other call made on the same uploader.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.v5.FileV5Api;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunCommitException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunFcsyncException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.io.fcsync.FcsyncInfo;
import cn.norvavio.yunkit.io.fcsync.FcsyncPatchProcessor;
import cn.norvavio.yunkit.io.fcsync.FcsyncUploader;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.StoreResult;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.model.v5.BlockRequest;
import cn.norvavio.yunkit.model.v5.RapidPayload;
import cn.norvavio.yunkit.model.v5.RapidResult;
import cn.norvavio.yunkit.model.v5.UploadRequest;
import cn.norvavio.yunkit.model.v5.UploadResp;
import cn.norvavio.yunkit.rapid.RapidBuilder;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.util.List;

import unnamed.CommitTask;

/**
 * New Uploader
 * support block upload and rapid upload
 */
public class NewUploader implements UploadStep<FileInfoV3> {

    /**
     * Each block-upload part is 5242880 bytes (5 MiB).
     */
    private static final int BLOCK_SIZE = 5242880;
    private final YunQing mQing;
    private final FileV5Api mApi;
    private final NewUploadController mUploadCtrl;
    private final CommitStep<? super BaseCommitInfo> mCommitStep;
    private MultiOnUploadStepListener mUploadListener = null;

    public NewUploader(YunQing qing, NewUploadController controller, CommitStep<?> commitStep) {
        this.mQing = qing;
        this.mApi = mQing.getFileV5Api();
        this.mUploadCtrl = controller;
        // The cast is unchecked. If the commit step only handles a narrower type, a mismatched
        // commit info fails only when commit runs.
        this.mCommitStep = (CommitStep<? super BaseCommitInfo>) commitStep;
        mUploadListener = new MultiOnUploadStepListener();
    }

    @Override
    public void addOnUploadStepListener(OnUploadStepListener listener) {
        mUploadListener.addOnUploadStepListener(listener);
    }

    @Override
    public void removeOnUploadStepListener(OnUploadStepListener listener) {
        mUploadListener.removeOnUploadStepListener(listener);
    }

    @Override
    public FileInfoV3 doUpload(CommitTask task) throws YunException {
        Session session = task.session;
        // This temporary listener sets task.finished to true only when a step announces the upload
        // name "2". Any other name, including "1" and "3" sent by this class, resets it to false.
        OnUploadStepListener listener = new UploadStepAdapter() {
            @Override
            public void onBeginUpload(String uploadName) {
                task.finished = "2".equals(uploadName);
            }
        };
        mUploadListener.addOnUploadStepListener(listener);
        FileInfoV3 infoV3;
        try {
            infoV3 = upload(session, task.buildCommitInfo(), task.file, task.cancelled, task.failed,
                    task.progressAdapter);
            return infoV3;
        } finally {
            // Removing the listener in finally keeps these per-task listeners from piling up on
            // the shared set, even when the upload throws.
            mUploadListener.removeOnUploadStepListener(listener);
        }
    }

    @Override
    public String getUploadName() {
        return "newUploadV5";
    }

    public FileInfoV3 upload(Session session, BaseCommitInfo commitInfo, File file, boolean blockEnable,
                             boolean fcsyncEnable, InternalProgressListener progressListener) throws YunException {

        // Fcsync applies only to an update of an existing file, only with fcsyncEnable set, and
        // only for lengths from 524288 to 209715200 bytes inclusive.
        if (commitInfo instanceof UpdateFileInfo && fcsyncEnable && mUploadCtrl.isSupportFcsync(file, commitInfo.getName().getName())) {
            // fcsync upload step
            mUploadListener.onBeginUpload("3");
            // The string file id is parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException before any upload starts.
            FcsyncInfo fcsyncInfo = new FcsyncInfo(
                    file,
                    commitInfo.getSha1(),
                    ((UpdateFileInfo) commitInfo).getFileId() == null ? null : Long.valueOf(((UpdateFileInfo) commitInfo).getFileId()),
                    commitInfo.getMac(),
                    commitInfo.getSecureGuid(),
                    commitInfo.getUnlimitedSize(),
                    commitInfo.getInternal(),
                    commitInfo.getRequestChannel(),
                    progressListener);
            FcsyncUploader mFcsyncUploader = new FcsyncUploader(mQing);
            try {
                FileInfoV3 fileInfoV3 = mFcsyncUploader.upload(fcsyncInfo, new FcsyncPatchProcessor());
                // The file id is concatenated into the upload name, so a null id is reported as
                // "null".
                mUploadListener.onCommitSuccess(fcsyncInfo.getFileId() + "", null, false, false, false);
                return fileInfoV3;
            } catch (YunCancelException cancelException) {
                YunLog.getInstance().e(cancelException, "fcsync upload cancel");
                mUploadListener.onCommitFail(fcsyncInfo.getFileId() + "", null, true, cancelException, false, false);
                throw cancelException;
            } catch (YunFcsyncException fcsyncException) {
                YunLog.getInstance().e(fcsyncException, "fcsync upload error");
                throw fcsyncException;
            }

        } else if (blockEnable && mUploadCtrl.isSupportBlockUpload(file.length())) {
            // In the block path the whole file is hashed with SHA-1 before any part is sent. Rapid
            // upload here depends only on the commit info, because isSupportBlockRapid always
            // returns true.
            BlockRequest blockRequest = new BlockRequest();
            blockRequest.setHash(FileUtil.getFileSHA1(file));
            boolean withRapid = commitInfo.getSupportRapid() && mUploadCtrl.isSupportBlockRapid(file.length());
            blockRequest.setWithRapid(withRapid);
            if (commitInfo instanceof UpdateFileInfo) {
                blockRequest.setFileId(((UpdateFileInfo) commitInfo).getFileId());
            }
            blockRequest.setSize(file.length());
            blockRequest.setName(commitInfo.getName().getName());
            blockRequest.setGroupId(commitInfo.getGroupId());
            blockRequest.setMac(commitInfo.getMac());
            blockRequest.setParentId(commitInfo.getParentId());
            blockRequest.setTriedStore(commitInfo.getTriedStore());
            MultiBlockUploader multiBlockUploader = new MultiBlockUploader(mQing, mCommitStep);
            multiBlockUploader.setUploadListener(mUploadListener);
            // MultiBlockUploader receives the shared listener and a new ContinueUploadRecorder on
            // every call.
            return multiBlockUploader.uploadBlock(session, BLOCK_SIZE, new ContinueUploadRecorder(),
                    commitInfo, blockRequest, file, progressListener);
        } else {
            // The single-request path, used when block upload is disabled or the file is smaller
            // than 20 MiB.
            UploadRequest uploadRequest = new UploadRequest();
            if (commitInfo instanceof UpdateFileInfo) {
                uploadRequest.setFileId(((UpdateFileInfo) commitInfo).getFileId());
            }
            uploadRequest.setName(commitInfo.getName().getName());
            uploadRequest.setTryTime(commitInfo.getTryTime());
            uploadRequest.setSize(file.length());
            uploadRequest.setParentId(commitInfo.getParentId());
            uploadRequest.setGroupId(commitInfo.getGroupId());
            uploadRequest.setTriedStore(commitInfo.getTriedStore());
            uploadRequest.setInternal(commitInfo.getInternal());
            uploadRequest.setMac(commitInfo.getMac());
            // Hashing the file with SHA-256 reads the whole file, and the time it takes is logged
            // at error level.
            long tick = System.currentTimeMillis();
            uploadRequest.setSha256(FileUtil.getFileSHA256(file));
            tick = System.currentTimeMillis() - tick;
            YunLog.getInstance().e("sha256 file size:%s , duration:%s", file.length(), "" + tick);
            // Rapid upload is requested only when the commit info allows it and the file is larger
            // than 15360 bytes.
            boolean withRapid = commitInfo.getSupportRapid() && mUploadCtrl.isSupportRapid(file.length());
            uploadRequest.setWithRapid(withRapid);
            return uploadInternal(session, commitInfo, uploadRequest, file, progressListener);
        }
    }

    public FileInfoV3 uploadInternal(Session session, BaseCommitInfo commitInfo,
                                     UploadRequest uploadRequest, File file, InternalProgressListener listener) throws YunException {
        if (mUploadListener != null) {
            mUploadListener.onBeginUpload("1");
        }

        UploadResp uploadResp;
        try {
            // A failure to create the upload is reported with the file id, which is null for a new
            // file, and rethrown, so no store upload or commit happens.
            uploadResp = mApi.uploadCreateUpdate(uploadRequest, commitInfo.getRequestChannel());
            if (mUploadListener != null) {
                mUploadListener.onUploadRequestSuccess(uploadRequest.getFileId(), uploadResp.getStore());
            }
        } catch (YunException e) {
            if (mUploadListener != null) {
                mUploadListener.onUploadRequestFail(uploadRequest.getFileId(), e);
            }
            throw e;
        }

        RapidResult rapidResult = null;
        boolean success = false;

        // The server sends checksums only when it accepts a rapid attempt. RapidBuilder reads the
        // file at those checksums to build the payload.
        if (uploadResp.getRapidUploadChecksums() != null) {
            // rapid upload
            RapidPayload rapidPayload = RapidBuilder.create(file, uploadResp.getRapidUploadChecksums());
            rapidPayload.setSize(file.length());
            try {
                rapidResult = mApi.rapidUpload(rapidPayload);
                commitInfo.setStore(rapidResult.getStore());
                commitInfo.setETag(rapidResult.getETag());
                commitInfo.setKey(rapidResult.getKey());
                success = true;
                // No bytes are streamed in a rapid upload, so progress jumps straight to complete,
                // for example 1000 of 1000.
                if (listener != null) {
                    listener.onProgress(file.length(), file.length());
                }
            } catch (YunException e) {
                // A rapid failure is swallowed. rapidResult stays null, so the full store upload
                // below runs instead.
                YunLog.getInstance().e(e, "checkRapid");
            }
        }

        if (rapidResult == null) {
            BaseUploadResp.Request uploadStoreRequest = uploadResp.getRequest();
            BaseUploadResp.Response uploadStoreResponse = uploadResp.getResponse();

            if (mUploadListener != null) {
                mUploadListener.onBeginUploadFile();
            }
            StoreResult uploadResult = null;
            try {
                // The step name is the store name followed by "Upload"; for a store "s1" it is
                // "s1Upload".
                uploadResult = new CommonUploadStep(uploadResp.getUrl(), uploadResp.getMethod(),
                        uploadResp.getStore() + "Upload", uploadResp.getStore(), uploadStoreRequest, uploadStoreResponse, new StoreUploadAdapter())
                        .processUpload(session, file, listener);
                if (mUploadListener != null) {
                    mUploadListener.onUploadFileSuccess(uploadRequest.getFileId(), uploadResp.getStore(), false);
                }
            } catch (YunException e) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadFileFail(uploadRequest.getFileId(), uploadResp.getStore(), uploadResp.getUrl(), Util.revert(e), false);
                }
                throw e;
            }

            // The store, ETag and key go into the commit info so that the commit step registers
            // the uploaded object.
            commitInfo.setStore(uploadResp.getStore());
            commitInfo.setETag(uploadResult.getEtag());
            commitInfo.setKey(uploadResult.getKey());
        }
        try {

            if (mUploadListener != null) {
                mUploadListener.onBeginCommit();
            }
            // The commit runs on both the rapid and the full-upload paths, using whatever store
            // data was set above.
            FileInfoV3 fileInfoV3 = this.mCommitStep.commit(session, commitInfo);
            if (mUploadListener != null) {
                // The rapid flag is true only when the rapid upload succeeded, and the update flag
                // is true when an existing file was being replaced.
                mUploadListener.onCommitSuccess(uploadRequest.getFileId(), uploadResp.getStore(), commitInfo instanceof UpdateFileInfo, success, false);
            }
            return fileInfoV3;
        } catch (YunException e) {
            if (mUploadListener != null) {
                mUploadListener.onCommitFail(uploadRequest.getFileId(), uploadResp.getStore(), commitInfo instanceof UpdateFileInfo, e, success, false);
            }
            // A commit failure is wrapped with the store name, so callers can tell a failed commit
            // apart from a failed transfer.
            throw new YunCommitException(e, commitInfo.getStore());
        }
    }

    public FileInfoV3 upload(Session session, BaseCommitInfo commitInfo, File file, boolean blockEnable,
                             InternalProgressListener progressListener) throws YunException {
        // This overload always disables fcsync, so only the block and single-request paths can
        // run.
        return upload(session, commitInfo, file, blockEnable, false, progressListener);
    }
}
