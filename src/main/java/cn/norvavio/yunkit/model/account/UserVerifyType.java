package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * The fields are filled only through the annotated keys; this class has no hand-written parser.
 */
public class UserVerifyType extends YunData {

    @SerializedKey("result")
    @Exported
    public String result;

    @SerializedKey("email")
    @Exported
    public String email;

    @SerializedKey("phone")
    @Exported
    public String phone;

    @SerializedKey("double_check_types")
    @Exported
    public List<String> doubleCheckTypes;
}
