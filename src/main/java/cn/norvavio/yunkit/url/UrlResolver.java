/*
 * Builds a URL by appending key to the endpoint registered under urlKey. It uses defaultUrl
 * instead when no endpoint is found or the endpoint's URL is empty.
 */
package cn.norvavio.yunkit.url;

import cn.norvavio.yunkit.util.TextUtil;

import unnamed.DataConfigManager;
import unnamed.ServerEndpoint;
import unnamed.StringBuilderHelper;

public class UrlResolver {

    public static String toUrl(String urlKey, String defaultUrl, String key) {
        ServerEndpoint endpoint = DataConfigManager.INSTANCE.findConfig(urlKey);
        if (endpoint == null || TextUtil.isEmpty(endpoint.url())) {
            return StringBuilderHelper.concat(defaultUrl, key);
        }
        return endpoint.url() + key;
    }
}
