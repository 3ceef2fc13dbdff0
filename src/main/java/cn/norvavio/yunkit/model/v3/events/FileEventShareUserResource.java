/*
 * File-event payload for share events: the base file fields plus the userid and user_name of the
 * user in the share. EventsInfo.transferType builds it for the file_share type.
 */
package cn.norvavio.yunkit.model.v3.events;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileEventShareUserResource extends FileEventBaseResource {

    private static final long serialVersionUID = -4254471570734809079L;

    @Expose
    @SerializedName("userid")
    public long userid;

    @Expose
    @SerializedName("user_name")
    public String user_name;

    public FileEventShareUserResource(String fname, long fver, long ext, long parentid, String parent_name, long userid, String user_name) {
        super(fname, fver, ext, parentid, parent_name);
        this.userid = userid;
        this.user_name = user_name;
    }

    /**
     * Reads the five base keys, then userid and user_name, in constructor order. A missing userid
     * becomes 0, a missing user_name becomes an empty string, and a null argument throws.
     */
    public static FileEventShareUserResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileEventShareUserResource(
                jsonObject.optString("fname"),
                jsonObject.optLong("fver"),
                jsonObject.optLong("ext"),
                jsonObject.optLong("parentid"),
                jsonObject.optString("parent_name"),
                jsonObject.optLong("userid"),
                jsonObject.optString("user_name")
        );
    }
}
