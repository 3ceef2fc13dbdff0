/*
 * Builds signed requests for the "securitydoc" service by pairing a SignReqBuilder with a
 * SecurityKeyPair. Calling build first turns the public cookies map into a Cookie header and then
 * hands off to SignReqBuilder.build, which calls the key pair's sign method. Signing adds a client
 * version header and, when auth is needed and a session exists, either a header-based auth or a
 * wps_sid cookie. In debug requests it also adds an encrypted Sec-Sign header before the processor
 * signing runs last.
 */
package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.session.Session;
import cn.norvavio.yunkit.model.session.SignKeyPair;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.RSA;
import cn.norvavio.yunkit.util.TextUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import unnamed.YunRequest;
import unnamed.YunRequestBody;

/**
 * Request builder for the security document service, signing requests with RSA and AES.
 */
public class SecurityReqBuilder extends SignReqBuilder {

    /**
     * Fixed 32-byte sign content, used in place of a body digest when the request has no body.
     */
    private static final byte[] emptyBytes =
            {48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48,
                    48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48};

    /**
     * Constructs a request builder with the base URL.
     *
     * @param service     base service information
     * @param requestType request type
     */
    public SecurityReqBuilder(String service, int requestType) {
        // Auth defaults to on; the debug constructor also turns it on through SecurityKeyPair().
        this(service, true, requestType);
    }


    public SecurityReqBuilder(String baseUrl, boolean needAuth, int requestType) {
        super(baseUrl, new SecurityKeyPair(needAuth), requestType);
        addHeader("Client-Type", "mobile");
    }

    public SecurityReqBuilder(String baseUrl, int requestType, boolean debug) {
        super(baseUrl, new SecurityKeyPair(), requestType, debug);
        addHeader("Client-Type", "mobile");
    }

    /**
     * Cookies sent with the request as a "Cookie" header.
     */
    public final Map<String, String> cookies = new HashMap<>();

    private void buildCookies() {
        if (!cookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            // HashMap order is not fixed, so {a=1, b=2} gives "a=1;b=2;" or "b=2;a=1;", each pair
            // ending in a semicolon.
            for (String key : cookies.keySet()) {
                cookie.append(key).append("=").append(cookies.get(key)).append(";");
            }
            addHeader("Cookie", cookie.toString());
        }
    }

    @Override
    public YunRequest build(YunRequestBody body) throws YunException {
        // Runs before super.build so the Cookie header already exists when signing appends wps_sid
        // to it.
        buildCookies();
        return super.build(body);
    }

    @Override
    public String getServiceIdentify() {
        // Every constructor passes a String URL, so no ServerEndpoint is set and buildRequest uses
        // this value as the request tag.
        return "securitydoc";
    }

    public static class SecurityKeyPair extends SignKeyPair {


        public SecurityKeyPair() {
            this(true);
        }

        public SecurityKeyPair(boolean needAuth) {
            super("", "");
            this.mNeedAuth = needAuth;
        }

        private final boolean mNeedAuth;

        @Override
        public void sign(YunRequest request, YunRequestBody body, String pathAndQuery, String method) {
            signKso(request);
            request.addHeader("X-WPS-Client-Version", "Android-" + YunConfig.instance().getContext().getAppVersion());
            if (mNeedAuth) {
                if (YunConfig.instance() != null && YunConfig.instance().getContext() != null) {
                    final Session session = YunConfig.instance().getContext().getSession();
                    if (session != null) {
                        // The wps_sid cookie is sent only when signAuth returns false; otherwise
                        // an empty value is appended.
                        if (!signAuth(request, pathAndQuery, method)) {
                            request.appendHeader("Cookie", "wps_sid=" + session.getWpsSid());
                        } else {
                            request.appendHeader("Cookie", "");
                        }
                        removeWpssidCookie(request);
                    }
                }
            }
            if (request.debug) {
                request.remark = TextUtil.getRandomStr(16);
                try {
                    String signContent;
                    // SignReqBuilder.signature swaps a null body for EMPTY_BODY, so this identity
                    // check catches requests without a body.
                    if (body == EMPTY_BODY) {
                        signContent = new String(emptyBytes, Charset.forName("utf-8"));
                    } else {
                        signContent = getContentMd5(body, pathAndQuery);
                    }
                    // The random 16-character remark is also stored on the request and goes in
                    // front of the digest, so the same path and body give a different Sec-Sign
                    // each time.
                    signContent = request.remark + signContent;
                    // The AES key is the first 16 characters of the MD5 of pathAndQuery, encoded
                    // as UTF-8.
                    byte[] signData = Codec.encryptToAES_CBC_PKCS5Padding(signContent, Codec.getMd5(pathAndQuery).substring(0, 16).getBytes("utf-8"));
                    signData = Base64.encode(signData, 2);
                    byte[] content = new String(signData, "utf-8").getBytes("UTF-8");
                    // The Base64 text of the AES output is RSA-encrypted with the configured
                    // public key and then Base64-encoded again.
                    signData = RSA.encryptPublicKey(content, YunConfig.instance().securityDocRSAPubKey);
                    signData = Base64.encode(signData, 2);
                    request.addHeader("Sec-Sign", new String(signData, "utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after all headers above are set, including on debug failure.
            signByProcessor(request, pathAndQuery, method);
        }
    }
}
