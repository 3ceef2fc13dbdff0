/*
 * Holds a company's spread control list. The constructor parses the spread_ctrls array by hand
 * into CompanyRestrict entries, each pairing a company id with a restrict flag.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 企业拓展管控信息
 */
public class CompanyControl extends YunData {

    @Expose
    @SerializedName(value = "spread_ctrls")
    private List<CompanyRestrict> spreadCtrols;

    public CompanyControl(JSONObject data) {
        super(data);
        // If spread_ctrls is missing or is not an array, spreadCtrols stays null, and
        // getSpreadControlList then returns null rather than an empty list.
        JSONArray restricts = data.optJSONArray("spread_ctrls");
        if (restricts != null) {
            final int size = restricts.length();
            spreadCtrols = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // A failing entry is dropped and the loop moves on. With three elements where the
                // second is a number, getJSONObject throws for that element and the list ends with
                // two entries.
                try {
                    spreadCtrols.add(new CompanyRestrict(restricts.getJSONObject(i)));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public List<CompanyRestrict> getSpreadControlList() {
        return spreadCtrols;
    }

    /**
     * 企业管控信息的封装，包含企业id和是否受限
     */
    public static class CompanyRestrict extends YunData {

        @Expose
        @SerializedName(value = "company_id")
        private long companyId;
        @Expose
        @SerializedName(value = "restrict")
        private boolean isRestrict;

        /**
         * data must not be null. A missing company_id gives 0 and a missing restrict gives false.
         */
        public CompanyRestrict(JSONObject data) {
            super(data);
            this.companyId = data.optLong("company_id");
            this.isRestrict = data.optBoolean("restrict");
        }

        public long getCompanyId() {
            return companyId;
        }

        public boolean isRestrict() {
            return isRestrict;
        }
    }
}
