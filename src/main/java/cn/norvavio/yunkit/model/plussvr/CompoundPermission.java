/*
 * Describes one permission grant linking a subject, with its id, name, type and avatar, to a
 * compound, with its id, name and type, plus an extend id and a user role id. The fields are
 * private: Gson fills them by JSON key, and callers go through the getters and setters. extendId
 * has a getter but no setter, so code outside this class cannot change it after parsing.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompoundPermission extends YunData{

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("subject_id")
    private String subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("subject_type")
    private String subjectType;
    @Expose
    @SerializedName("subject_avatar")
    private String subjectAvatar;
    /**
     * subject_ext_id and compound_id are ints, so their JSON values must fit in the int range.
     */
    @Expose
    @SerializedName("subject_ext_id")
    private int subjectExtId;
    @Expose
    @SerializedName("compound_id")
    private int compoundId;
    @Expose
    @SerializedName("compound_name")
    private String compoundName;
    @Expose
    @SerializedName("compound_type")
    private String compoundType;
    /**
     * Mapped as a string here, while ComPermission maps extend_id to an int and
     * EntSharePermissionBean does not map it at all.
     */
    @Expose
    @SerializedName("extend_id")
    private String extendId;

    /**
     * user_role_id is a primitive int, so it reads as 0 when the key is absent.
     */
    @Expose
    @SerializedName("user_role_id")
    private int userRoleId;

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectAvatar() {
        return subjectAvatar;
    }

    public void setSubjectAvatar(String subjectAvatar) {
        this.subjectAvatar = subjectAvatar;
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

    public String getCompoundName() {
        return compoundName;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }

    public String getCompoundType() {
        return compoundType;
    }

    public void setCompoundType(String compoundType) {
        this.compoundType = compoundType;
    }

    public String getExtendId() {
        return extendId;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }
}
