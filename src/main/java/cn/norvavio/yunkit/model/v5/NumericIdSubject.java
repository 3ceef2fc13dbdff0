/*
 * Holds a subject described by an external numeric id, a numeric id and a type string, with the
 * JSON key names set by the @SerializedName annotation on each field. The getters and setters read
 * and write the three fields directly. toJsonObject uses the inherited conversion with nothing
 * added, and toString renders a single-quoted debug form.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Subject with a numeric subject_id.
 */
public class NumericIdSubject extends YunData implements Cloneable {
    @Expose
    @SerializedName("subject_ext_id")
    private int subjectExtId;
    @Expose
    @SerializedName("subject_id")
    private int subjectId;
    @Expose
    @SerializedName("subject_type")
    private String subjectType;

    public int getSubjectExtId() {
        return this.subjectExtId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public String getSubjectType() {
        return this.subjectType;
    }

    public void setSubjectExtId(int subjectExtId) {
        this.subjectExtId = subjectExtId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        return super.toJsonObject();
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, numbers included, so ext id 0, id 7 and a null
        // type print as {subject_ext_id:'0', subject_id:'7', subject_type:'null'}.
        StringBuilder builder = new StringBuilder("{subject_ext_id:'");
        builder.append(this.subjectExtId);
        builder.append("', subject_id:'");
        builder.append(this.subjectId);
        builder.append("', subject_type:'");
        builder.append(this.subjectType);
        builder.append("'}");
        return builder.toString();
    }
}
