/*
 * Maps a fixed set of service names to server URLs from YunConfig and exposes the name, the URL
 * and its host through ServiceTwo. The table is filled once when the class loads, and the
 * constructor only reads it. An unknown name leaves the URL null, so url() returns null and host()
 * returns an empty string.
 */
package cn.norvavio.yunkit.entry;

import cn.norvavio.yunkit.YunConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.ServiceTwo;

public class DefaultEntryService extends ServiceTwo {
    private final String mUrl;
    private final String mServiceName;

    /**
     * 服务名到服务器 URL 的映射
     */
    private static Map<String, String> sUrlCache = new HashMap<>();

    static {
        sUrlCache.put("plus", YunConfig.PLUS_SERVER_CN);
        sUrlCache.put("plussvr", YunConfig.PLUSSVR_SERVER_CN);
        sUrlCache.put("drive", YunConfig.DRIVE_SERVER_CN);
        sUrlCache.put("account", YunConfig.ACCOUNT_SERVER_CN);
        sUrlCache.put("kdocs", YunConfig.KDOCS_SERVER_CN);
        sUrlCache.put("kdocs_api", YunConfig.KDOCS_SERVER_CN);
        sUrlCache.put("roaming", YunConfig.ROAMING_SERVER_CN);
        sUrlCache.put("card", YunConfig.CARD_SERVER_CN);
        sUrlCache.put("open", YunConfig.OPENAPI_SERVER_CN);
        sUrlCache.put("securitydoc", YunConfig.ONLINE_SECURITY_DOC_SERVER);
        sUrlCache.put("yun-api", YunConfig.YUNAPI_SERVER_CN);
        sUrlCache.put("cloud", YunConfig.CLOUD_SERVER_CN);
        sUrlCache.put("vas2t-api", YunConfig.VAS2T_SERVER_CN);
    }

    public DefaultEntryService(String serviceName) {
        mServiceName = serviceName;
        // An unknown name stores null here instead of failing.
        mUrl = sUrlCache.get(serviceName);
    }

    @Override
    public String host() {
        URL url;
        try {
            url = new URL(mUrl);
            // Returns only the host, without the scheme, port or path.
            return url.getHost();
        } catch (MalformedURLException e) {
            // Also reached for a null URL, because constructing a URL from null throws
            // MalformedURLException.
            return "";
        }
    }

    @Override
    public String name() {
        return mServiceName;
    }

    @Override
    public String url() {
        return mUrl;
    }
}
