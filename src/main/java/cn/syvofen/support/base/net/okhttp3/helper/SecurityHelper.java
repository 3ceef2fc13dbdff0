package cn.syvofen.support.base.net.okhttp3.helper;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.okhttp3.encrypt.ObfuscatorFactory;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.util.Okhttp3Util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.MediaType;

public final class SecurityHelper {
    private static final String MIX_KEY = "MIX_KEY_PLACEHOLDER";

    /**
     * Throwing here blocks instantiation even through reflection, so the class is only used
     * through its static methods.
     */
    private SecurityHelper() {
        throw new RuntimeException("cannot invoke");
    }

    public static String buildGetUrl(String currentUrl, BaseHttpRequest request) {
        return ObfuscatorFactory.getObfuscator(request).encryptUrlForGet(currentUrl, request);
    }

    /**
     * 生成请求体内容
     *
     * @param request  网络请求
     * @param content  待编码内容
     * @param mimeType MIME类型
     */
    public static byte[] generateBodyContent(BaseHttpRequest request, String content, MediaType mimeType) {
        // Text is encoded with the charset named in the media type, or with UTF-8 when the type is
        // null or declares no charset.
        Charset charset = getCharset(mimeType);
        byte[] byteContent = null;
        try {
            byteContent = content.getBytes(charset.displayName());
        } catch (UnsupportedEncodingException e) {
        }

        byte[] result = ObfuscatorFactory.getObfuscator(request).encryptBody(byteContent);
        if (result == null) {
            result = new byte[0];
        }
        return result;
    }

    private static Charset getCharset(MediaType mimeType) {
        Charset charset = Okhttp3Util.UTF_8;
        if (mimeType != null) {
            charset = mimeType.charset(charset);
        }
        return charset;
    }

    /**
     * Adds Enc-Version with the numeric version only when a connection config exists and its
     * version is not encrypt_none; otherwise the builder is left untouched.
     */
    public static void tryAddEncryptHeader(BaseHttpRequest request, Request.Builder builder) {
        ConnectionConfig config = request.getConnectionConfig();
        if (config == null) {
            return;
        }

        ConnectionConfig.EncryptVersion version = config.getEncryptVersion();
        if (version != ConnectionConfig.EncryptVersion.encrypt_none) {
            builder.addHeader("Enc-Version", String.valueOf(version.getVersion()));
        }
    }

    public static byte[] generateBodyContent(BaseHttpRequest httpRequest, byte[] rawRequestBody) {
        byte[] result = ObfuscatorFactory.getObfuscator(httpRequest).encryptBody(rawRequestBody);
        if (result == null) {
            result = new byte[0];
        }
        return result;
    }
}
