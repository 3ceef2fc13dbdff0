/*
 * Reads the outcome of creating a linked folder from JSON: folder, group and link-group ids, plus
 * a name and a result string. The constructor uses lenient getters, so absent ids become 0 and
 * absent text becomes an empty string. fromJsonObject maps null input to null, and toString prints
 * all five values.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatedLinkFolderInfo extends YunData {
    @SerializedName("folderid")
    @Expose
    public final long folderId;

    @SerializedName("groupid")
    @Expose
    public final long groupId;

    @SerializedName("linkgroupid")
    @Expose
    public final long linkGroupId;

    @SerializedName("name")
    @Expose
    public final String name;

    @SerializedName("result")
    @Expose
    public final String result;

    public CreatedLinkFolderInfo(JSONObject json) {
        super(json);

        this.folderId = json.optLong("folderid");
        this.groupId = json.optLong("groupid");
        this.linkGroupId = json.optLong("linkgroupid");
        this.name = json.optString("name");
        this.result = json.optString("result");

    }

    public static CreatedLinkFolderInfo fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CreatedLinkFolderInfo(json);
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, e.g.
        // CreatedLinkFolderInfo{folderId=5, groupId=2, linkGroupId=0, name='a', result='ok'}.
        final StringBuilder sb = new StringBuilder("CreatedLinkFolderInfo{");
        sb.append("folderId=").append(folderId);
        sb.append(", groupId=").append(groupId);
        sb.append(", linkGroupId=").append(linkGroupId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", result='").append(result).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
