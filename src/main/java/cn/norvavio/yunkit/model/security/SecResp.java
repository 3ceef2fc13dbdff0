/*
 * Parses a reply with a required integer "code", a required string "msg" and an optional "data"
 * object turned into a SecDataBean. fromJsonObject maps a null object to null; otherwise a missing
 * code or msg makes the constructor throw JSONException.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecResp extends YunData {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("data")
    private SecDataBean data;

    @Expose
    @SerializedName("msg")
    private String msg;

    public SecResp(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.code = jsonObject.getInt("code");
        // An absent or non-object "data" arrives as null and stays null through
        // SecDataBean.fromJsonObject.
        this.data = SecDataBean.fromJsonObject(jsonObject.optJSONObject("data"));
        this.msg = jsonObject.getString("msg");
    }

    public static SecResp fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        return new SecResp(jsonObject);
    }

    public int getCode() {
        return code;
    }

    public SecDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The setters let a reply be changed after parsing, since none of the fields is final.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SecDataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
