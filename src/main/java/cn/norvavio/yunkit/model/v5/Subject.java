/*
 * Holds a subject id, a type and an integer ext id, filled by key matching or through setters.
 * toJsonObject defers entirely to YunData, and toString prints a compact form using the JSON key
 * names.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject extends YunData implements Cloneable {

    @SerializedName("subject_ext_id")
    @Expose
    private int subjectExtId;

    @SerializedName("subject_id")
    @Expose
    private String subjectId;

    @SerializedName("subject_type")
    @Expose
    private String subjectType;

    public int getSubjectExtId() {
        return subjectExtId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectExtId(int subjectExtId) {
        this.subjectExtId = subjectExtId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Returns exactly what YunData.toJsonObject produces; the override only redeclares it here.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        return super.toJsonObject();
    }

    /**
     * Wraps each value in single quotes, the int included: ext id 3, id a1 and type t give
     * {subject_ext_id:'3', subject_id:'a1', subject_type:'t'}.
     */
    @Override
    public String toString() {
        return "{"
                + "subject_ext_id:'" + subjectExtId + "', "
                + "subject_id:'" + subjectId + "', "
                + "subject_type:'" + subjectType + '\'' +
                '}';
    }
}
