package cn.norvavio.yunkit.io;

/**
 * Commit info of a new version of an existing file.
 */
public class UpdateFileInfo extends BaseCommitInfo {
    private String mFileId;

    public String getFileId() {
        return mFileId;
    }

    public void setFileId(String fileId) {
        mFileId = fileId;
    }
}
