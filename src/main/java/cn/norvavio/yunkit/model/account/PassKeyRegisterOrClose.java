/*
 * Gson-mapped reply holding just the "passkey_id" string, with no other field read.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassKeyRegisterOrClose extends YunData {

    @Expose
    @SerializedName("passkey_id")
    public String passkeyId;
}
