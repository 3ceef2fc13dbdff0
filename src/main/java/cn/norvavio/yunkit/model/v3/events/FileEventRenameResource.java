/*
 * File-event payload for rename events: the base file fields, where fname holds the current name,
 * plus old_fname for the name before the rename.
 */
package cn.norvavio.yunkit.model.v3.events;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileEventRenameResource extends FileEventBaseResource {

    private static final long serialVersionUID = -5813543960533067528L;

    @Expose
    @SerializedName("old_fname")
    public String old_fname;


    public FileEventRenameResource(String fname, long fver, long ext, long parentid, String parent_name, String old_fname) {
        super(fname, fver, ext, parentid, parent_name);
        this.old_fname = old_fname;
    }

    /**
     * Reads the same five base keys as the parent factory, then old_fname. A null argument throws,
     * and missing keys give 0 or an empty string.
     */
    public static FileEventRenameResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileEventRenameResource(
                jsonObject.optString("fname"),
                jsonObject.optLong("fver"),
                jsonObject.optLong("ext"),
                jsonObject.optLong("parentid"),
                jsonObject.optString("parent_name"),
                jsonObject.optString("old_fname")
        );
    }
}
