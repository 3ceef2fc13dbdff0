package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONObject;

import unnamed.Exported;
import unnamed.SerializedKey;

public class TagFileV5 extends YunData {
    @Exported
    @SerializedKey("tagid")
    public int tagid;
    @Exported
    @SerializedKey("fileid")
    public String fileId;
    @Exported
    @SerializedKey("status")
    public String status;

    /**
     * Uses the opt getters, so missing keys never throw: tagid becomes 0, and fileId and status
     * take org.json's default string.
     */
    public TagFileV5(JSONObject jsonObject){
        super(jsonObject);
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
