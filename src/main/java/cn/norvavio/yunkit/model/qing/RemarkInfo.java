/*
 * Models a remark with its id, parent id, card id, author, text, time, top flag and a list of
 * action strings, parsed from JSON that may be wrapped under "remark". Every key is required. The
 * creator is built by Editor.fromJsonObject. isReply derives from parentid whether the remark
 * answers another one.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemarkInfo extends YunData {

    @Expose
    @SerializedName("id")
    public final String id;
    @Expose
    @SerializedName("parentid")
    public final String parentid;
    @Expose
    @SerializedName("userid")
    public final String userid;
    @Expose
    @SerializedName("creator")
    public final Editor creator;
    @Expose
    @SerializedName("cardid")
    public final String cardid;
    @Expose
    @SerializedName("content")
    public final String content;
    @Expose
    @SerializedName("ctime")
    public final long ctime;
    @Expose
    @SerializedName("istop")
    public final String istop;
    /**
     * Not final, unlike the other fields, so the list can be replaced after construction.
     */
    @Expose
    @SerializedName("actions")
    public ArrayList<String> actions;

    private static final long serialVersionUID = 4762729330819671913L;

    public RemarkInfo(JSONObject json) throws JSONException {
        super(json);
        JSONObject ret = json.optJSONObject("remark");
        if (ret == null) {
            ret = json;
        }
        // The actions array is read first, so a missing or non-array "actions" key throws before
        // any other field is read. An empty array gives an empty list.
        JSONArray array = ret.getJSONArray("actions");
        ArrayList<String> actions = new ArrayList<String>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Elements are read with getString and kept in their original order.
            actions.add(array.getString(i));
        }
        this.id = ret.getString("id");
        this.parentid = ret.getString("parentid");
        this.userid = ret.getString("userid");
        // creator must be a JSON object and a missing key throws here; parsing its contents is
        // left to Editor.
        this.creator = Editor.fromJsonObject(ret.getJSONObject("creator"));
        this.cardid = ret.getString("cardid");
        this.content = ret.getString("content");
        this.ctime = ret.getLong("ctime");
        this.istop = ret.getString("istop");
        this.actions = actions;
    }

    public static RemarkInfo fromJsonObject(JSONObject json) throws JSONException {
        return new RemarkInfo(json);
    }

    /**
     * Counts as a reply only when parentid parses as an int greater than zero. "12" gives true,
     * while "0", null, "abc", or a number beyond int range such as "3000000000" all give false,
     * because the parse failure is swallowed.
     */
    public boolean isReply() {
        boolean r = false;
        if (parentid != null) {
            try {
                r = Integer.parseInt(parentid) > 0;
            } catch (Exception e) {

            }
        }
        return r;
    }

    public RemarkInfo(String id, String parentid, String userid, Editor creator, String cardid, String content, long ctime, String istop, ArrayList<String> actions) {
        super(YunData.EMPTY_JSON);
        this.id = id;
        this.parentid = parentid;
        this.userid = userid;
        this.creator = creator;
        this.cardid = cardid;
        this.content = content;
        this.ctime = ctime;
        this.istop = istop;
        this.actions = actions;
    }

}
