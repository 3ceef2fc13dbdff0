/*
 * Represents one card parsed from a JSON response, either from a bare card object or from a
 * wrapper that holds it under "card". The JSON constructor first reads the optional nested file,
 * note and last remark, then fills every final field. Nested user, file, note and remark objects
 * are handed to their own fromJsonObject factories. The second constructor sets all fields
 * directly and gives the base class EMPTY_JSON instead of a response object.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardInfo extends YunData {

    @SerializedName("creator")
    @Expose
    public final QingUserInfo creator;
    @SerializedName("title")
    @Expose
    public final String title;
    @SerializedName("target_id")
    @Expose
    public final String target_id;
    @SerializedName("detail")
    @Expose
    public final String detail;
    @SerializedName("ctype")
    @Expose
    public final String ctype;
    @SerializedName("id")
    @Expose
    public final String id;
    @SerializedName("display")
    @Expose
    public final String display;
    @SerializedName("istop")
    @Expose
    public final String istop;
    @SerializedName("editor")
    @Expose
    public final QingUserInfo editor;
    @SerializedName("file")
    @Expose
    public final CardFileInfo file;
    @SerializedName("mtime")
    @Expose
    public final long mtime;
    @SerializedName("remarkcount")
    @Expose
    public final long remarkcount;
    @SerializedName("group_disabled")
    @Expose
    public final String group_disabled;
    @SerializedName("groupid")
    @Expose
    public final String groupid;
    @SerializedName("actions")
    @Expose
    public final ArrayList<String> actions;
    @SerializedName("icon")
    @Expose
    public final String icon;
    @SerializedName("note")
    @Expose
    public final NoteInfo note;
    @SerializedName("last_remark")
    @Expose
    public final RemarkInfo last_remark;

    private static final long serialVersionUID = -859085299640369620L;

    /**
     * Throws JSONException when any required key is missing: actions, creator, editor, title,
     * target_id, detail, ctype, id, display, istop, mtime, remarkcount, group_disabled, groupid or
     * icon.
     */
    public CardInfo(JSONObject object) throws JSONException {
        // The base class receives the object as passed in, before the unwrapping below, so for
        // {"card":{...}} it holds the outer wrapper while the fields come from the inner card.
        super(object);
        JSONObject cardObject = object.optJSONObject("card");
        // Without a "card" key the given object is read directly, so wrapped and bare card JSON
        // parse the same way.
        if (cardObject != null) {
            object = cardObject;
        }

        // Actions are copied element by element into a list sized to the array; an empty array
        // gives an empty list, and a missing key throws.
        final JSONArray jsonArray_actions = object.getJSONArray("actions");
        final ArrayList<String> temp_actions = new ArrayList<String>(
                jsonArray_actions.length());
        for (int i = 0; i < jsonArray_actions.length(); i++) {
            temp_actions.add(jsonArray_actions.getString(i));
        }

        CardFileInfo temp_file = null;
        // File, note and last remark are optional: a missing key, a non-object value or an empty
        // object {} leaves the field null rather than building an empty nested object.
        if (object.optJSONObject("file") != null && object.optJSONObject("file").length() > 0) {
            temp_file = CardFileInfo.fromJsonObject(object.optJSONObject("file"));
        }

        NoteInfo temp_note = null;
        if (object.optJSONObject("note") != null && object.optJSONObject("note").length() > 0) {
            temp_note = NoteInfo.fromJsonObject(object.optJSONObject("note"));
        }

        RemarkInfo temp_remark = null;
        if (object.optJSONObject("last_remark") != null
                && object.optJSONObject("last_remark").length() > 0) {
            temp_remark = RemarkInfo
                    .fromJsonObject(object.optJSONObject("last_remark"));
        }

        // Creator and editor are required objects; a missing or non-object value makes
        // getJSONObject throw JSONException.
        this.creator = QingUserInfo
                .fromJsonObject(object.getJSONObject("creator"));
        this.title = object.getString("title");
        this.target_id = object.getString("target_id");
        this.detail = object.getString("detail");
        this.ctype = object.getString("ctype");
        this.id = object.getString("id");
        this.display = object.getString("display");
        this.istop = object.getString("istop");
        this.editor = QingUserInfo.fromJsonObject(object
                .getJSONObject("editor"));
        this.file = temp_file;
        this.mtime = object.getLong("mtime");
        this.remarkcount = object.getLong("remarkcount");
        this.group_disabled = object.getString("group_disabled");
        this.groupid = object.getString("groupid");
        this.actions = temp_actions;
        this.icon = object.getString("icon");
        this.note = temp_note;
        this.last_remark = temp_remark;
    }

    public static CardInfo fromJsonObject(final JSONObject jsonObject)
            throws JSONException {
        return new CardInfo(jsonObject);
    }

    /**
     * Builds a card from already parsed values with no JSON checks; the actions reference is
     * stored as given, so the caller's list and this card share it.
     */
    public CardInfo(QingUserInfo creator, String title, String target_id, String detail, String ctype, String id,
                    String display, String istop, QingUserInfo editor, CardFileInfo file, long mtime, long remarkcount,
                    String group_disabled, String groupid, ArrayList<String> actions, String icon, NoteInfo note,
                    RemarkInfo last_remark) {
        super(EMPTY_JSON);
        this.creator = creator;
        this.title = title;
        this.target_id = target_id;
        this.detail = detail;
        this.ctype = ctype;
        this.id = id;
        this.display = display;
        this.istop = istop;
        this.editor = editor;
        this.file = file;
        this.mtime = mtime;
        this.remarkcount = remarkcount;
        this.group_disabled = group_disabled;
        this.groupid = groupid;
        this.actions = actions;
        this.icon = icon;
        this.note = note;
        this.last_remark = last_remark;
    }
}
