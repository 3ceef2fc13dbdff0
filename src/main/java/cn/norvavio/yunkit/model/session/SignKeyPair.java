/*
 * Stamps outgoing YunRequest objects with authentication, client and device headers using an
 * access id, a secret key and an optional session id. sign hashes a body MD5, the content type and
 * a GMT date with the secret key. The MD5 falls back to the relative path's MD5 when there is no
 * body or it is empty. It then sends the result as a "WPS-2:<accessId>:<hash>" Authorization
 * header and copies app and device data from the shared YunConfig context. It builds a Cookie from
 * the user agent, a fresh CSRF token and, unless an auth certificate signer handles the request,
 * the wps_sid, then removes a duplicated wps_sid. KSO signing and a context-supplied SignProcessor
 * run last, and credentials round-trip through JSON as access_id and secret_key only.
 */
package cn.norvavio.yunkit.model.session;

import cn.norvavio.yunkit.AuthCertificateSign;
import cn.norvavio.yunkit.RequestSign;
import cn.norvavio.yunkit.SDKVersion;
import cn.norvavio.yunkit.SignProcessor;
import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.YunContext;
import cn.norvavio.yunkit.api.sign.KsoSpecSign;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.TextUtil;
import cn.norvavio.yunkit.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.YunRequestBody;
import unnamed.Preconditions;

public class SignKeyPair implements Serializable {
    /**
     * Every string-to-byte conversion for hashing goes through this charset, so both the fallback
     * MD5 input and the SHA-1 input are UTF-8 bytes.
     */
    private static final String CHARSET = "utf-8";
    // 使用v2签名
    private static final int SIGNATURE_VERSION = 2;
    private static final long serialVersionUID = 7922441663869535953L;
    /**
     * Shared instance with empty credentials whose sign skips the date, hash, Authorization and
     * cookie headers and only runs KSO signing, the user agent and the SignProcessor. Because
     * equals compares getClass, this anonymous subclass never equals a plain SignKeyPair with the
     * same empty fields.
     */
    public static final SignKeyPair EMPTY = new SignKeyPair("", "") {

        @Override
        public void sign(YunRequest req, YunRequestBody entity, String relativePath, String httpMethod) {
            signKso(req);
            Util.setUserAgent(req);
            signByProcessor(req, relativePath, httpMethod);
        }
    };
    protected final String accessId;
    protected final String secretKey;
    /**
     * Mutable session id; when null, sign adds no wps_sid cookie item.
     */
    protected String wpsSid;
    protected String wpsSids;

    /**
     * optString yields an empty string for a missing key, so absent fields become "" rather than
     * null; wpsSid and wpsSids are not read here, matching toJsonObject.
     */
    public SignKeyPair(JSONObject data) throws JSONException {
        this(data.optString("access_id"), data.optString("secret_key"));
    }

    public SignKeyPair(String accessId, String secretKey) {
        this(accessId, secretKey, null);
    }

    public SignKeyPair(String accessId, String secretKey, String wpsSid) {
        this(accessId, secretKey, wpsSid, "");
    }

    public SignKeyPair(String accessId, String secretKey, String wpsSid, String wpsSids) {
        this.accessId = accessId;
        this.secretKey = secretKey;
        this.wpsSid = wpsSid;
        this.wpsSids = wpsSids;
    }

    /**
     * Always throws, so any caller of this overload fails at run time.
     */
    @Deprecated
    public void sign(Object urlConn) {
        throw new RuntimeException("illegal call");
    }

    /**
     * Reads the whole body into memory in 1024-byte chunks; a null stream from openStream becomes
     * an IOException, and both streams are closed in the finally block whether the copy succeeds
     * or fails.
     */
    public static byte[] entityToByteArray(YunRequestBody entity) throws IOException {
        InputStream instream = null;
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        try {
            instream = entity.openStream();
            if (instream == null) {
                throw new IOException("can not get entity content.");
            }
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = instream.read(buffer)) != -1) {
                outstream.write(buffer, 0, bytesRead);
            }
            return outstream.toByteArray();
        } finally {
            silentlyClose(instream);
            silentlyClose(outstream);
        }
    }

    /**
     * 过滤掉低字节为0的字符（如结束符）。
     */
    private static String filterTerminator(String str) {
        // Keeps a char only if its low 8 bits are nonzero: 'A' (0x0041) gives 0x0041 | 0xff00 =
        // 0xff41 and is kept, while '\0' gives 0xff00 and is dropped. Null input stays null.
        if (str == null) {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c | 0xff00) != 0xff00) { // non terminator character
                buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Hashes the body when it yields at least one byte; a null or empty body falls back to the MD5
     * of theDefault's UTF-8 bytes, which sign passes as the relative path. Failures are reported
     * through Preconditions.throwRuntimeMessage, and null is returned if control comes back.
     */
    public static String getContentMd5(YunRequestBody entity, String theDefault) {
        byte[] content = null;
        if (entity != null) {
            try {
                content = entityToByteArray(entity);
            } catch (Exception e) {
                Preconditions.throwRuntimeMessage("can not convert post entity to byte array");
                return null;
            }
            if (content != null && content.length > 0) {
                return Codec.getMd5(content);
            }
        }
        try {
            content = theDefault.getBytes(CHARSET);
            return Codec.getMd5(content);
        } catch (UnsupportedEncodingException e) {
            Preconditions.throwRuntimeMessage("get md5 error: unsupported encoding.");
            return null;
        }
    }

    public static String getGMTDateString(Date d) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // the trailing space in the pattern separates the seconds from the "GMT" appended below,
        // giving "EEE, dd MMM yyyy HH:mm:ss GMT" with English day and month names.
        DateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String s = f.format(d);
        return s + "GMT";
    }

    /**
     * SHA-1 over the UTF-8 bytes of secret key, content MD5, content type and date fed in that
     * order, rendered as hex by Codec; reordering the updates or changing any input yields a
     * different signature.
     */
    private String getSignatureHash(String contentMd5, String contentType, String dateString) {
        MessageDigest sha1Digest;
        String signedString;
        try {
            sha1Digest = MessageDigest.getInstance("SHA1");
            sha1Digest.update(secretKey.getBytes(CHARSET));
            sha1Digest.update(contentMd5.getBytes(CHARSET));
            sha1Digest.update(contentType.getBytes(CHARSET));
            sha1Digest.update(dateString.getBytes(CHARSET));
            signedString = Codec.byteArrayToHexString(sha1Digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Preconditions.throwRuntimeMessage("sign error: no such algorithm.");
            return null;
        } catch (UnsupportedEncodingException e) {
            Preconditions.throwRuntimeMessage("sign error: unsupported encoding.");
            return null;
        }
        return signedString;
    }

    /**
     * Ignores null and swallows any IOException from close, so it can run in finally blocks
     * without replacing an exception already in flight.
     */
    public static void silentlyClose(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // do nothing
        }
    }

    /**
     * Identity is the access id and secret key only; wpsSid and wpsSids are ignored here and in
     * hashCode, which hashes the same two fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SignKeyPair other = (SignKeyPair) obj;
        if (accessId == null) {
            if (other.accessId != null)
                return false;
        } else if (!accessId.equals(other.accessId))
            return false;
        if (secretKey == null) {
            if (other.secretKey != null)
                return false;
        } else if (!secretKey.equals(other.secretKey))
            return false;
        return true;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getContentType(YunRequestBody entity) {
        // An empty string marks a missing body; sign uses it to skip the Content-Type header, and
        // it still enters the hash as zero bytes.
        return entity == null ? "" : entity.contentType.toString();
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getWpsSid() {
        return wpsSid;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((accessId == null) ? 0 : accessId.hashCode());
        result = prime * result + ((secretKey == null) ? 0 : secretKey.hashCode());
        return result;
    }

    /**
     * Acts only when "wps_sid=" occurs at least twice in the existing Cookie header. It then drops
     * the first ';'-separated item that starts with "wps_sid=", leading spaces aside. The rest is
     * rejoined with ';' and written back with addHeader.
     */
    public final void removeWpssidCookie(YunRequest req) {     // Cookie中含有多个wps_sid时，移除第一个
        final String headerName = "Cookie";
        String orgCookie = (String) req.headers.get(headerName);
        if (TextUtil.isEmpty(orgCookie)) {
            return;
        }

        String wpsSidStr = "wps_sid=";
        // Counts every occurrence of the substring anywhere in the header, resuming the search one
        // char past each match.
        int index = orgCookie.indexOf(wpsSidStr);
        int wpsSidCount = 0;
        while (index != -1) {
            wpsSidCount++;
            index = orgCookie.indexOf(wpsSidStr, index + 1);
        }
        if (wpsSidCount < 2) {
            return;
        }

        // Example: "a=1; wps_sid=x; wps_sid=y" splits into "a=1", " wps_sid=x", " wps_sid=y"; the
        // second item is removed and the rest rejoin as "a=1; wps_sid=y", each item keeping its
        // leading space.
        String[] cookieItems = orgCookie.split(";");

        if (cookieItems.length == 0) {
            return;
        }

        List<String> cookieList = new ArrayList<>(Arrays.asList(cookieItems));
        index = -1;
        for (int idx = 0; idx < cookieList.size(); idx++) {
            if (cookieList.get(idx).trim().startsWith(wpsSidStr)) {
                index = idx;
                break;
            }
        }

        if (index != -1) {
            cookieList.remove(index);
        }

        StringBuilder sb = new StringBuilder();
        for (int idx = 0; idx < cookieList.size(); idx++) {
            sb.append(cookieList.get(idx));
            if (idx != cookieList.size() - 1) {
                sb.append(";");
            }
        }

        req.addHeader(headerName, sb.toString());
    }

    public void setWpsSid(String sid) {
        this.wpsSid = sid;
    }

    public void setWpsSids(String wpsSids) {
        this.wpsSids = wpsSids;
    }

    /**
     * Content type, MD5 and date are computed before the hash because all three go into it and are
     * then sent unchanged as the Content-Type, Content-MD5 and Date headers.
     */
    public void sign(YunRequest req, YunRequestBody entity, String relativePath, String httpMethod) {
        String contentType = getContentType(entity);
        String contentMd5 = getContentMd5(entity, relativePath);
        Date now = new Date();
        String dateString = getGMTDateString(now);
        String sign = getSignatureHash(contentMd5, contentType, dateString);
        // With checksums enabled the request reuses the signature as its checksum salt, so the
        // salt changes with every date and body.
        if (req.checksumEnabled) {
            req.checksumSalt = sign;
        }

        // authorization格式为 "WPS-<版本号>:<accessId>:<签名>"
        String authorization = String.format(Locale.US, "WPS-%d:%s:%s", SIGNATURE_VERSION, accessId, sign);

        if (contentType.length() > 0) {
            req.addHeader("Content-Type", contentType);
        }

        req.addHeader("Content-MD5", contentMd5);
        req.addHeader("Date", dateString);
        req.addHeader("Authorization", authorization);
        req.addHeader("X-Sdk-Ver", "Android-" + SDKVersion.get());

        YunContext yunContext = YunConfig.instance().getContext();
        String clientName = yunContext.getAppName();
        String appVersion = yunContext.getAppVersion();
        String channelStr = yunContext.getAppChannel();
        if (!TextUtil.isEmpty(clientName)) {
            req.addHeader("X-App-Name", clientName);

            // Set only with a nonempty app name; for example, name "Docs" and version "1.2" give
            // "Android-Docs-1.2".
            req.addHeader("X-Client-Ver", "Android-" + clientName + "-"
                    + (appVersion != null ? appVersion : yunContext.getAppVersion()));
        }

        if (!TextUtil.isEmpty(appVersion)) {
            req.addHeader("X-App-Version", appVersion);
        }
        if (!TextUtil.isEmpty(channelStr)) {
            req.addHeader("X-App-Channel", channelStr);
        }
        // Device headers are added unconditionally, whatever values the context returns.
        req.addHeader("Device-Id", yunContext.getDeviceId());
        // 过滤设备名中的结束符。
        req.addHeader("Device-Name", filterTerminator(yunContext.getDeviceName()));
        req.addHeader("Device-Type", yunContext.getDeviceType());
        req.addHeader("Accept-Language", yunContext.getPlatformLanguage());
        req.addHeader("X-Platform", yunContext.getPlatform());
        req.addHeader("X-Platform-Language", yunContext.getPlatformLanguage());

        // One fresh CSRF token per call goes into both the cookie and the X-CSRFToken header
        // below, so the two match for each request.
        String cookie = "wpsua=" + yunContext.getUserAgent();
        // 添加 Cookie csrf
        String csrf = Util.generateCsrfToken();
        cookie += "; csrf=" + csrf;

        // 添加 wps_sid
        boolean supportAuthCertificate = signAuth(req, relativePath, httpMethod);
        // When the context's auth certificate signer reports that it signed the request, the
        // wps_sid item is left out; with no signer, signAuth returns false and the session id is
        // used.
        if (wpsSid != null && !supportAuthCertificate) {
            cookie += "; wps_sid=";
            // If the request already carried a wps_sid cookie, appending this one leaves two in
            // the header, and removeWpssidCookie then drops the first matching item.
            cookie += wpsSid;
        }

        // 调用appendHeader，而不是addHeader，防止原有的cookie被覆盖
        req.appendHeader("Cookie", cookie);
        // Cleans up the Cookie header once the new cookie string has been appended.
        removeWpssidCookie(req);
        // 添加 X-CSRFToken
        req.appendHeader("X-CSRFToken", csrf);

        // 添加地区信息
        String region = yunContext.getUserRegion();
        // The region header is skipped when the region is null or only whitespace.
        if (region != null && region.trim().length() > 0) {
            req.addHeader("x-wps-region", region);
        }

        Util.setUserAgent(req);

        // KSO signing and the SignProcessor run after every header above is set, so a processor
        // sees the complete request.
        signKso(req);

        signByProcessor(req, relativePath, httpMethod);
    }

    /**
     * Returns true only if a signer is configured and its sign call returns true; false makes sign
     * fall back to the wps_sid cookie.
     */
    public final boolean signAuth(YunRequest req, String relativePath, String httpMethod) {
        AuthCertificateSign authCertificateSign = YunConfig.instance().getContext().getAuthCertificateSign();
        if (authCertificateSign != null) {
            return authCertificateSign.sign(new SignAuthRequest(req, relativePath, httpMethod));
        }
        return false;
    }

    /**
     * Does nothing when the context has no processor.
     */
    public final void signByProcessor(YunRequest req, String relativePath, String httpMethod) {
        SignProcessor signProcessor = YunConfig.instance().getContext().getSignProcessor();
        if (signProcessor != null) {
            signProcessor.sign(new SignAuthRequest(req, relativePath, httpMethod));
        }
    }

    public void signKso(YunRequest req) {
        KsoHeaderInfo ksoHeaderInfo = YunConfig.instance().getContext().getKsoHeaderInfo();
        if (ksoHeaderInfo != null) {
            KsoSpecSign.signDeviceSecurityRequest(ksoHeaderInfo, req);
        }
    }

    /**
     * Returns null if a put fails; only the two credential fields are written.
     */
    public JSONObject toJsonObject() {
        JSONObject data = new JSONObject();
        try {
            data.put("access_id", accessId);
            data.put("secret_key", secretKey);
        } catch (JSONException e) {
            return null;
        }

        return data;
    }

    /**
     * Adapter exposing the request to RequestSign implementations; its constructor is private, so
     * only SignKeyPair creates it, and addCookie appends rather than replacing existing cookies.
     */
    public static class SignAuthRequest implements RequestSign {
        private final YunRequest mRequest;
        private final String mUri;
        private final String mRequestMethod;

        private SignAuthRequest(YunRequest request, String inUri, String requestMethod) {
            mRequest = request;
            mUri = inUri;
            mRequestMethod = requestMethod;
        }


        @Override
        public void addCookie(String token) {
            mRequest.appendHeader("Cookie", token);
        }

        @Override
        public void addHeader(String key, String value) {
            mRequest.addHeader(key, value);
        }

        @Override
        public String getMethod() {
            return mRequestMethod;
        }

        @Override
        public String getServerName() {
            // The server name reported to signers is the request's tag field.
            return mRequest.tag;
        }

        @Override
        public String getUri() {
            try {
                return mUri;
            } catch (Exception e) {
                return null;
            }
        }

    }
}
