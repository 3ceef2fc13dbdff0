/*
 * Holds an invitation link for joining a team, namely its URL and check code, read from a nested
 * link object or, when that is absent, from the top level.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupJoinInfo extends YunData {
    private static final long serialVersionUID = 8272349415435384403L;
    @Expose
    @SerializedName("url")
    public final String url;
    @Expose
    @SerializedName("chkcode")
    public final String chkcode;

    public GroupJoinInfo(JSONObject json) throws JSONException {
        super(json);
        JSONObject groupObj = json.optJSONObject("link");
        JSONObject jsonFinal = (groupObj != null) ? groupObj : json;
        // Both keys are required; a missing url or chkcode throws JSONException.
        this.url = jsonFinal.getString("url");
        this.chkcode = jsonFinal.getString("chkcode");
    }

    public static GroupJoinInfo fromJsonObject(JSONObject json) throws JSONException {
        return new GroupJoinInfo(json);
    }

    /**
     * Stores the two values unchanged.
     */
    public GroupJoinInfo(String url, String chkcode) {
        super(EMPTY_JSON);

        this.url = url;
        this.chkcode = chkcode;
    }
}
