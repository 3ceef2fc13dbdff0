/*
 * Same upload flow as its parent, reported under the obscn store name and the obscnUpload API
 * alias.
 */
package cn.norvavio.yunkit.store;

import unnamed.RequestConfig;

public class ObsCnApi extends ObsApi {

    public ObsCnApi(RequestConfig proxy) {
        super(proxy);
    }

    public ObsCnApi() {
        this(null);
    }

    @Override
    public String getApiAlias() {
        return "obscnUpload";
    }

    @Override
    public String getStore() {
        return "obscn";
    }
}
