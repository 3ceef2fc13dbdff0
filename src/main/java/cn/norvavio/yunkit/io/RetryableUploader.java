/*
 * Runs one upload of a CommitTask's file through an UploadStep inside a WpsDownloader retry call
 * and returns the resulting FileInfoV3. The step is either fixed at construction or built for each
 * call as a NewUploader over a CommitStep that the CommitFactory makes from the task's commit
 * info. For each call, an event recorder, a result recorder and a MultiBlockCleaner are attached
 * to the step as listeners. The retry callback stamps the context count on the event recorder
 * before each doUpload, and the recovery callback records the failure and hands control to the
 * event recorder's recover. All three listeners are detached in finally, whether the upload
 * returns or throws.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.event.YunEventRecordAdapter;
import cn.norvavio.yunkit.event.YunTransmissionResultAdapter;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.v3.FileInfoV3;

import java.io.File;

import unnamed.CommitTask;
import unnamed.RecoveryCallback;
import unnamed.RetryCallback;
import unnamed.RetryContextHolder;
import unnamed.RetryContextSupport;
import unnamed.WpsDownloader;
import unnamed.YunRetryHandler;

public class RetryableUploader {

    /**
     * Shared with every CommitStep the factory builds and with each per-call NewUploader and
     * MultiBlockCleaner.
     */
    private final YunQing mQing;
    /**
     * Null when built through a constructor that takes no step; upload then builds a fresh
     * NewUploader on each call.
     */
    private UploadStep<FileInfoV3> mUploadStep;
    private CommitFactory mFactory;

    /**
     * new接口上传
     */
    public RetryableUploader(YunQing qing) {
        this(qing, new CommitFactory());
    }

    /**
     * new接口上传
     */
    public RetryableUploader(YunQing qing, CommitFactory factory) {
        // Passes a null step, so each upload call builds its own NewUploader from the factory.
        this(qing, null, factory);
    }


    public RetryableUploader(YunQing qing, UploadStep<FileInfoV3> step) {
        this(qing, step, new CommitFactory());
    }

    public RetryableUploader(YunQing qing, UploadStep<FileInfoV3> step, CommitFactory factory) {
        mQing = qing;
        mUploadStep = step;
        mFactory = factory;
    }

    private CommitStep<?> getCommitStep(BaseCommitInfo commitInfo) {
        return mFactory.create(commitInfo, mQing);
    }

    public FileInfoV3 upload(final CommitTask uploadAttriParams) throws YunException {
        // Unless a step was supplied, a step is built for each call from that call's commit info.
        final UploadStep<FileInfoV3> uploadStep = mUploadStep != null ? mUploadStep
                : new NewUploader(mQing, new NewUploadController(), getCommitStep(uploadAttriParams.buildCommitInfo()));

        final File file = uploadAttriParams.file;
        //基于file的事件上报器
        final YunEventRecordAdapter adapter = new YunEventRecordAdapter(file);
        //文件名（对应流程名）
        final String uploadName = uploadAttriParams.buildCommitInfo().getName().getName();
        //统一记录本次传输的统一结果
        final YunTransmissionResultAdapter resultAdapter = new YunTransmissionResultAdapter(uploadName);
        //失败清理中转文件
        final MultiBlockCleaner cleaner = new MultiBlockCleaner(file, mQing);

        // Each call adds three new listeners to the step and removes them when it ends, so a
        // reused step never reports to the listeners of an earlier call.
        uploadStep.addOnUploadStepListener(adapter);
        uploadStep.addOnUploadStepListener(resultAdapter);
        uploadStep.addOnUploadStepListener(cleaner);
        try {

        final WpsDownloader wpsDownloader = new WpsDownloader();
        final YunRetryHandler retryHandler = new YunRetryHandler();
        // The handler is given the task as its state and then installed as the downloader's retry
        // policy, so both are set before executeWithRetry runs.
        retryHandler.state = uploadAttriParams;
        wpsDownloader.retryPolicy = retryHandler;

        final FileInfoV3 resultFileInfo = wpsDownloader.executeWithRetry(new RetryCallback<FileInfoV3>() {
            @Override
            public FileInfoV3 doWithRetry(RetryContextHolder context) throws YunException {
                FileInfoV3 fileInfoV3;
                // The recorder gets the context count before doUpload, so events emitted during
                // this attempt carry that count.
                adapter.setRetryCount(((RetryContextSupport) context).count);
                fileInfoV3 = uploadStep.doUpload(uploadAttriParams);
                adapter.uploadAllSuccess(uploadAttriParams.buildCommitInfo(), ((RetryContextSupport) context).count);
                return fileInfoV3;
            }
        }, new RecoveryCallback<FileInfoV3>() {
            @Override
            public FileInfoV3 recover(RetryContextHolder context) throws Exception {
                // The result recorder logs the failure with the context count, and the event
                // recorder's recover then decides what this callback returns or throws.
                resultAdapter.uploadFail(((RetryContextSupport) context).count);
                return adapter.recover(context);
            }
        });

        // Reached only when executeWithRetry returns normally; any exception skips it and goes
        // straight to the finally block.
        resultAdapter.uploadSuccess();


        return resultFileInfo;
        } finally {
            uploadStep.removeOnUploadStepListener(adapter);
            uploadStep.removeOnUploadStepListener(resultAdapter);
            uploadStep.removeOnUploadStepListener(cleaner);
        }
    }

}
