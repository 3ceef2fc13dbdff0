package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Response to registering or removing a passkey; holds only the passkey id.
 */
public class PassKeyRegisterOrClose extends YunData {

    @Exported
    @SerializedKey("passkey_id")
    public String passkeyId;
}
