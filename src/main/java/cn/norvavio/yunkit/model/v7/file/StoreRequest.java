package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.v7.base.ExtAttrsBean;

import java.util.List;

import unnamed.Exported;

/**
 * Request to issue to storage: its method, url and headers.
 */
public class StoreRequest extends YunData {
    @Exported
    public String method;

    @Exported
    public String url;

    @Exported
    public List<ExtAttrsBean> headers;
}
