package cn.norvavio.yunkit.model.plussvr;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * @Description:  链接分享取值范围
 */
public class LinksRanges extends YunData {
    private static final long serialVersionUID = -8776449977860725064L;

    @Exported
    @SerializedKey("range")
    private LinksRangesBean range;

    public static class LinksRangesBean  extends YunData {
        private static final long serialVersionUID = -5401945496679986549L;
        @Exported
        @SerializedKey("value")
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
        // Prints the nested bean, for example LinksRanges{range=LinksRangesBean{value='x'}}, or
        // range=null when no range is set.
        return "LinksRanges{" +
                "range=" + range +
                '}';
    }
}
