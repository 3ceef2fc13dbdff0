package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Envelope with code and msg. The setting itself sits under data, then office_doc_cloud_sync.
 */
public class CompanySettingInfo extends YunData {

    @SerializedKey(value = "code")
    @Exported
    public int code;

    @SerializedKey(value = "msg")
    @Exported
    public String msg;

    @SerializedKey(value = "data")
    @Exported
    public DataBean data;

    public static class DataBean extends YunData {

        @SerializedKey(value = "office_doc_cloud_sync")
        @Exported
        public OfficeDocCloudSyncBean officeDocCloudSync;

        /**
         * Two boolean flags plus a list of document type strings.
         */
        public static class OfficeDocCloudSyncBean extends YunData {

            @SerializedKey(value = "default_upload")
            @Exported
            public boolean defaultUpload;

            @SerializedKey(value = "allow_employee_custom")
            @Exported
            public boolean allowEmployeeCustom;

            @SerializedKey(value = "doc_types")
            @Exported
            public List<String> docTypes;

        }
    }
}
