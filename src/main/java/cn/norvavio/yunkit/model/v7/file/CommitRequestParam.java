/*
 * Gson serializes it with the keys id, upload_id and store_response, where store_response is a
 * list of ExtAttrsBean entries.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommitRequestParam extends YunData {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("upload_id")
    public String uploadId;

    @Expose
    @SerializedName("store_response")
    public List<ExtAttrsBean> storeResponse;
}
