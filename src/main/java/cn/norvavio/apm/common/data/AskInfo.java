package cn.norvavio.apm.common.data;

import java.util.HashMap;

import unnamed.Exported;
import unnamed.SerializedKey;

public class AskInfo {

    @Exported
    public String token;

    /**
     * The JSON key differs from the field name.
     */
    @Exported
    @SerializedKey("token_expire_at")
    public long tokenExpireAt;

    @Exported
    public HashMap<String, HashMap<String, String>> strategy;
}
