package cn.norvavio.yunkit.model.plus;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Not a YunData subclass. fileId is a long here, while SubmitApproveRequest.Data carries file_id
 * as a String.
 */
public class SecApplication {
    /**
     * 申请人列表
     */

    @SerializedKey("applicant_infos")
    @Exported
    public List<ApplicantInfo> mApplicantInfos;

    @SerializedKey("file_id")
    @Exported
    public long fileId;


    public static class ApplicantInfo {
        @SerializedKey("applicant_users")
        @Exported
        public List<ApplicantUsers> applicantUsers;

        @SerializedKey("label_id")
        @Exported
        public int labelId;

        public static class ApplicantUsers {
            /**
             * Kept as the raw string; no parsing is done here.
             */
            @SerializedKey("time")
            @Exported
            public String time;

            @SerializedKey("user_avatar")
            @Exported
            public String userAvatar;

            /**
             * user_id is a long here but an int in SecApprovers.Approvers. Ids above int range fit
             * only this one.
             */
            @SerializedKey("user_id")
            @Exported
            public long userId;

            @SerializedKey("user_name")
            @Exported
            public String userName;
        }
    }
}
