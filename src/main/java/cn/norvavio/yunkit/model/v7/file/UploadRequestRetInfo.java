/*
 * Holds an id plus a StoreRequest under "store_request" and a StoreResponseKey under
 * "store_response_keys", so the singular field name maps a plural key.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadRequestRetInfo extends YunData {
    @Expose
    public String id;

    @Expose
    @SerializedName("store_request")
    public StoreRequest storeRequest;

    @Expose
    @SerializedName("store_response_keys")
    public StoreResponseKey storeResponseKey;
}
