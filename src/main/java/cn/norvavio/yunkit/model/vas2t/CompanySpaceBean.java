package cn.norvavio.yunkit.model.vas2t;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Not a YunData. toString prints "null" for an unset msg, result or data.
 */
public class CompanySpaceBean {

    @Exported
    @SerializedKey("msg")
    public String msg;
    @Exported
    @SerializedKey("result")
    public String result;
    @Exported
    @SerializedKey("data")
    public CompanySpaceData data;

    @Override
    public String toString() {
        return "CompanySpaceBean{" +
                "msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                ", data=" + data +
                '}';
    }

    public static class CompanySpaceData {

        /**
         * total and used are long, so values past 2147483647 fit.
         */
        @Exported
        @SerializedKey("total")
        public long total;
        @Exported
        @SerializedKey("used")
        public long used;

        @Override
        public String toString() {
            return "CompanySpaceData{" +
                    "total=" + total +
                    ", used=" + used +
                    '}';
        }
    }
}
