/*
 * Wraps one range object whose only field, value, is a string. The range field is private and has
 * no getter, so outside this class it is visible only through toString.
 */
package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @Description:  链接分享取值范围
 */
public class LinksRanges extends YunData {
    private static final long serialVersionUID = -8776449977860725064L;

    @Expose
    @SerializedName("range")
    private LinksRangesBean range;

    public static class LinksRangesBean  extends YunData {
        private static final long serialVersionUID = -5401945496679986549L;
        @Expose
        @SerializedName("value")
        public String value;

        @Override
        public String toString() {
            return "LinksRangesBean{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The concatenation calls LinksRangesBean.toString and prints range=null when no range was
        // parsed.
        return "LinksRanges{" +
                "range=" + range +
                '}';
    }
}
