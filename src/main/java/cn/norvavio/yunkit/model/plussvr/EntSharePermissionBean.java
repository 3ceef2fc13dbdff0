/*
 * Describes the permission behind a share: a subject given by id, type and extended id, and the
 * compound it is granted, given by id, type and name. LinkSharePermission uses it for its perm
 * field. It maps a subset of CompoundPermission's JSON keys and leaves out subject name and
 * avatar, extend id and user role id.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntSharePermissionBean extends YunData{
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("subject_type")
    private String subjectType;
    /**
     * The numeric ids are ints and subject_id is a string, the same types CompoundPermission uses
     * for these keys.
     */
    @Expose
    @SerializedName("subject_ext_id")
    private int subjectExtId;
    @Expose
    @SerializedName("compound_id")
    private int compoundId;
    @Expose
    @SerializedName("compound_type")
    private String compoundType;
    @Expose
    @SerializedName("compound_name")
    private String compoundName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public int getSubjectExtId() {
        return subjectExtId;
    }

    public void setSubjectExtId(int subjectExtId) {
        this.subjectExtId = subjectExtId;
    }

    public int getCompoundId() {
        return compoundId;
    }

    public void setCompoundId(int compoundId) {
        this.compoundId = compoundId;
    }

    public String getCompoundType() {
        return compoundType;
    }

    public void setCompoundType(String compoundType) {
        this.compoundType = compoundType;
    }

    public String getCompoundName() {
        return compoundName;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }
}
