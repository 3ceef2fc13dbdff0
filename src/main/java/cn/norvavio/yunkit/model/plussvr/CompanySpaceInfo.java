package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * @Description: 查询企业用量返回信息
 */
public class CompanySpaceInfo extends YunData {
    private static final long serialVersionUID = 687699462192495426L;
    @Exported
    @SerializedKey("info")
    public List<Info> info;

    /**
     * Info and StoreInfo are plain nested models that do not extend YunData.
     */
    public static class Info {
        @Exported
        @SerializedKey("id")
        public long id;

        @Exported
        @SerializedKey("company_name")
        public String companyName;

        @Exported
        @SerializedKey("owner_id")
        public long ownerId;

        @Exported
        @SerializedKey("owner_name")
        public String ownerName;

        @Exported
        @SerializedKey("owner_compuid")
        public long ownerCompuid;

        @Exported
        @SerializedKey("role_id")
        public long roleId;

        @Exported
        @SerializedKey("service_id")
        public long serviceId;

        @Exported
        @SerializedKey("package_type")
        public String packageType;

        /**
         * User counts are ints, while spaceTotal and spaceUsed are longs so large sizes fit.
         */
        @Exported
        @SerializedKey("user_total")
        public int userTotal;

        @Exported
        @SerializedKey("user_limit")
        public int userLimit;

        @Exported
        @SerializedKey("service_is_basic")
        public boolean serviceIsBasic;

        @Exported
        @SerializedKey("service_desc")
        public String serviceDesc;

        /**
         * The end time stays a raw string; nothing here parses it.
         */
        @Exported
        @SerializedKey("service_end_at")
        public String serviceEndAt;

        @Exported
        @SerializedKey("space_total")
        public long spaceTotal;

        @Exported
        @SerializedKey("space_used")
        public long spaceUsed;

        /**
         * Taken as sent, as a string. It is not computed here from spaceUsed and spaceTotal.
         */
        @Exported
        @SerializedKey("space_used_percentage")
        public String spaceUsedPercentage;

        @Exported
        @SerializedKey("store_info")
        public StoreInfo storeInfo;
    }

    public static class StoreInfo {
        @Exported
        @SerializedKey("store_type")
        public String storeType;
    }
}
