/*
 * Encrypts request bodies and GET query strings with one RSA public key and decrypts response
 * bodies with another, through KRSAUtil, carrying the ciphertext as Base64. Both keys come from
 * asset files that are unmasked with XorInputStream and MIX_KEY and then parsed as hex pairs. They
 * are read through InternalGlobal.sContext, which must be set before the first call. Crypto errors
 * are printed and turned into a null result or, for URLs, the unencrypted URL.
 */
package cn.syvofen.support.base.net.okhttp3.encrypt;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.syvofen.support.base.io.XorInputStream;
import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.okhttp3.helper.SecurityHelper;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.util.ParamParser;
import cn.syvofen.support.base.utils.KBase64;
import cn.syvofen.support.base.utils.KIO;
import cn.syvofen.support.base.utils.KRSAUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Version1Obfuscator implements IObfuscator {
    private static final String MIX_KEY = "56#jha~uo";
    /**
     * 请求的RSA公钥
     */
    private static String sRequestEncryptKey = null;
    /**
     * 返回的RSA公钥
     */
    private static String sResponseDecryptKey = null;

    /**
     * 获取加密请求的公钥
     */
    private static String getRequestEncryptKey() {
        if (!TextUtils.isEmpty(sRequestEncryptKey)) {
            return sRequestEncryptKey;
        }
        // The asset is read again while the cached field is empty. An empty result means the read
        // failed or the file held nothing.
        String readKey = readKey(InternalGlobal.sContext, "drawable/e.png");
        if (TextUtils.isEmpty(readKey)) {
            String key = null;
            synchronized (SecurityHelper.class) {
                if (TextUtils.isEmpty(sRequestEncryptKey)) {
                    sRequestEncryptKey = readKey;
                    key = readKey;
                } else {
                    key = sRequestEncryptKey;
                }
            }
            return key;
        } else {
            return readKey;
        }
    }

    private static String getResponseDecryptKey() {
        if (!TextUtils.isEmpty(sResponseDecryptKey)) {
            return sResponseDecryptKey;
        }
        // The response key has its own asset, separate from the request key.
        String readKey = readKey(InternalGlobal.sContext, "drawable/d.png");
        if (TextUtils.isEmpty(readKey)) {
            String key = null;
            synchronized (SecurityHelper.class) {
                if (TextUtils.isEmpty(sResponseDecryptKey)) {
                    sResponseDecryptKey = readKey;
                    key = readKey;
                } else {
                    key = sResponseDecryptKey;
                }
            }
            return key;
        } else {
            return readKey;
        }
    }

    /**
     * 读取经异或混淆的资源文件，每两个字符按十六进制还原为一个字节
     */
    private static String readKey(Context context, String assetFilePath) {
        // Each read fills buf with up to two unmasked bytes, taken as two hex digits. If anything
        // throws, the bytes decoded so far are still returned.
        AssetManager am = context.getAssets();
        final byte[] buf = new byte[2];
        InputStream in = null;
        InputStream mixIn = null;
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        try {
            in = am.open(assetFilePath);
            mixIn = new XorInputStream(in, MIX_KEY.getBytes(StandardCharsets.UTF_8));
            int ret = -1;
            while ((ret = mixIn.read(buf)) != -1) {
                char[] chars = new char[2];
                chars[0] = (char) buf[0];
                chars[1] = (char) buf[1];
                // The characters '4' and '1' form "41", which parses in base 16 as 65, the byte
                // 0x41. A non-hex character throws and ends the loop.
                bais.write((byte) Integer.parseInt(chars[0] + "" + chars[1], 16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            KIO.closeIO(in, mixIn, bais);
        }
        return new String(bais.toByteArray(), Charset.forName("US-ASCII"));
    }

    @Override
    public byte[] decryptBody(byte[] response) {
        if (response == null) {
            return null;
        }
        byte[] result = null;
        try {
            String publicKey = getResponseDecryptKey();
            // The response body is Base64 text and is decoded before decryption. Any error leaves
            // result null.
            byte[] data = KRSAUtil.decryptByPublicKey(KBase64.decode2Bytes(response), publicKey);
            result = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public byte[] encryptBody(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] result = null;
        try {
            String publicKey = getRequestEncryptKey();
            result = KRSAUtil.encryptByPublicKey(data, publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed encryption returns null instead of Base64-encoding nothing.
        if (result == null) {
            return null;
        }
        return KBase64.encode2Bytes(result);
    }

    @Override
    public String encryptUrlForGet(String url, BaseHttpRequest request) {
        // buildGetUrl appends the request parameters first, so the whole query is encrypted as one
        // block.
        String oldUrl = ParamParser.buildGetUrl(url, request.getParams());
        StringBuilder sb = new StringBuilder();
        int index = oldUrl.indexOf('?');
        if (index > -1 && oldUrl.length() > index + 1) {
            String urlPre = oldUrl.substring(0, index + 1);
            String before = oldUrl.substring(index + 1, oldUrl.length());
            String after = null;
            try {
                byte[] start2End = KRSAUtil.encryptByPublicKey(before.getBytes("UTF-8"), getRequestEncryptKey());
                after = KBase64.encode2String(start2End);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(after)) {
                sb.append(urlPre).append("data=").append(after);
            } else {
                // If encryption failed, the URL keeps its plain parameters.
                sb.append(oldUrl);
            }
        } else {
            sb.append(oldUrl);
        }
        return sb.toString();
    }
}
