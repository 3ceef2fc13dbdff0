/*
 * An immutable pair of flags: whether a file has roaming data and whether it is in the to-upload
 * state. Both are set once by the constructor, read through getters, and named for JSON by Gson
 * annotations.
 */
package cn.norvavio.yunkit.model.v3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileRoamingStatus {

    @Expose
    @SerializedName("hasRoaming")
    private boolean hasRoaming;

    @Expose
    @SerializedName("isToUploadStatus")
    private boolean isToUploadStatus;


    public FileRoamingStatus(boolean hasRoaming, boolean isToUploadStatus) {
        this.hasRoaming = hasRoaming;
        this.isToUploadStatus = isToUploadStatus;
    }

    public boolean isHasRoaming() {
        return this.hasRoaming;
    }

    public boolean isToUploadStatus() {
        return this.isToUploadStatus;
    }

}
