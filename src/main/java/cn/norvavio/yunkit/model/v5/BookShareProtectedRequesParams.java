package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Top-level request body: broadcast flag, namespace and the nested data payload.
 */
public class BookShareProtectedRequesParams extends YunData {

    @SerializedKey("broadcast")
    @Exported
    public boolean broadcast;

    @SerializedKey("data")
    @Exported
    public BookShareProtectedRequesDataParams data;

    @SerializedKey("namespace")
    @Exported
    public String namespace;

}
