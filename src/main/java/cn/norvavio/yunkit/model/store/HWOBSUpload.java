package cn.norvavio.yunkit.model.store;

import cn.norvavio.yunkit.model.YunData;

/**
 * Response headers of an OBS upload.
 */
public class HWOBSUpload extends YunData {
    public String server;
    public String eTag;
    public String date;
    public String xObsRequestId;
    public String xObsId2;

    /**
     * The ETag, which commits the upload.
     */
    public String getTag() {
        return eTag;
    }
}
