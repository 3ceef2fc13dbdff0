/*
 * Listens to upload step events and decides whether a block left on the server should be deleted
 * once the file commits. The first onBeginUpload records whether the store type is "2". A later
 * call with a different type, after a first "2", sets mCleanIfSuccess. On commit success the
 * file's SHA-1 is computed and clean deletes the block that the ContinueUploadRecorder holds for
 * that hash.
 */
package cn.norvavio.yunkit.io;

import cn.norvavio.yunkit.YunQing;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.io.bean.MultiUploadCache;
import cn.norvavio.yunkit.model.v5.BlockInfoV5;
import cn.norvavio.yunkit.util.FileUtil;

import java.io.File;

class MultiBlockCleaner implements UploadStep.OnUploadStepListener {

    private final File mTargetFile;
    private final YunQing mYun;
    private ContinueUploadRecorder mUploadRecorder = new ContinueUploadRecorder();
    /**
     * Null until the first onBeginUpload, then true only if that first store type was "2".
     */
    private Boolean mFirstBlockUpload = null;
    private boolean mCleanIfSuccess;

    public MultiBlockCleaner(File file, YunQing yun) {
        mTargetFile = file;
        mYun = yun;
    }

    /**
     * Does nothing when the recorder has no entry for the hash; otherwise it deletes the cached
     * block by its key, store and upload id.
     */
    public void clean(String sha1) throws YunException {
        MultiUploadCache cache = mUploadRecorder.find(sha1);
        if (cache != null) {
            BlockInfoV5 info = cache.getBlock();
            mYun.getFileV5Api().deleteBlock(info.getKey(), info.getStore(), info.getUploadId());
        }
    }

    @Override
    public void onBeginCommit() {

    }

    @Override
    public void onBeginUpload(String storeType) {
        if (mFirstBlockUpload == null) {
            mFirstBlockUpload = "2".equals(storeType);
        } else {
            // 首次为块模式、之后不为块模式时，提交成功后清理该文件的块
            boolean type2 = "2".equals(storeType);
            // Example: a first call with "2" and a later call with "1" give type2 false and
            // mFirstBlockUpload true, so the flag is set; a first call with "1", or a later "2",
            // returns early.
            if (mFirstBlockUpload == null || type2 || !mFirstBlockUpload) {
                return;
            }
            mCleanIfSuccess = true;
        }
    }

    @Override
    public void onBeginUploadFile() {

    }

    @Override
    public void onUploadRequestSuccess(String fileId, String store) {

    }

    @Override
    public void onUploadFileSuccess(String fileId, String store, boolean resume) {

    }

    @Override
    public void onUploadRequestFail(String fileId, YunException e) {

    }

    @Override
    public void onUploadFileFail(String fileId, String store, String storeUrl, YunException e, boolean resume) {

    }

    @Override
    public void onCommitSuccess(String fileId, String store, boolean update, boolean dwStore, boolean resume) {
        if (mCleanIfSuccess) {
            try {
                // Hashing or deletion errors are swallowed so that a cleanup failure cannot affect
                // the commit that already succeeded.
                String sha1 = FileUtil.getFileSHA1(mTargetFile);
                clean(sha1);
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void onCommitFail(String fileId, String store, boolean update, YunException e, boolean resume,
                             boolean dwStore) {

    }

}
