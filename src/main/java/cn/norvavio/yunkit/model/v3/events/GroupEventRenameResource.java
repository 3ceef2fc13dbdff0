/*
 * Payload of a group rename event, holding only the old group name; the event's own group_name
 * field carries the current one.
 */
package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupEventRenameResource extends YunData {

    private static final long serialVersionUID = 5193737351021367878L;

    @Expose
    @SerializedName("old_name")
    public String old_name;


    public GroupEventRenameResource(String old_name) {
        this.old_name = old_name;
    }

    /**
     * A null argument throws; a missing old_name becomes an empty string.
     */
    public static GroupEventRenameResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new GroupEventRenameResource(
                jsonObject.optString("old_name")
        );
    }
}
