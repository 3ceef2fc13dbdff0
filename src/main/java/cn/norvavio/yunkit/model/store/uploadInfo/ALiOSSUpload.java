package cn.norvavio.yunkit.model.store.uploadInfo;

import cn.norvavio.yunkit.model.YunData;

/**
 * Response headers of an OSS upload.
 */
public class ALiOSSUpload extends YunData {
    public String server;
    public String eTag;
    public String date;
    public String xOssRequestId;
    public String xOSSHashCrc;
    public String contentMd5;
    public String xOssServerTime;

    /**
     * The ETag, which commits the upload.
     */
    public String getTag() {
        return eTag;
    }
}
