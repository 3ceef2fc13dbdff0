package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps one Info under the key data.
 */
public class CompanyPackage extends YunData {
    private static final long serialVersionUID = 272653170033296983L;
    @Exported
    @SerializedKey("data")
    public Info data;


    /**
     * A plain nested class that, unlike the other models, does not extend YunData. value is a long
     * paired with the unit string value_unit.
     */
    public static class Info {
        @Exported
        @SerializedKey(value = "value")
        public long value;

        @Exported
        @SerializedKey(value = "value_unit")
        public String valueUnit;

        @Exported
        @SerializedKey(value = "level")
        public int level;

        @Exported
        @SerializedKey(value = "priv_name")
        public String privName;


        @Exported
        @SerializedKey(value = "priv_desc")
        public String privDesc;

        @Exported
        @SerializedKey(value = "spkg_name")
        public String spkgName;

        @Exported
        @SerializedKey(value = "spkg_desc")
        public String spkgDesc;

    }
}
