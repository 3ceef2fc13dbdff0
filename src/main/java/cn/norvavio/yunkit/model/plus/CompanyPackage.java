/*
 * Reply whose data key holds one Info: a long value with its unit string, an int level, and names
 * and descriptions under the priv_ and spkg_ keys.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyPackage extends YunData {
    private static final long serialVersionUID = 272653170033296983L;
    @Expose
    @SerializedName("data")
    public Info data;


    /**
     * Unlike the outer class, Info does not extend YunData; it is a plain static class whose
     * fields Gson fills.
     */
    public static class Info {
        @Expose
        @SerializedName(value = "value")
        public long value;

        @Expose
        @SerializedName(value = "value_unit")
        public String valueUnit;

        @Expose
        @SerializedName(value = "level")
        public int level;

        @Expose
        @SerializedName(value = "priv_name")
        public String privName;


        @Expose
        @SerializedName(value = "priv_desc")
        public String privDesc;

        @Expose
        @SerializedName(value = "spkg_name")
        public String spkgName;

        @Expose
        @SerializedName(value = "spkg_desc")
        public String spkgDesc;

    }
}
