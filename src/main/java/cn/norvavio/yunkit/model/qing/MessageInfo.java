/*
 * Holds one message: its id, content, group name, message type, creation time, creator and
 * attached card. The JSON constructor reads every field from the top-level object and passes the
 * nested "creator" and "card" objects to the Editor and Card factories. The argument constructor
 * assembles the same value from ready-made parts.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageInfo extends YunData {

    private static final long serialVersionUID = -4302748774294206030L;

    @Expose
    @SerializedName("id")
    public final String id;

    @Expose
    @SerializedName("content")
    public final String content;

    @Expose
    @SerializedName("group_name")
    public final String group_name;

    @Expose
    @SerializedName("mtype")
    public final String mtype;

    @Expose
    @SerializedName("ctime")
    public final long ctime;

    @Expose
    @SerializedName("creator")
    public final Editor creator;

    @Expose
    @SerializedName("card")
    public final Card card;

    public MessageInfo(JSONObject json) throws JSONException {
        // Every key is required: a missing key, a creator or card that is not an object, or a
        // ctime that is not a number makes the whole message fail with JSONException.
        content = json.getString("content");
        ctime = json.getLong("ctime");
        creator = Editor.fromJsonObject(json.getJSONObject("creator"));
        group_name = json.getString("group_name");
        mtype = json.getString("mtype");
        id = json.getString("id");
        card = Card.fromjsonObject(json.getJSONObject("card"));
    }

    public static MessageInfo fromJsonObject(JSONObject json) throws JSONException {
        return new MessageInfo(json);
    }

    public MessageInfo(String content, long ctime,
                       Editor creator, String groupName, String mtype, String id, Card card) {
        super(EMPTY_JSON);
        this.content = content;
        this.ctime = ctime;
        this.creator = creator;
        this.group_name = groupName;
        this.mtype = mtype;
        this.id = id;
        this.card = card;
    }
}
