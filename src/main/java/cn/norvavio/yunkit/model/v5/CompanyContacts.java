/*
 * Holds a list of company departments, each a company id and department id pair, that Gson
 * serializes under the key "company_dept"; callers append entries with addDept and read the same
 * live list back with getDeptList.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyContacts extends AbsContacts {

    /**
     * Appends without checking for duplicates or null, so the same pair can appear more than once.
     */
    public void addDept(CompanyDept dept) {
        mDeptList.add(dept);
    }

    public List<CompanyDept> getDeptList() {
        return mDeptList;
    }

    /**
     * Initialized to an empty list so addDept works on a freshly constructed object.
     */
    @SerializedName("company_dept")
    @Expose
    private List<CompanyDept> mDeptList = new ArrayList<>();

    public static class CompanyDept extends YunData {

        public CompanyDept(String companyId, String deptId) {
            this.mCompanyId = companyId;
            this.mDeptId = deptId;
        }

        public String getCompanyId() {
            return mCompanyId;
        }

        public String getDeptId() {
            return mDeptId;
        }

        @Expose
        @SerializedName("companyid")
        private final String mCompanyId;

        @Expose
        @SerializedName("deptid")
        private final String mDeptId;
    }
}
