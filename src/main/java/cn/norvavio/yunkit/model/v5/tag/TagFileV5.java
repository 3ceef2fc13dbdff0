/*
 * Base record for a tag–file link read from an org.json object, holding the tag id, file id and
 * status that SingleTagFileInfo and TagFilesV5 build on.
 */
package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagFileV5 extends YunData {
    @Expose
    @SerializedName("tagid")
    public int tagid;
    @Expose
    @SerializedName("fileid")
    public String fileId;
    @Expose
    @SerializedName("status")
    public String status;

    public TagFileV5(JSONObject jsonObject){
        super(jsonObject);
        // optInt and optString do not throw on absent keys: a missing "tagid" becomes 0 and a
        // missing "fileid" or "status" becomes "".
        tagid = jsonObject.optInt("tagid");
        fileId = jsonObject.optString("fileid");
        status = jsonObject.optString("status");
    }

    @Override
    public String toString() {
        return "TagFileV5{" +
                "tagid=" + tagid +
                ", fileId='" + fileId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
