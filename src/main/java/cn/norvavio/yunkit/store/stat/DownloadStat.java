package cn.norvavio.yunkit.store.stat;

import unnamed.SerializedKey;

public class DownloadStat {
    public DownloadStat(String body, long duration, String host, long fileSize, int code, String store) {
        mBody = body;
        mDuration = duration;
        mHost = host;
        mFileSize = fileSize;
        mHttpCode = code;
        mStore = store;
    }
    @SerializedKey("body")
    private String mBody;
    @SerializedKey("cost")
    private long mDuration;
    @SerializedKey("host")
    private String mHost;
    @SerializedKey("size")
    private long mFileSize;
    @SerializedKey("status_code")
    private int mHttpCode;
    @SerializedKey("store")
    private String mStore;
}
