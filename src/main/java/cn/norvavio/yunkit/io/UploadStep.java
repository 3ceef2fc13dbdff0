/*
 * Contract for one upload pipeline that produces a T from a CommitTask and reports its phases to
 * registered listeners. The callbacks cover the whole upload beginning, the upload request,
 * sending the file and the commit, each phase with its own success and failure callbacks.
 * UploadStepAdapter implements every callback as a no-op, so a listener can extend it and override
 * only the ones it needs.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.exception.YunException;

import unnamed.CommitTask;

public interface UploadStep<T> {

    T doUpload(CommitTask params) throws YunException;

    String getUploadName();

    /**
     * RetryableUploader adds its listeners before each upload and removes them afterwards, so one
     * instance sees listeners come and go across calls.
     */
    void addOnUploadStepListener(OnUploadStepListener listener);

    void removeOnUploadStepListener(OnUploadStepListener listener);

    /**
     * Callbacks carry the upload name plus the store, URL or session id known at that phase, and
     * failure callbacks carry the YunException that ended it.
     */
    interface OnUploadStepListener {
        /**
         * 开始整个上传
         */
        void onBeginUpload(String uploadName);

        /**
         * 上传文件请求成功
         */
        void onUploadRequestSuccess(String uploadName, String uploadSid);

        /**
         * 上传文件请求失败
         */
        void onUploadRequestFail(String uploadName, YunException e);

        /**
         * 开始上传文件
         */
        void onBeginUploadFile();

        /**
         * 上传文件成功
         */
        void onUploadFileSuccess(String uploadName, String url, boolean isUseBackup);

        /**
         * 上传文件失败
         */
        void onUploadFileFail(String uploadName, String store, String url, YunException yunException, boolean isFileBlockError);

        /**
         * 开始提交
         */
        void onBeginCommit();

        /**
         * 提交成功
         */
        void onCommitSuccess(String uploadName, String store, boolean fromCache, boolean multiBlock, boolean useCacheFirst);

        /**
         * 提交失败
         */
        void onCommitFail(String uploadName, String store, boolean finalCommit, YunException yunException, boolean fromCache, boolean multiBlock);
    }

    /**
     * Empty implementations of all nine callbacks; subclasses override just the events they
     * handle.
     */
    class UploadStepAdapter implements OnUploadStepListener {
        @Override
        public void onBeginUpload(String uploadName) {

        }

        @Override
        public void onUploadRequestSuccess(String uploadName, String uploadSid) {

        }

        @Override
        public void onUploadRequestFail(String uploadName, YunException e) {

        }

        @Override
        public void onBeginUploadFile() {

        }

        @Override
        public void onUploadFileSuccess(String uploadName, String url, boolean isUseBackup) {

        }

        @Override
        public void onUploadFileFail(String uploadName, String store, String url, YunException yunException, boolean isFileBlockError) {

        }

        @Override
        public void onBeginCommit() {

        }

        @Override
        public void onCommitSuccess(String uploadName, String store, boolean fromCache, boolean multiBlock, boolean useCacheFirst) {

        }

        @Override
        public void onCommitFail(String uploadName, String store, boolean finalCommit, YunException yunException, boolean fromCache, boolean multiBlock) {

        }
    }
}
