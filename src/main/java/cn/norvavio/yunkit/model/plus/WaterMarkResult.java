/*
 * Describes a request as a URL, an HTTP method, an Authorization header and a set of parameters,
 * mapped from the JSON keys header, method, params and url. Both nested beans extend YunData, like
 * the outer class. The getters and setters only read and write the public fields, so callers may
 * use either. The header accessors are named getHeader and setHeader, while the field is named
 * headers and the JSON key is header.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaterMarkResult extends YunData {
    @Expose
    @SerializedName("header")
    public HeaderBean headers;
    @Expose
    @SerializedName("method")
    public String method;
    @Expose
    @SerializedName("params")
    public ParamsBean params;
    @Expose
    @SerializedName("url")
    public String url;

    /**
     * Only the Authorization value is mapped, so any other header keys in the JSON are dropped.
     */
    public static class HeaderBean extends YunData{
        @Expose
        @SerializedName("Authorization")
        public String authorization;
    }

    /**
     * All four parameters, including alpha and anchorAlpha, are kept as strings, so any numeric
     * conversion is left to the caller.
     */
    public static class ParamsBean extends YunData {

        @Expose
        @SerializedName("alpha")
        public String alpha;
        @Expose
        @SerializedName("anchorAlpha")
        public String anchorAlpha;
        @Expose
        @SerializedName("companyId")
        public String companyId;
        @Expose
        @SerializedName("userId")
        public String userId;

        public String getAlpha() {
            return alpha;
        }

        public String getAnchorAlpha() {
            return anchorAlpha;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAlpha(String alpha) {
            this.alpha = alpha;
        }

        public void setAnchorAlpha(String anchorAlpha) {
            this.anchorAlpha = anchorAlpha;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public HeaderBean getHeader() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setHeader(HeaderBean headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
