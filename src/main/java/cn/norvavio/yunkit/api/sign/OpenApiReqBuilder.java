/*
 * Builds signed requests for the open service using the shared open key pair. It sets a host
 * header from the URL, and when the request is built it turns the public cookies map into a Cookie
 * header.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.YunRequest;
import unnamed.YunRequestBody;

public class OpenApiReqBuilder extends SignReqBuilder {
    public static final SignKeyPair KEY_PAIR = new SignKeyPair(YunConfig.instance().getOpenAccessKey(), YunConfig.instance().getOpenSecretKey());
    /**
     * Callers fill this map before build, and only buildCookies reads it.
     */
    public final Map<String, String> cookies = new HashMap<>();

    public OpenApiReqBuilder(String str, int i) {
        super(str, KEY_PAIR, i);
        addI18NHeader(str);
    }

    private void addI18NHeader(String str) {
        try {
            addHeader("host", new URL(str).getHost());
        } catch (MalformedURLException e) {
            // A malformed URL falls back to the configured open server host.
            e.printStackTrace();
            addHeader("host", YunConfig.OPEN_SERVER_HOST);
        }
    }

    private void buildCookies() {
        // Each pair ends with a semicolon, so {a=1} gives "a=1;", and pair order follows HashMap
        // iteration. An empty map adds no Cookie header.
        if (!this.cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String str : this.cookies.keySet()) {
                sb.append(str);
                sb.append("=");
                sb.append(this.cookies.get(str));
                sb.append(";");
            }
            addHeader("Cookie", sb.toString());
        }
    }

    @Override
    public YunRequest build(YunRequestBody requestBody) throws YunException {
        // The Cookie header has to be added before the parent builds the request, or it would be
        // missing from it.
        buildCookies();
        return super.build(requestBody);
    }

    @Override
    public String getServiceIdentify() {
        return "open";
    }
}
