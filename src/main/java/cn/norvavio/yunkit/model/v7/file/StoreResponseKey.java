package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * headerKeys is a list while bodyKeys is a single string.
 */
public class StoreResponseKey extends YunData {
    @Exported
    @SerializedKey("header_keys")
    public List<String> headerKeys;

    @Exported
    @SerializedKey("body_keys")
    public String bodyKeys;
}
