package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

public class CompaniesSpaces extends YunData {

    @Exported
    @SerializedKey("corps_usage")
    public List<CompanySpace> corpsUsage;

    /**
     * Usage of one company: used and total as longs, with corpid kept as a string.
     */
    public static class CompanySpace extends YunData {

        @Exported
        @SerializedKey("corpid")
        public String corpid;

        @Exported
        @SerializedKey("used")
        public long used;

        @Exported
        @SerializedKey("total")
        public long total;
    }
}
