/*
 * Holds the outcome of one download (response body, elapsed cost, host, size, HTTP status and
 * store) for StatReporter to send; Gson writes each field under the snake_case key named by its
 * annotation.
 */
package cn.norvavio.yunkit.store.stat;

import com.google.gson.annotations.SerializedName;

public class DownloadStat {
    public DownloadStat(String body, long duration, String host, long fileSize, int code, String store) {
        mBody = body;
        mDuration = duration;
        mHost = host;
        mFileSize = fileSize;
        // The constructor's code argument is the HTTP status, written out as "status_code".
        mHttpCode = code;
        mStore = store;
    }
    @SerializedName("body")
    private String mBody;
    @SerializedName("cost")
    private long mDuration;
    @SerializedName("host")
    private String mHost;
    @SerializedName("size")
    private long mFileSize;
    @SerializedName("status_code")
    private int mHttpCode;
    @SerializedName("store")
    private String mStore;
}
