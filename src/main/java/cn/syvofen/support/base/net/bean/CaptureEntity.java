package cn.syvofen.support.base.net.bean;

import java.io.Serializable;

import unnamed.Exported;
import unnamed.SerializedKey;

/***ForDex Class*********************************************
 * 抓取的请求与响应记录
 * <p>
 * 记录请求中字段统一前缀 requestXXX
 * 响应中字段统一前缀 responseXXX
 ***********************************************************/
public class CaptureEntity implements Serializable {

    /**
     * Kept fixed so serialized records stay readable while the field set is unchanged. Every field
     * starts as an empty string rather than null.
     */
    private static final long serialVersionUID = 1L;

    // 请求字段 start
    @Exported
    @SerializedKey("requestMethod")
    public String requestMethod = "";

    @Exported
    @SerializedKey("requestUrl")
    public String requestUrl = "";

    @Exported
    @SerializedKey("requestHeader")
    public String requestHeader = "";

    @Exported
    @SerializedKey("requestBody")
    public String requestBody = "";
    // 请求字段 end


    // 返回字段 start
    @Exported
    @SerializedKey("responseStatus")
    public String responseStatus = "";

    @Exported
    @SerializedKey("responseHeader")
    public String responseHeader = "";

    @Exported
    @SerializedKey("responseBody")
    public String responseBody = "";
    // 返回字段 end

}
