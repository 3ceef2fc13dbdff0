/*
 * Holds the outcome of one upload for StatReporter to send. It has the same fields and JSON keys
 * as DownloadStat, plus the upload method under "method".
 */
package cn.norvavio.yunkit.store.stat;

import com.google.gson.annotations.SerializedName;

public class UploadStat {

    public UploadStat(String body, long duration, String host, String method, long fileSize, int httpCode, String store) {
        mBody = body;
        mDuration = duration;
        mHost = host;
        // This is the only field DownloadStat lacks.
        mMethod = method;
        mFileSize = fileSize;
        mHttpCode = httpCode;
        mStore = store;
    }

    @SerializedName("body")
    private String mBody;
    @SerializedName("cost")
    private long mDuration;
    @SerializedName("host")
    private String mHost;
    @SerializedName("method")
    private String mMethod;
    @SerializedName("size")
    private long mFileSize;
    @SerializedName("status_code")
    private int mHttpCode;
    @SerializedName("store")
    private String mStore;
}
