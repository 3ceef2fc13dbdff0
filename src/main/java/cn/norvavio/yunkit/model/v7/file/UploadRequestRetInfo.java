package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * id has no explicit key, unlike store_request and store_response_keys.
 */
public class UploadRequestRetInfo extends YunData {
    @Exported
    public String id;

    @Exported
    @SerializedKey("store_request")
    public StoreRequest storeRequest;

    @Exported
    @SerializedKey("store_response_keys")
    public StoreResponseKey storeResponseKey;
}
