/*
 * Immutable record of one company's space, with comp_id, usage and total as longs. All three are
 * set once in the constructor and exposed as public final fields.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySpaceInfoV1 extends YunData {
    private static final long serialVersionUID = -5148161456731548546L;

    @Expose
    @SerializedName(value = "comp_id")
    public final long companyId;

    @Expose
    @SerializedName(value = "usage")
    public final long usage;

    @Expose
    @SerializedName(value = "total")
    public final long total;

    /**
     * The argument order is companyId, usage, total. All three are longs, so swapping two of them
     * still compiles.
     */
    public CompanySpaceInfoV1(long companyId, long usage, long total) {
        this.companyId = companyId;
        this.usage = usage;
        this.total = total;
    }
}
