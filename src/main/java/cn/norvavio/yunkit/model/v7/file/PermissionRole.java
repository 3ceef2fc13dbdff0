package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * Permission entry tying a subject to a role.
 */
public class PermissionRole extends YunData {

    /**
     * id and role_id are ints while subject_id is a string.
     */
    @SerializedKey("id")
    public int id;

    @SerializedKey("subject_name")
    public String subjectName;

    @SerializedKey("subject_avatar")
    public String subjectAvatar;

    @SerializedKey("source")
    public String source;

    @SerializedKey("subject_id")
    public String subjectId;

    @SerializedKey("subject_type")
    public String subjectType;

    @SerializedKey("subject_path")
    public String subjectPath;

    @SerializedKey("role_id")
    public int roleId;
}
