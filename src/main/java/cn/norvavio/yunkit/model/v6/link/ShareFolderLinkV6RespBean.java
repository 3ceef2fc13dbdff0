/*
 * Parses a reply that pairs a result string with a "fileinfo" file record and a "linkinfo" link
 * record, handing each to the null-tolerant factory of its bean.
 */
package cn.norvavio.yunkit.model.v6.link;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v6.FileInfoV6Bean;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareFolderLinkV6RespBean extends YunData {

    @Expose
    @SerializedName("result")
    public String result;

    @Expose
    @SerializedName("fileinfo")
    public FileInfoV6Bean fileInfoV6;

    @Expose
    @SerializedName("linkinfo")
    public LinkInfoV6Bean linkInfoV6;

    public ShareFolderLinkV6RespBean(JSONObject json) throws JSONException {
        super(json);
        // result stays null when absent. fileInfoV6 and linkInfoV6 stay null when their keys are
        // missing or not objects, so callers must check each before use.
        this.result = json.optString("result", null);
        this.fileInfoV6 = FileInfoV6Bean.fromJsonObject(json.optJSONObject("fileinfo"));
        this.linkInfoV6 = LinkInfoV6Bean.fromJsonObject(json.optJSONObject("linkinfo"));
    }

    public static ShareFolderLinkV6RespBean fromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        return new ShareFolderLinkV6RespBean(json);
    }
}
