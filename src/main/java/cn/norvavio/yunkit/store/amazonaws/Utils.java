/*
 * Hashing, HMAC and hex helpers used by the S3 upload code. They supply SHA-256 and HMAC-SHA256
 * for Signature Version 4, an MD5 of a file for Content-MD5, and lower-case hex output for
 * signatures and hashes. The string overloads encode text as UTF-8 before hashing or signing.
 */
package cn.norvavio.yunkit.store.amazonaws;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    static final String UTF8 = "UTF-8";

    /**
     * Reads in 16 KB blocks to keep memory flat and returns the 16-byte digest. Close errors are
     * swallowed, while read errors surface as IOException.
     */
    public static byte[] computeMD5Hash(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[16384];
            int bytesRead = -1;
            while ((bytesRead = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                messageDigest.update(buffer, 0, bytesRead);
            }
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            try {
                bufferedInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static byte[] hash(String text) throws Exception {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes(UTF8));
        byte[] digest = md.digest();
        return digest;
    }

    public static byte[] hash(byte[] data) throws Exception {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-256");
        md.update(data);
        byte[] digest = md.digest();
        return digest;
    }

    /**
     * Encodes the string as UTF-8 first, so the same text yields the same bytes whatever the
     * platform default charset is.
     */
    public static byte[] sign(String stringData, byte[] key) throws Exception {
        byte[] data = stringData.getBytes(UTF8);
        return sign(data, key);
    }

    /**
     * Creates a new Mac on each call, so calls share no state.
     */
    public static byte[] sign(byte[] data, byte[] key) throws Exception {
        Mac mac;
        mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /**
     * Emits two lower-case hex digits per byte. For example, byte 0x0A gives v=10 and "a", which
     * is padded to "0a", and byte -1 masks to 255 and gives "ff". Null or empty input returns null
     * rather than "".
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder("");
        if (data == null || data.length <= 0) {
            return null;
        }
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }
}
