/*
 * Holds one subject-to-role entry: a numeric id and role_id, a source string, and the subject's
 * name, avatar, id, type and path. Each field sits under a snake_case key.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class PermissionRole extends YunData {

    @SerializedName("id")
    public int id;

    @SerializedName("subject_name")
    public String subjectName;

    @SerializedName("subject_avatar")
    public String subjectAvatar;

    @SerializedName("source")
    public String source;

    @SerializedName("subject_id")
    public String subjectId;

    @SerializedName("subject_type")
    public String subjectType;

    @SerializedName("subject_path")
    public String subjectPath;

    @SerializedName("role_id")
    public int roleId;
}
