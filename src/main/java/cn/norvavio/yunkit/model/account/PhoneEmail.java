package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bound phone and e-mail of a user, by kind.
 */
public class PhoneEmail extends YunData {
    @Expose
    @SerializedName("detail")
    public Map<String, String> detail;
}
