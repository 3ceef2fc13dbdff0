/*
 * Uploads a file as one server-side block split into fixed-size parts, resuming from a
 * ContinueRecorder and optionally running a rapid-upload check alongside. uploadBlock announces
 * the start and calls uploadBlockInternal, which reuses a cached block with its uploaded parts or
 * creates a new block. It then streams the file from the resume offset through partitionMultiPart,
 * saving the part list after every part. uploadMultiPart asks the API to merge the parts, runs the
 * returned store request and copies store, key and ETag into the commit info, after which the
 * commit step finishes the file. The cache entry is deleted after commit, on commit failure, on
 * cancel, and on store errors that need no retry.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.api.v5.FileV5Api;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunCommitException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunStoreException;
import cn.norvavio.yunkit.internal.InternalProgressListener;
import cn.norvavio.yunkit.io.bean.MultiUploadCache;
import cn.norvavio.yunkit.log.YunLog;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.store.StoreResult;
import cn.norvavio.yunkit.model.v3.FileInfoV3;
import cn.norvavio.yunkit.model.v5.BaseUploadResp;
import cn.norvavio.yunkit.model.v5.BlockInfoV5;
import cn.norvavio.yunkit.model.v5.BlockRequest;
import cn.norvavio.yunkit.model.v5.MergeRequest;
import cn.norvavio.yunkit.rapid.RapidCheckerTask;
import cn.norvavio.yunkit.rapid.RapidProgressAdapter;
import cn.norvavio.yunkit.store.BlockMonitorAdapter;
import cn.norvavio.yunkit.util.FileUtil;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

import unnamed.YunRequest;
import unnamed.LogHelper;
import unnamed.YunRequestListener;

/**
 * multiblock+rapidblock+resume
 */
public class MultiBlockUploader {
    private final FileV5Api mApi;
    private final ExecutorService mThreadPool;
    /**
     * The unchecked cast lets any CommitStep receive a BaseCommitInfo, so the caller must pass one
     * whose type parameter accepts BaseCommitInfo; a mismatch is not caught here.
     */
    private final CommitStep<? super BaseCommitInfo> mCommitStep;
    private final YunQing mQing;
    /**
     * Optional: every callback is guarded by a null check, so without a listener no step events
     * are sent.
     */
    private UploadStep.OnUploadStepListener mUploadListener;
    /**
     * Supplies the status listeners for part and merge requests and is told when the part upload
     * begins.
     */
    private final BlockMonitorAdapter mBlockMonitor;

    public MultiBlockUploader(YunQing qing, CommitStep<?> commitStep) {
        mApi = qing.getFileV5Api();
        mQing = qing;
        //noinspection unchecked
        mCommitStep = (CommitStep<? super BaseCommitInfo>) commitStep;
        mThreadPool = YunConfig.instance().getThreadPool();
        mBlockMonitor = new BlockMonitorAdapter();
    }

    /**
     * Deletes the server-side block; errors are ignored because this only runs as cleanup during a
     * cancel.
     */
    private void abortBlock(BlockInfoV5 blockInfoV5) {
        try {
            mApi.deleteBlock(blockInfoV5.getKey(), blockInfoV5.getStore(), blockInfoV5.getUploadId());
        } catch (YunException ignore) {

        }
    }

    /**
     * Polls the listener with a zero-length progress report. Any state other than 1 becomes a
     * YunCancelException carrying that state, and uploadBlockInternal treats state -1 as a finish
     * that returns the rapid result.
     */
    private void checkCancel(InternalProgressListener listener) throws YunCancelException {
        int state = listener.onProgress(0, 0);
        if (state != 1) {
            throw new YunCancelException("cancel", state);
        }
    }

    private BlockInfoV5 createBlock(BlockRequest blockRequest, String channel) throws YunException {
        return mApi.uploadBlock(blockRequest, channel);
    }

    /**
     * The merge API answers with a request description (url, method, request, response), which
     * CommonUploadStep then performs against the store under the step name store + "MergeBlock".
     */
    private StoreResult mergeBlock(Session session, MergeRequest mergeRequest,
                                   MultiPartAdapter adapter) throws YunException {
        BaseUploadResp uploadResp = mApi.mergeBlock(mergeRequest);
        CommonUploadStep step = new CommonUploadStep(uploadResp.getUrl(), uploadResp.getMethod(),
                mergeRequest.getStore() + "MergeBlock",
                mergeRequest.getStore(), uploadResp.getRequest(), uploadResp.getResponse(),
                adapter);
        return step.processUpload(session, null, null);
    }

    /**
     * Reads partSize bytes at a time from the stream's current position until EOF, MD5-hashes each
     * chunk and uploads it as part partNum with its real byte count.
     */
    private void partitionMultiPart(int partNum, int partSize, int start, FileInputStream in, File file,
                                    Session session, BlockInfoV5 blockInfoV5, boolean internal,
                                    InternalProgressListener listener, OnPartUploadListener partUploadListener,
                                    YunRequestListener statusListener) throws YunException {
        byte[] buffer;
        // The long cast avoids int overflow: part 600 of 4 MiB parts gives 2,516,582,400, beyond
        // Integer.MAX_VALUE.
        long current = (long) partNum * partSize;
        int count;
        try {
            buffer = new byte[partSize];
            while (true) {
                count = in.read(buffer, 0, partSize);
                if (count == -1) {
                    break;
                }
                // Only the first count bytes are hashed, because the reused buffer may still hold
                // stale bytes from the previous, longer read.
                String hash = FileUtil.getFileMD5(buffer, 0, count);
                PartUploader partUploader = new PartUploader(file, mApi, statusListener);
                MergeRequest.PartInfo partInfo = partUploader.uploadPart(session, buffer, blockInfoV5.getKey(),
                        blockInfoV5.getUploadId(), hash, partNum, partSize, count, internal, blockInfoV5.getStore(),
                        new InternalProgressListener.Offset(listener, current, file.length()));
                // current moves by partSize, so each part's progress offset is partNum * partSize.
                current = current + partSize;
                // The listener saves the part to the resume cache before partNum advances, so a
                // later resume starts at the next part.
                partUploadListener.onPartUploaded(partInfo);
                partNum++;
            }
        } catch (YunException e) {
            // Logs the failing part index and rethrows the exception unchanged.
            YunLog.getInstance().e(LogHelper.format(partNum, "partitionMultiPart upload part:"));
            throw e;
        } catch (IOException e) {
            // Stream read errors are converted into a YunException by analyzeIOException.
            throw ApiRequestResult.analyzeIOException(e);
        }
    }

    private FileInfoV3 uploadBlockInternal(final File file, Session session,
                                           CommitStep<? super BaseCommitInfo> commit, final int preferPartSize,
                                           final ContinueRecorder cache, final BaseCommitInfo baseInfo,
                                           final BlockRequest blockRequest, InternalProgressListener listener)
            throws YunException {
        BlockInfoV5 blockInfoV5;
        final List<MergeRequest.PartInfo> infoList = new ArrayList<>();
        // find up resume block
        MultiUploadCache multiUploadCache = cache.find(blockRequest.getHash());
        // resume stays false when a block is reused without a cached part list; in that case the
        // upload restarts at part 0 on that block.
        boolean resume = false;
        int initPartIndex = 0;
        // Example: a cache entry holding a block and 5 parts makes initPartIndex 5 and resume
        // true, so parts 0 to 4 are not sent again.
        if (multiUploadCache != null && multiUploadCache.getBlock() != null) {
            blockInfoV5 = multiUploadCache.getBlock();
            List<MergeRequest.PartInfo> cacheParts = multiUploadCache.getUploadedPartList();
            if (cacheParts != null) {
                infoList.addAll(cacheParts);
                initPartIndex = infoList.size();
                resume = true;
            }
        } else {
            // Without a usable cache entry, a new block is requested and the step listener is told
            // whether that request succeeded.
            try {
                blockInfoV5 = createBlock(blockRequest, baseInfo.getRequestChannel());
                if (mUploadListener != null) {
                    mUploadListener.onUploadRequestSuccess(blockRequest.getFileId(), blockInfoV5.getStore());
                }
            } catch (YunException e) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadRequestFail(blockRequest.getFileId(), e);
                }
                throw e;
            }
        }
        final BlockInfoV5 blockInfo = blockInfoV5;
        InternalProgressListener lis = listener;
        // The rapid check runs on the shared pool using the block's checksums. Progress then goes
        // through a RapidProgressAdapter holding the future, whose getRapidResult is read when a
        // cancel carries state -1.
        if (blockRequest.isWithRapid()) {
            RapidCheckerTask checkerTask = new RapidCheckerTask(session, commit,
                    baseInfo, mApi, file,
                    blockInfo.getChecksums());
            FutureTask<FileInfoV3> infoV3FutureTask = new FutureTask<>(checkerTask);
            mThreadPool.execute(infoV3FutureTask);
            lis = new RapidProgressAdapter(infoV3FutureTask, listener);
        }
        // Only the status listener differs from the base adapter: merge requests report to the
        // block monitor's merge monitor.
        MultiPartAdapter adapter = new MultiPartAdapter(file, preferPartSize, 0) {

            @Override
            public void adaptRequest(String url, YunRequest request,
                                     BaseUploadResp.Request uploadRequest) {
                super.adaptRequest(url, request, uploadRequest);
            }

            @Override
            public YunRequestListener createStatusListener(File targetFile, String storeUrl) {
                return mBlockMonitor.createMergeMonitor();
            }
        };
        FileInputStream in = null;
        // Example: 5 cached parts of 4 MiB skip the first 20 MiB of the file, and progress starts
        // from that offset.
        long start = (long) initPartIndex * preferPartSize;
        try {
            in = new FileInputStream(file);
            in.skip(start);
        } catch (IOException e) {
            // The stream is closed before the error is converted, since the try/finally below is
            // not reached on this path.
            FileUtil.silentlyClose(in);
            throw ApiRequestResult.analyzeIOException(e);
        }
        try {
            InternalProgressListener.Offset offset = new InternalProgressListener.Offset(lis, start, file.length());
            // Checked once before any part is sent, so a cancel issued during block creation stops
            // the upload here.
            checkCancel(offset);
            mBlockMonitor.beginUpload(file, blockInfo.getStore());
            // Each part is appended, then a copy of the whole list is saved with the block, so the
            // cached entry is a snapshot that later appends do not change.
            OnPartUploadListener listener2 = new OnPartUploadListener() {
                @Override
                public void onPartUploaded(MergeRequest.PartInfo info) {
                    infoList.add(info);
                    MultiUploadCache uploadCache = new MultiUploadCache(blockInfo, new ArrayList<>
                            (infoList));
                    cache.save(blockRequest.getHash(), uploadCache);
                }
            };
            YunRequestListener statusListener = mBlockMonitor.createPairMonitor();
            uploadMultiPart(baseInfo, infoList, initPartIndex, preferPartSize, (int) start, in, file, session,
                    blockInfo, adapter, lis,
                    listener2, statusListener);
            FileUtil.silentlyClose(in);
        } catch (YunException e) {
            // Store errors are unwrapped for their URL. When the inner error needs no retry, the
            // resume record is dropped so that the next attempt creates a new block.
            YunException yunException = e;
            String url = "";
            if (yunException instanceof YunStoreException) {
                url = ((YunStoreException) yunException).getStoreUrl();
                YunException subException = ((YunStoreException) yunException).getYunException();
                if (subException != null && !subException.needRetry()) {
                    cache.delete(blockRequest.getHash());
                }
            }
            if (mUploadListener != null) {
                mUploadListener.onUploadFileFail(blockRequest.getFileId(),
                        baseInfo.getStore(), url, Util.revert(yunException), resume);
            }
            // On cancel, the cause is unwrapped from any store wrapper, the resume record is
            // deleted and the server block is aborted.
            boolean cancel = yunException.isCancelException();
            if (cancel) {
                if (yunException instanceof YunStoreException) {
                    yunException = ((YunStoreException) yunException).getYunException();
                }
                YunCancelException cancelException = null;
                if (yunException instanceof YunCancelException) {
                    cancelException = (YunCancelException) yunException;
                }
                cache.delete(blockRequest.getHash());
                // 用户取消时候，清除块
                abortBlock(blockInfo);
                // Cancel state -1 is reported as a completed upload. Progress is set to the full
                // length, commit success is sent with dwStore true, and the rapid result is
                // returned; the result is null when no rapid check ran.
                if (cancelException != null && cancelException.getCancelState() == -1) {
                    try {
                        FileInfoV3 info3 = null;
                        if (lis instanceof RapidProgressAdapter) {
                            info3 = ((RapidProgressAdapter) lis).getRapidResult();
                        }
                        new InternalProgressListener.Offset(listener, file.length(), file.length()).onProgress(0,
                                file.length());
                        if (mUploadListener != null) {
                            mUploadListener.onCommitSuccess(info3 != null ? info3.fileId : "",
                                    baseInfo.getStore(), baseInfo instanceof UpdateFileInfo, true, resume);
                        }
                        return info3;
                    } catch (Exception ignore) {
                    }
                }
            }
            // Reached for non-cancel errors, for other cancel states, and when the state -1 branch
            // throws; it rethrows the possibly unwrapped exception.
            throw yunException;
        } finally {
            // Closes the stream on every path, including after the close already done on success.
            FileUtil.silentlyClose(in);
        }
        if (mUploadListener != null) {
            mUploadListener.onUploadFileSuccess(blockRequest.getFileId(), baseInfo.getStore(), resume);
        }
        FileInfoV3 info;
        try {
            // baseInfo has already been filled in with store, key and ETag by uploadMultiPart
            // before this commit.
            info = commit.commit(session, baseInfo);
            if (mUploadListener != null) {
                mUploadListener.onCommitSuccess(info.fileId, baseInfo.getStore(),
                        baseInfo instanceof UpdateFileInfo, false, resume);
            }
        } catch (YunException e) {
            if (mUploadListener != null) {
                mUploadListener.onCommitFail(blockRequest.getFileId(), baseInfo.getStore(),
                        baseInfo instanceof UpdateFileInfo, e, false, resume);
            }
            // A failed commit also clears the resume record, and the error is rethrown wrapped
            // with the store name.
            cache.delete(blockRequest.getHash());
            throw new YunCommitException(e, baseInfo.getStore());
        }
        cache.delete(blockRequest.getHash());
        return info;
    }

    private void uploadMultiPart(final BaseCommitInfo baseInfo, List<MergeRequest.PartInfo> infoList,
                                 int initPartIndex, final int preferPartSize, int start,
                                 FileInputStream in, File file, Session session, final BlockInfoV5 blockInfoV5,
                                 MultiPartAdapter adapter, InternalProgressListener listener,
                                 OnPartUploadListener listener2,
                                 YunRequestListener statusListener) throws YunException {
        // Appends new parts to infoList through listener2, so the merge request covers both cached
        // and freshly uploaded parts.
        partitionMultiPart(initPartIndex, preferPartSize, start, in, file, session, blockInfoV5,
                baseInfo.getInternal(),
                listener, listener2, statusListener);
        //  请求云文档 合并块
        MergeRequest mergeRequest = new MergeRequest();
        mergeRequest.setInternal(baseInfo.getInternal());
        mergeRequest.setUploadId(blockInfoV5.getUploadId());
        mergeRequest.setKey(blockInfoV5.getKey());
        mergeRequest.setStore(blockInfoV5.getStore());
        mergeRequest.setPartInfos(infoList);

        // Cancel is checked both before and after the merge, at an offset equal to the file length
        // so that progress reads as complete.
        checkCancel(new InternalProgressListener.Offset(listener, file.length(), file.length()));
        StoreResult result = mergeBlock(session, mergeRequest, adapter);
        checkCancel(new InternalProgressListener.Offset(listener, file.length(), file.length()));
        // The store is always taken from the block and the ETag from the merge result. The key is
        // replaced only when the merge returns a non-empty one.
        baseInfo.setStore(blockInfoV5.getStore());
        if (!TextUtil.isEmpty(result.getKey())) {
            baseInfo.setKey(result.getKey());
        }
        baseInfo.setETag(result.getEtag());
    }

    /**
     * Must be set before uploadBlock for the step events of that upload to be delivered.
     */
    public void setUploadListener(UploadStep.OnUploadStepListener listener) {
        mUploadListener = listener;
    }

    /**
     * Announces store type "2", the value that MultiBlockCleaner records as block mode on its
     * first call, then uses the commit step given to the constructor.
     */
    public FileInfoV3 uploadBlock(Session session, int preferPartSize, ContinueRecorder cache,
                                  BaseCommitInfo baseInfo, BlockRequest blockRequest, File file,
                                  InternalProgressListener listener) throws
            YunException {
        if (mUploadListener != null) {
            mUploadListener.onBeginUpload("2");
        }
        return uploadBlockInternal(file, session, mCommitStep, preferPartSize, cache, baseInfo, blockRequest, listener);
    }
}
