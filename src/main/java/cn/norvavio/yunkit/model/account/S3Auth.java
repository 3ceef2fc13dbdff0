package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Object-store credentials for a new avatar.
 */
public class S3Auth extends YunData {
    @Expose
    @SerializedName("uptoken")
    public S3AuthInfo uptoken;
}
