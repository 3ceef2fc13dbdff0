/*
 * Gson model holding a token, its expiry time and a nested map of strategy strings.
 */
package cn.norvavio.apm.common.data;

import java.util.HashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AskInfo {

    @Expose
    public String token;

    @Expose
    @SerializedName("token_expire_at")
    public long tokenExpireAt;

    @Expose
    public HashMap<String, HashMap<String, String>> strategy;
}
