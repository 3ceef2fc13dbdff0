/*
 * Holds per-company space usage read from corps_usage; each CompanySpace gives a corpid string
 * plus used and total values, both longs that read as 0 when absent.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompaniesSpaces extends YunData {

    @Expose
    @SerializedName("corps_usage")
    public List<CompanySpace> corpsUsage;

    public static class CompanySpace extends YunData {

        @Expose
        @SerializedName("corpid")
        public String corpid;

        @Expose
        @SerializedName("used")
        public long used;

        @Expose
        @SerializedName("total")
        public long total;
    }
}
