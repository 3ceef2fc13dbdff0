package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Commit body sent with an upload's id and upload_id.
 */
public class CommitRequestParam extends YunData {
    @Exported
    @SerializedKey("id")
    public String id;

    @Exported
    @SerializedKey("upload_id")
    public String uploadId;

    /**
     * store_response uses ExtAttrsBean, the same type StoreRequest uses for headers.
     */
    @Exported
    @SerializedKey("store_response")
    public List<ExtAttrsBean> storeResponse;
}
