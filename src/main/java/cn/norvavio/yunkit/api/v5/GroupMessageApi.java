package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing through createApi.
 */
public class GroupMessageApi extends ApiRequest {
}
