/*
 * Describes a share link: id, url, status, scope, creators, times, the shared drive and file, a
 * role id and its options in the nested Opts. Fields without SerializedName are matched by Gson on
 * their own names.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 分享链接信息对象
 */
public class LinkBean extends YunData {
    /**
     * 链接 ID（token）
     */
    public String id;

    /**
     * 链接 Url
     */
    public String url;

    public String status;

    public String scope;

    /**
     * creator and createdBy are both CreatedBean but come from the separate creator and created_by
     * keys, so either can be null when the response carries only the other.
     */
    public CreatedBean creator;

    /**
     * createTime
     */
    public long ctime;

    /**
     * mtime
     */
    public long mtime;

    /**
     * 分享的目录或文件的驱动ID
     */
    @SerializedName("drive_id")
    public String driveId;

    /**
     * 分享的目录或文件的 id
     */
    @SerializedName("file_id")
    public String fileId;

    /**
     * 角色 ID，即角色标识
     */
    @SerializedName("role_id")
    public String roleId;

    @SerializedName("created_by")
    public CreatedBean createdBy;

    public Opts opts;


    public static class Opts implements Serializable {

        @SerializedName("close_after_expire")
        public boolean closeAfterExpire;

        /**
         * 访问码
         */
        @SerializedName("check_code")
        public String checkCode;

        @SerializedName("expire_period")
        public int expirePeriod;

        @SerializedName("expire_time")
        public long expireTime;

        @SerializedName("force_anyone_check_code")
        public boolean forceAnyoneCheckCode;

        /**
         * Boxed Boolean, unlike the other flags, so it stays null when allow_perm_apply is absent
         * rather than becoming false.
         */
        @SerializedName("allow_perm_apply")
        public Boolean allowPermApply;

        /**
         * Prints every option under its JSON key name; a null checkCode or allowPermApply prints
         * as null.
         */
        @Override
        public String toString() {
            return "{" +
                    "close_after_expire=" + closeAfterExpire +
                    ", check_code='" + checkCode + '\'' +
                    ", expire_period=" + expirePeriod +
                    ", expire_time=" + expireTime +
                    ", force_anyone_check_code=" + forceAnyoneCheckCode +
                    ", allow_perm_apply=" + allowPermApply +
                    '}';
        }
    }
}
