package cn.norvavio.yunkit.api.card;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing through createApi.
 */
public class CardApi extends ApiRequest {
}
