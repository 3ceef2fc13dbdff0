/*
 * Holds a subject reduced to a numeric id and a type string under the JSON keys subject_id and
 * subject_type. The fields carry those snake_case names directly, while the accessors use
 * camelCase, and toJsonObject adds nothing to the inherited conversion.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subject by numeric id and type only; Subject also has an ext id and a string id.
 */
public class PlainSubject extends YunData implements Cloneable {
    @Expose
    @SerializedName("subject_id")
    private int subject_id;
    @Expose
    @SerializedName("subject_type")
    private String subject_type;

    public int getSubjectId() {
        return this.subject_id;
    }

    public String getSubjectType() {
        return this.subject_type;
    }

    public void setSubjectId(int subjectId) {
        this.subject_id = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subject_type = subjectType;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        return super.toJsonObject();
    }

    @Override
    public String toString() {
        // Unlike NumericIdSubject, a space follows the opening brace, so id 3 with a null type
        // prints as { subject_id:'3', subject_type:'null'}.
        StringBuilder builder = new StringBuilder("{ subject_id:'");
        builder.append(this.subject_id);
        builder.append("', subject_type:'");
        builder.append(this.subject_type);
        builder.append("'}");
        return builder.toString();
    }
}
