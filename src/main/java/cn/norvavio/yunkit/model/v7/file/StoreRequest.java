/*
 * Describes an HTTP request by method, url and a list of ExtAttrsBean headers; with no
 * @SerializedName, its keys follow the field names.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;

import java.util.List;

import com.google.gson.annotations.Expose;

public class StoreRequest extends YunData {
    @Expose
    public String method;

    @Expose
    public String url;

    @Expose
    public List<ExtAttrsBean> headers;
}
