/*
 * Holds a reply's result, email and phone plus a list of double-check type names; it has no
 * parsing code, so its values come from the serialized names.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserVerifyType extends YunData {

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("double_check_types")
    @Expose
    public List<String> doubleCheckTypes;
}
