package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Result of a passkey login, carrying only "ssid".
 */
public class PassKeyLoginResult extends YunData {

    @Exported
    @SerializedKey("ssid")
    public String ssid;

}
