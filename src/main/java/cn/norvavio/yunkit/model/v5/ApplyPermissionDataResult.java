/*
 * Carries the aid and result strings of an apply-permission reply, each bound to a JSON key of the
 * same name; the public fields and their getters and setters share the same storage.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplyPermissionDataResult extends YunData {
    @SerializedName("aid")
    @Expose
    public String aid;
    @SerializedName("result")
    @Expose
    public String result;

    public String getAid() {
        return aid;
    }

    public String getResult() {
        return result;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
