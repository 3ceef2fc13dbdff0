package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SecDocLink extends YunData {

    /**
     * Raw string. Nothing here checks that it is a well-formed URL.
     */
    @SerializedKey("url")
    @Exported
    public String url;
}
