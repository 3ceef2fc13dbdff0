/*
 * Payload of a file event: file name, fver, ext, parent id and parent name. The comment, rename
 * and share subclasses add one or two fields each, call this constructor through super, and parse
 * with their own factories.
 */
package cn.norvavio.yunkit.model.v3.events;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileEventBaseResource extends YunData {

    private static final long serialVersionUID = 9067600101081052656L;

    @Expose
    @SerializedName("fname")
    public final String fname;

    @Expose
    @SerializedName("fver")
    public long fver;

    @Expose
    @SerializedName("ext")
    public long ext;

    @Expose
    @SerializedName("parentid")
    public long parentid;

    @Expose
    @SerializedName("parent_name")
    public String parent_name;

    /**
     * No parent constructor is named, so YunData's no-argument constructor runs implicitly.
     */
    public FileEventBaseResource(String fname, long fver, long ext, long parentid, String parent_name) {
        this.fname = fname;
        this.fver = fver;
        this.ext = ext;
        this.parentid = parentid;
        this.parent_name = parent_name;
    }

    /**
     * Unlike the model factories there is no null check: a null argument throws
     * NullPointerException at the first read. transferType rules that out by returning early on
     * null. Missing keys give 0 or an empty string.
     */
    public static FileEventBaseResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileEventBaseResource(
                jsonObject.optString("fname"),
                jsonObject.optLong("fver"),
                jsonObject.optLong("ext"),
                jsonObject.optLong("parentid"),
                jsonObject.optString("parent_name")
        );
    }
}
