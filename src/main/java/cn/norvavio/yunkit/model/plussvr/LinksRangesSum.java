/*
 * Plain data model for a links-range result: a range wrapped in its own object, a reason string,
 * and extra info that nests a default range permission. The class has no parsing code of its own.
 * The public fields are filled by annotation-driven mapping, which uses the @SerializedName keys.
 * Each toString prints nested objects through their own toString, so an absent part shows as null.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinksRangesSum extends YunData {
    private static final long serialVersionUID = -4668367478515525381L;

    @Override
    public String toString() {
        return "LinksRangesSum{" +
                "range=" + range +
                ", reason='" + reason + '\'' +
                ", extraInfo=" + extraInfo +
                '}';
    }

    @Expose
    @SerializedName(value = "range")
    public RangeValue range;
    @Expose
    @SerializedName(value = "reason")
    public String reason;
    @Expose
    @SerializedName(value = "extra_info")
    public ExtraInfo extraInfo;


    public static class ExtraInfo extends YunData{
        private static final long serialVersionUID = 6222790455222245853L;

        @Expose
        @SerializedName(value = "default_range_perm")
        public DefaultRangePerm defaultRangePerm;

        @Override
        public String toString() {
            return "ExtraInfo{" +
                    "defaultRangePerm=" + defaultRangePerm +
                    '}';
        }
    }

    public static class DefaultRangePerm extends YunData{
        /**
         * serialVersionUID is scoped to each class, so the three nested types can repeat this
         * number without clashing.
         */
        private static final long serialVersionUID = 6222790455222245853L;

        @Expose
        @SerializedName(value = "alias_cp_name")
        public String aliaCpName;

        @Expose
        @SerializedName(value = "cp_name")
        public String cpName;
        @Expose
        @SerializedName(value = "range_id")
        public String rangeId;

        @Override
        public String toString() {
            return "DefaultRangePerm{" +
                    "aliaCpName='" + aliaCpName + "'" +
                    ", cpName='" + cpName + '\'' +
                    ", rangeId='" + rangeId + '\'' +
                    '}';
        }
    }

    /**
     * In the JSON, range is an object of the form {"value": ...}, not a bare string.
     */
    public static class RangeValue extends YunData{
        private static final long serialVersionUID = 6222790455222245853L;

        @Expose
        @SerializedName(value = "value" )
        public String value;

        @Override
        public String toString() {
            return "RangeValue{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }
}
