/*
 * Wraps a company space response: msg and result strings around a data block whose total and used
 * amounts are longs, all bound by Gson through SerializedName keys. toString embeds the nested
 * block's own toString and prints null when data is absent, so it can be called on a partly filled
 * response.
 */
package cn.norvavio.yunkit.model.vas2t;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanySpaceBean {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("data")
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

        @Expose
        @SerializedName("total")
        public long total;
        @Expose
        @SerializedName("used")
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
