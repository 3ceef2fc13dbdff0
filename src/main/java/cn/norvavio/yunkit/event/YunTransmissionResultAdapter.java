/*
 * Listens to the steps of one file upload, tallies them in a RetryStage, and then reports the
 * outcome through YunEventRecordV5. Each onBeginUpload after the first counts as one more total
 * attempt. The request, CDN and commit callbacks each bump their own counter, and a failure also
 * records a stage number (1 request, 2 CDN, 3 commit) along with its exception. The flags and
 * transfer mode reflect only the latest callbacks, so uploadFail or uploadSuccess should be called
 * after the upload has finished.
 */
package cn.norvavio.yunkit.event;

import cn.norvavio.yunkit.RetryStage;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.UploadStep;
import cn.norvavio.yunkit.util.FileUtil;

public class YunTransmissionResultAdapter implements UploadStep.OnUploadStepListener {

    private final String mFileName;
    private String mFileId;
    private String mTransMode;
    private RetryStage mRetryStage;
    /**
     * Rapid-upload and re-request flags from the most recent callbacks; onBeginUpload clears both
     * at the start of every attempt.
     */
    private boolean mRapidUpload, mContinue;
    /**
     * Stays true until the first onBeginUpload, so the first attempt is not added to the total
     * count.
     */
    private boolean mFirst;

    public YunTransmissionResultAdapter(String fileName) {
        mRetryStage = new RetryStage();
        mFirst = true;
        mFileName = fileName;
    }


    @Override
    public void onBeginCommit() {

    }

    @Override
    public void onBeginUpload(String method) {
        mRapidUpload = false;
        mContinue = false;
        mTransMode = method;
        // Example: three onBeginUpload calls add to the total twice, once for each attempt after
        // the first.
        if (!mFirst) {
            mRetryStage.addTotal();
        }
        mFirst = false;
    }

    @Override
    public void onBeginUploadFile() {

    }

    @Override
    public void onCommitFail(String fileId, String url, boolean cdnCommit, YunException exception, boolean rapidUpload, boolean reRequest) {
        mFileId = fileId;
        mRapidUpload = rapidUpload;
        mContinue = reRequest;
        mRetryStage.addCommit();
        // stage 3: commit
        mRetryStage.setExceptionStage(3, exception);
    }

    @Override
    public void onCommitSuccess(String fileId, String cdnUrl, boolean cdnCommit, boolean rapidUpload, boolean reRequest) {
        mFileId = fileId;
        mRetryStage.addCommit();
        mRapidUpload = rapidUpload;
        mContinue = reRequest;
    }

    @Override
    public void onUploadFileFail(String initFile, String uploadFile, String url, YunException exception, boolean reRequest) {
        mRetryStage.addCdn();
        // stage 2: cdn upload
        mRetryStage.setExceptionStage(2, exception);
        mContinue = reRequest;
    }

    @Override
    public void onUploadFileSuccess(String initFile, String uploadFile, boolean reRequest) {
        mRetryStage.addCdn();
        mContinue = reRequest;
    }

    @Override
    public void onUploadRequestFail(String initFile, YunException exception) {
        mRetryStage.addRequest();
        // stage 1: upload request
        mRetryStage.setExceptionStage(1, exception);
    }

    @Override
    public void onUploadRequestSuccess(String uploadUrl, String postData) {
        mRetryStage.addRequest();
    }

    public void uploadFail(int totalStage) {
        // Builds the failure record from the last exception and stage set by a fail callback,
        // together with every counter and the latest flags.
        new YunEventRecordV5(mTransMode).uploadFailResult(mRetryStage.getException(), mFileId, mRetryStage.getExceptionStage(), mRetryStage.getRequestCount(), mRetryStage.getCdnCount(), mRetryStage.getCommitCount(),
                mRetryStage.getTotalCount(), mRapidUpload, mContinue);
    }

    public void uploadSuccess() {
        // The success record also carries the file extension taken from the name given at
        // construction.
        new YunEventRecordV5(mTransMode).uploadSuccessResult(mFileId, mRetryStage.getRequestCount(), mRetryStage.getCdnCount(), mRetryStage.getCommitCount(), mRetryStage.getTotalCount(), FileUtil.getFileExtension(mFileName), mRapidUpload, mContinue);
    }

}
