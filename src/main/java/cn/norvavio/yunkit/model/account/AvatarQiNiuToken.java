package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Upload token for a new avatar.
 */
public class AvatarQiNiuToken extends YunData {
    @Expose
    @SerializedName("token")
    public String token;
}
