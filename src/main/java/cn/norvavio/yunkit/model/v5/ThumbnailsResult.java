/*
 * Holds a single string-to-string map under the key files_thumbnail_url, with a getter and a
 * setter.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailsResult extends YunData {
    @Expose
    @SerializedName("files_thumbnail_url")
    private Map<String, String> mFilesThumbnail;

    public Map<String, String> getFilesThumbnail() {
        return this.mFilesThumbnail;
    }

    /**
     * Stores the given map itself rather than a copy, so later changes made by the caller show
     * through the getter.
     */
    public void setmFilesThumbnail(Map<String, String> mFilesMap) {
        this.mFilesThumbnail = mFilesMap;
    }
}
