/*
 * Encrypts and decrypts bodies with a javax.crypto Cipher. Its key-spec algorithm, transformation
 * and IV are Base64-decoded from string resources when the class loads. The key is one string
 * resource, Base64-decoded, XOR-unmasked with a second resource, and then trimmed at both ends by
 * two counts from a third. That same key serves both directions. encryptBody outputs Base64
 * ciphertext, decryptBody expects it, and encryptUrlForGet reuses encryptBody for the query
 * string.
 */
package cn.syvofen.support.base.net.okhttp3.encrypt;

import android.content.res.Resources;
import android.text.TextUtils;

import cn.syvofen.support.base.net.InternalGlobal;
import cn.syvofen.support.base.net.R;
import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.util.ParamParser;
import cn.syvofen.support.base.utils.KBase64;
import cn.syvofen.support.base.utils.KIO;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Version2Obfuscator implements IObfuscator {
    private static String TAG;
    private static String ALGORITHM;
    public static String VIPARA;

    static {
        String TEMP = "";
        // If a resource is missing or bad, every field from that point on stays null. Later cipher
        // setup then throws, and the body methods turn that into a null result.
        try {
            Resources resources = InternalGlobal.sContext.getResources();
            TEMP = resources.getString(R.string.zega_tag);
            TAG = new String(KBase64.decode2Bytes(TEMP));

            TEMP = resources.getString(R.string.zega_eyes);
            ALGORITHM = new String(KBase64.decode2Bytes(TEMP));

            TEMP = resources.getString(R.string.zega_vipara);
            VIPARA = new String(KBase64.decode2Bytes(TEMP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] aesDecrypt(byte[] content, String key) throws Exception {
        // The lock is per instance, and the factory creates a new instance per call.
        synchronized (this) {
            if (content == null || key == null) {
                return null;
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), TAG);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(VIPARA.getBytes()));
            // The input is Base64 text and is decoded before decryption. Encryption mirrors this
            // by Base64-encoding its output.
            byte[] result = cipher.doFinal(KBase64.decode2Bytes(content));
            return result;
        }
    }

    private byte[] aesEncrypt(byte[] content, String key) throws Exception {
        synchronized (this) {
            if (content == null || key == null) {
                return null;
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), TAG);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(VIPARA.getBytes()));
            byte[] result = KBase64.encode2Bytes(cipher.doFinal(content));
            return result;
        }
    }

    /**
     * 请求加密使用的密钥
     */
    private static String sRequestEncryptKey = null;

    /**
     * 获取请求加密使用的密钥
     */
    private static String getRequestEncryptKey() {
        // The key is cached once it is non-empty. A null from readKey is not cached, so the
        // resources are read again on the next call.
        if (!TextUtils.isEmpty(sRequestEncryptKey)) {
            return sRequestEncryptKey;
        }
        sRequestEncryptKey = readKey(getString("ivanka_trump"));
        return sRequestEncryptKey;
    }

    private static String getString(String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = InternalGlobal.sContext.getResources().getIdentifier(name, "string", InternalGlobal.sContext.getPackageName());
        return InternalGlobal.sContext.getResources().getString(resId);
    }

    private static int[] getSubIndex() {
        int[] index = new int[2];
        String temp = getString("index_ivanka_trump");
        // Expects two comma-separated integers such as "4,4". Fewer parts or non-numbers throw,
        // and the callers catch that.
        String[] break2 = temp.split(",");
        index[0] = Integer.valueOf(break2[0]);
        index[1] = Integer.valueOf(break2[1]);
        return index;
    }

    private static String readKey(String sourceString) {
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        try {
            String key = getString("future_your");
            // The stored value is Base64. After decoding, the XOR with the second resource's bytes
            // recovers the key text. Any failure returns null.
            byte[] content = xorEncrypt(KBase64.decode2Bytes(sourceString), key.getBytes());
            return new String(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            KIO.closeIO(bais);
        }
        return null;
    }

    private static byte[] xorEncrypt(byte[] content, byte[] key) {
        if (content == null || content.length == 0 || key == null || key.length == 0) {
            return content;
        }
        byte[] result = new byte[content.length];
        for (int i = 0; i < content.length; i++) {
            // Each byte is XORed with the key, repeated cyclically, and with the low eight bits of
            // its position, so index 300 uses 44. Applying the step twice restores the input. Null
            // or empty arguments return content unchanged.
            result[i] = (byte) (content[i] ^ (key[i % key.length]) ^ (i & 0xff));
        }
        return result;
    }

    @Override
    public byte[] decryptBody(byte[] response) {
        if (response == null) {
            return null;
        }
        byte[] result = null;
        try {
            int[] index = getSubIndex();
            int length = getRequestEncryptKey().length();
            // Trims index[0] characters from the front and index[1] from the back. With a
            // 24-character key and "4,4", characters 4 to 19 remain, 16 in all. Counts larger than
            // the key throw and give null. Responses are decrypted with the same key that encrypts
            // requests.
            result = aesDecrypt(response, getRequestEncryptKey().substring(index[0], length - index[1]));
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
            int[] index = getSubIndex();
            int length = getRequestEncryptKey().length();
            result = aesEncrypt(data, getRequestEncryptKey().substring(index[0], length - index[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String encryptUrlForGet(String url, BaseHttpRequest request) {
        String oldUrl = ParamParser.buildGetUrl(url, request.getParams());
        StringBuilder sb = new StringBuilder();
        int index = oldUrl.indexOf('?');
        if (index > -1 && oldUrl.length() > index + 1) {
            String urlPre = oldUrl.substring(0, index + 1);
            String before = oldUrl.substring(index + 1, oldUrl.length());
            String after = null;
            try {
                // encryptBody returns Base64 bytes, so they form plain text for the data
                // parameter. A null result makes new String throw, which leaves after null, so the
                // plain URL is kept.
                byte[] start2End = encryptBody(before.getBytes("UTF-8"));
                after = new String(start2End);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(after)) {
                sb.append(urlPre).append("data=").append(after);
            } else {
                sb.append(oldUrl);
            }
        } else {
            sb.append(oldUrl);
        }
        return sb.toString();
    }
}
