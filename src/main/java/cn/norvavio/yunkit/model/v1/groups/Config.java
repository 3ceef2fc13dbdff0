/*
 * Holds a group's settings as Gson maps them. The outer object wraps one "config" object, and each
 * setting is kept as a raw string under its snake_case key. There is no parsing logic here, so a
 * missing key leaves its field null.
 */
package cn.norvavio.yunkit.model.v1.groups;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Config implements Serializable {

    /**
     * 群设置
     */
    @SerializedName("config")
    public ConfigContent config;

    /**
     * Every flag stays a string rather than a boolean, so callers must compare the text
     * themselves.
     */
    public static class ConfigContent implements Serializable {

        /**
         * 全员禁止文件上传、转存和在线编辑
         */
        @SerializedName("member_read_only")
        public String memberReadOnly;

        /**
         * 允许拉人进群
         */
        @SerializedName("allow_invite")
        public String allowInvite;

        /**
         * 分享文件链接的时效性
         */
        @SerializedName("link_period")
        public String linkPeriod;

        /**
         * 管理员对文件的权限
         */
        @SerializedName("admin_file_perm")
        public String adminFilePerm;

        /**
         * 入群需要审批
         */
        @SerializedName("need_approve")
        public String needApprove;

        /**
         * 文件夹和文件的管理权限归属于创建者
         */
        @SerializedName("file_owner_manage_file")
        public String fileOwnerManageFile;
    }
}
