package cn.norvavio.yunkit.api.plussvr;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing through createApi.
 */
public class PlussvrApi extends ApiRequest {
}
