package cn.norvavio.yunkit.api.v5;

import cn.norvavio.yunkit.api.ApiRequest;

/**
 * Client made by YunQing with new.
 */
public class FileLinkApiV5 extends ApiRequest {
}
