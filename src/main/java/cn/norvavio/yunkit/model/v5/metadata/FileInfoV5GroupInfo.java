/*
 * Reuses GroupInfo but reads the group id from its own Gson-filled "groupid" field, which
 * getGroupId returns instead of the inherited value; a missing key yields 0.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.v3.GroupInfo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfoV5GroupInfo extends GroupInfo {

    private static final long serialVersionUID = 3713428661305744215L;
    @Expose
    @SerializedName("groupid")
    private long groupid;

    private FileInfoV5GroupInfo(JSONObject object) throws JSONException {
        super(object);
    }


    @Override
    public long getGroupId() {
        return this.groupid;
    }
}
