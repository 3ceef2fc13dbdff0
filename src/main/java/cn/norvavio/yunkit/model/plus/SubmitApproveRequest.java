/*
 * Gson-mapped shape with a flag, a template type and one nested Data object; the label field in
 * Data takes its JSON name from sec_label, so the Java name and the JSON key differ.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitApproveRequest extends YunData {

    @SerializedName("authorized_approver")
    @Expose
    public boolean authorizedApprover;

    @SerializedName("data")
    @Expose
    public Data data;

    @SerializedName("template_type")
    @Expose
    public String templateType;

    /**
     * Here file_id is a String, while SecApplication maps file_id as a long.
     */
    public static class Data {

        @SerializedName("cid")
        @Expose
        public String cid;

        @SerializedName("file_id")
        @Expose
        public String fileId;

        @SerializedName("sec_label")
        @Expose
        public int label;

        @SerializedName("reason")
        @Expose
        public String reason;

        @SerializedName("template_id")
        @Expose
        public String templateId;
    }
}
