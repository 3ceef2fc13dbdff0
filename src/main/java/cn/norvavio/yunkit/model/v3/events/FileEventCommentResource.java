/*
 * File-event payload for comment events: the base file fields plus comment_content.
 * EventsInfo.transferType builds it for the file_comment type.
 */
package cn.norvavio.yunkit.model.v3.events;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileEventCommentResource extends FileEventBaseResource {

    private static final long serialVersionUID = -7472873317576636765L;

    @Expose
    @SerializedName("comment_content")
    public String comment_content;

    public FileEventCommentResource(String fname, long fver, long ext, long parentid, String parent_name, String comment_content) {
        super(fname, fver, ext, parentid, parent_name);
        this.comment_content = comment_content;
    }

    /**
     * Repeats the base factory's five reads instead of calling it, then adds comment_content. A
     * null argument throws, and a missing comment_content becomes an empty string.
     */
    public static FileEventCommentResource fromJsonObject(final JSONObject jsonObject) throws JSONException {
        return new FileEventCommentResource(
                jsonObject.optString("fname"),
                jsonObject.optLong("fver"),
                jsonObject.optLong("ext"),
                jsonObject.optLong("parentid"),
                jsonObject.optString("parent_name"),
                jsonObject.optString("comment_content")
        );
    }
}
