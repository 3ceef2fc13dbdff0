package cn.norvavio.yunkit.api.qing;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing through createApi.
 */
public class QingLoginApi extends ApiRequest {
}
