/*
 * Gson-mapped reply of a passkey login, holding only the "ssid" string.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassKeyLoginResult extends YunData {

    @Expose
    @SerializedName("ssid")
    public String ssid;

}
