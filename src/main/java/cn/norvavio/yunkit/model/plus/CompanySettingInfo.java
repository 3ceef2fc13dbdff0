/*
 * Reply envelope with code and msg whose data nests two levels deep: data.office_doc_cloud_sync
 * holds default_upload, allow_employee_custom and a doc_types list of strings.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySettingInfo extends YunData {

    @SerializedName(value = "code")
    @Expose
    public int code;

    @SerializedName(value = "msg")
    @Expose
    public String msg;

    @SerializedName(value = "data")
    @Expose
    public DataBean data;

    public static class DataBean extends YunData {

        @SerializedName(value = "office_doc_cloud_sync")
        @Expose
        public OfficeDocCloudSyncBean officeDocCloudSync;

        /**
         * Both flags read false when their keys are missing, and docTypes then stays null rather
         * than empty.
         */
        public static class OfficeDocCloudSyncBean extends YunData {

            @SerializedName(value = "default_upload")
            @Expose
            public boolean defaultUpload;

            @SerializedName(value = "allow_employee_custom")
            @Expose
            public boolean allowEmployeeCustom;

            @SerializedName(value = "doc_types")
            @Expose
            public List<String> docTypes;

        }
    }
}
