package cn.norvavio.yunkit.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hex digests, URL encoding and AES-CBC with the key also used as IV.
 */
public final class Codec {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final String AES_CBC = "AES/CBC/PKCS5Padding";

    private Codec() {
    }

    /**
     * Null gives null (a file that could not be read has no hash).
     */
    public static String byteArrayToHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMd5(byte[] data) {
        return byteArrayToHexString(digest("MD5", data));
    }

    /**
     * MD5 of the UTF-8 bytes of the text; null gives null.
     */
    public static String getMd5(String text) {
        if (text == null) {
            return null;
        }
        return getMd5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getSHA1(String text) {
        return byteArrayToHexString(digest("SHA-1", text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    private static Cipher aes(int mode, byte[] key) throws Exception {
        byte[] k = new byte[16];
        System.arraycopy(key, 0, k, 0, Math.min(16, key.length));
        Cipher cipher = Cipher.getInstance(AES_CBC);
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }

    /**
     * Null when the cipher fails.
     */
    public static byte[] encryptToAES_CBC_PKCS5Padding(String content, byte[] key) {
        try {
            return aes(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty array when the data cannot be decrypted, so a comparison with it fails.
     */
    public static byte[] decryptToAES_CBC_PKCS5Padding(byte[] data, byte[] key) {
        try {
            return aes(Cipher.DECRYPT_MODE, key).doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * AES-CBC keyed by the MD5 of the secret, Base64 with line breaks; null on failure.
     */
    public static String encrypt(String content, String secretKey) {
        if (content == null || secretKey == null) {
            return null;
        }
        byte[] data = encryptToAES_CBC_PKCS5Padding(content, digest("MD5", secretKey.getBytes(StandardCharsets.UTF_8)));
        return data != null ? Base64.encodeToString(data, 0) : null;
    }
}
