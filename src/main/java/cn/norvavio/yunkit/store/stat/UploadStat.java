package cn.norvavio.yunkit.store.stat;

import unnamed.SerializedKey;

/**
 * Upload statistics record. It has the same keys as DownloadStat plus "method", and the annotation
 * names define the payload keys.
 */
public class UploadStat {

    public UploadStat(String body, long duration, String host, String method, long fileSize, int httpCode, String store) {
        mBody = body;
        mDuration = duration;
        mHost = host;
        mMethod = method;
        mFileSize = fileSize;
        mHttpCode = httpCode;
        mStore = store;
    }

    @SerializedKey("body")
    private String mBody;
    @SerializedKey("cost")
    private long mDuration;
    @SerializedKey("host")
    private String mHost;
    @SerializedKey("method")
    private String mMethod;
    @SerializedKey("size")
    private long mFileSize;
    @SerializedKey("status_code")
    private int mHttpCode;
    @SerializedKey("store")
    private String mStore;
}
