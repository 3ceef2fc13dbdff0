/*
 * Holds one captured HTTP exchange as plain strings: the method, URL, header and body of the
 * request, then the status, header and body of the response. Each field starts as an empty string
 * rather than null, and the Gson Expose and SerializedName annotations map every field to a JSON
 * key spelled the same as the field.
 */
package cn.syvofen.support.base.net.bean;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***ForDex Class*********************************************
 * 抓取的请求与响应记录
 * <p>
 * 记录请求中字段统一前缀 requestXXX
 * 响应中字段统一前缀 responseXXX
 ***********************************************************/
public class CaptureEntity implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable as long as the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    // 请求字段 start
    @Expose
    @SerializedName("requestMethod")
    public String requestMethod = "";

    @Expose
    @SerializedName("requestUrl")
    public String requestUrl = "";

    @Expose
    @SerializedName("requestHeader")
    public String requestHeader = "";

    @Expose
    @SerializedName("requestBody")
    public String requestBody = "";
    // 请求字段 end


    // 返回字段 start
    @Expose
    @SerializedName("responseStatus")
    public String responseStatus = "";

    @Expose
    @SerializedName("responseHeader")
    public String responseHeader = "";

    @Expose
    @SerializedName("responseBody")
    public String responseBody = "";
    // 返回字段 end

}
