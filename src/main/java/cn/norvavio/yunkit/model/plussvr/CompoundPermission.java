package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * One entry of CompoundPermissions.perms. The fields are private and reached only through the
 * accessors below.
 */
public class CompoundPermission extends YunData{

    /**
     * The numeric ids are ints and default to 0 when unset, while subjectId is a String.
     */
    @Exported
    @SerializedKey("id")
    private int id;
    @Exported
    @SerializedKey("subject_id")
    private String subjectId;
    @Exported
    @SerializedKey("subject_name")
    private String subjectName;
    @Exported
    @SerializedKey("subject_type")
    private String subjectType;
    @Exported
    @SerializedKey("subject_avatar")
    private String subjectAvatar;
    @Exported
    @SerializedKey("subject_ext_id")
    private int subjectExtId;
    @Exported
    @SerializedKey("compound_id")
    private int compoundId;
    @Exported
    @SerializedKey("compound_name")
    private String compoundName;
    @Exported
    @SerializedKey("compound_type")
    private String compoundType;
    /**
     * extend_id is a String here, while ComPermission reads the same key as an int, so the two are
     * not interchangeable without conversion. This field has a getter but no setter.
     */
    @Exported
    @SerializedKey("extend_id")
    private String extendId;

    /**
     * Defaults to 0 when unset.
     */
    @Exported
    @SerializedKey("user_role_id")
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
