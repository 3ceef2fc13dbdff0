/*
 * Built from an org.json object: the superclass receives the object first, then status is read
 * with optString, which gives a default instead of throwing when the key is absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberActivationTask extends YunData {
    @SerializedName("status")
    @Expose
    public String status;

    public MemberActivationTask(JSONObject jsonObject) {
        super(jsonObject);
        this.status = jsonObject.optString("status");
    }
}
