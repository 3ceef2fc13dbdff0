package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.Map;

import unnamed.Exported;
import unnamed.SerializedKey;

public class ThumbnailsResult extends YunData {
    @Exported
    @SerializedKey("files_thumbnail_url")
    private Map<String, String> mFilesThumbnail;

    public Map<String, String> getFilesThumbnail() {
        return this.mFilesThumbnail;
    }

    /**
     * Stores the caller's map reference directly without copying. Later changes to that map are
     * visible through getFilesThumbnail.
     */
    public void setmFilesThumbnail(Map<String, String> mFilesMap) {
        this.mFilesThumbnail = mFilesMap;
    }
}
