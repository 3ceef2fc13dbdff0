/*
 * Describes company usage as a list of Info entries. Each entry carries company and owner ids,
 * service and package details, a user count and user limit, and the total and used space. It also
 * holds a StoreInfo that names the storage type. All fields are public and mutable, and neither
 * nested class extends YunData.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description: 查询企业用量返回信息
 */
public class CompanySpaceInfo extends YunData {
    private static final long serialVersionUID = 687699462192495426L;
    @Expose
    @SerializedName("info")
    public List<Info> info;

    public static class Info {
        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("company_name")
        public String companyName;

        @Expose
        @SerializedName("owner_id")
        public long ownerId;

        @Expose
        @SerializedName("owner_name")
        public String ownerName;

        @Expose
        @SerializedName("owner_compuid")
        public long ownerCompuid;

        @Expose
        @SerializedName("role_id")
        public long roleId;

        @Expose
        @SerializedName("service_id")
        public long serviceId;

        @Expose
        @SerializedName("package_type")
        public String packageType;

        @Expose
        @SerializedName("user_total")
        public int userTotal;

        /**
         * userTotal and userLimit are independent ints, and nothing here checks one against the
         * other.
         */
        @Expose
        @SerializedName("user_limit")
        public int userLimit;

        @Expose
        @SerializedName("service_is_basic")
        public boolean serviceIsBasic;

        @Expose
        @SerializedName("service_desc")
        public String serviceDesc;

        /**
         * The service end time is kept as the raw string from the reply, with no parsing.
         */
        @Expose
        @SerializedName("service_end_at")
        public String serviceEndAt;

        @Expose
        @SerializedName("space_total")
        public long spaceTotal;

        /**
         * spaceUsed and spaceTotal are separate raw numbers. The percentage below arrives as a
         * ready-made string and is not computed from them.
         */
        @Expose
        @SerializedName("space_used")
        public long spaceUsed;

        @Expose
        @SerializedName("space_used_percentage")
        public String spaceUsedPercentage;

        @Expose
        @SerializedName("store_info")
        public StoreInfo storeInfo;
    }

    public static class StoreInfo {
        @Expose
        @SerializedName("store_type")
        public String storeType;
    }
}
