package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

public class SubmitApproveRequest extends YunData {

    @SerializedKey("authorized_approver")
    @Exported
    public boolean authorizedApprover;

    @SerializedKey("data")
    @Exported
    public Data data;

    @SerializedKey("template_type")
    @Exported
    public String templateType;

    /**
     * Distinct from OpsPolicy.Data. file_id is a String here, unlike the long in SecApplication.
     */
    public static class Data {

        @SerializedKey("cid")
        @Exported
        public String cid;

        @SerializedKey("file_id")
        @Exported
        public String fileId;

        /**
         * The Java name label maps to the key sec_label. The field can be renamed, but the key
         * must stay.
         */
        @SerializedKey("sec_label")
        @Exported
        public int label;

        @SerializedKey("reason")
        @Exported
        public String reason;

        @SerializedKey("template_id")
        @Exported
        public String templateId;
    }
}
