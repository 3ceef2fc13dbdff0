package cn.norvavio.yunkit.api.v3;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing through createApi.
 */
public class FileTagApi extends ApiRequest {
}
