/*
 * Holds one failed item from a batch result: its file ID, result, file name and message.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FailInfo extends YunData {

    @SerializedName("fileid")
    @Expose
    public final String fileid;
    @SerializedName("result")
    @Expose
    public final String result;
    @SerializedName("fname")
    @Expose
    public final String fname;
    @SerializedName("msg")
    @Expose
    public final String msg;

    private static final long serialVersionUID = -6236844660408821891L;

    /**
     * result and msg are required and throw JSONException when missing; fileid and fname use
     * optString, so an absent key yields an empty string instead of failing.
     */
    public FailInfo(final JSONObject object) throws JSONException {
        super(object);
        this.fileid = object.optString("fileid");
        this.result = object.getString("result");
        this.fname = object.optString("fname");
        this.msg = object.getString("msg");
    }

    public static FailInfo fromJsonObject(final JSONObject jsonObject)
            throws JSONException {
        return new FailInfo(jsonObject);
    }

    /**
     * Builds from plain values and passes EMPTY_JSON to the base class.
     */
    public FailInfo(String fileid, String result, String fname, String msg) {
        super(EMPTY_JSON);
        this.fileid = fileid;
        this.result = result;
        this.fname = fname;
        this.msg = msg;
    }
}
