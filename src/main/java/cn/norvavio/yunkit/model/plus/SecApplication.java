/*
 * Gson-mapped record for one file id with a list of entries, each tying a label id to the users
 * listed under it.
 */
package cn.norvavio.yunkit.model.plus;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecApplication {
    /**
     * 申请人列表
     */

    @SerializedName("applicant_infos")
    @Expose
    public List<ApplicantInfo> mApplicantInfos;

    @SerializedName("file_id")
    @Expose
    public long fileId;


    /**
     * Each entry groups users under one label_id; a user's time is kept as a raw String, so this
     * class does no date parsing.
     */
    public static class ApplicantInfo {
        @SerializedName("applicant_users")
        @Expose
        public List<ApplicantUsers> applicantUsers;

        @SerializedName("label_id")
        @Expose
        public int labelId;

        public static class ApplicantUsers {
            @SerializedName("time")
            @Expose
            public String time;

            @SerializedName("user_avatar")
            @Expose
            public String userAvatar;

            @SerializedName("user_id")
            @Expose
            public long userId;

            @SerializedName("user_name")
            @Expose
            public String userName;
        }
    }
}
