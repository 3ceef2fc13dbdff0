package cn.syvofen.support.base.utils;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a Base64 X.509 public key. Data longer than one block is handled block by block.
 */
public final class KRSAUtil {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private KRSAUtil() {
    }

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        Key key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding takes 11 bytes of each block
        return doFinal(cipher, data, blockSize(key) - 11);
    }

    public static byte[] decryptByPublicKey(byte[] data, String publicKey) throws Exception {
        Key key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return doFinal(cipher, data, blockSize(key));
    }

    private static Key getPublicKey(String publicKey) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(KBase64.decode2Bytes(publicKey));
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }

    private static int blockSize(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] doFinal(Cipher cipher, byte[] data, int maxBlock) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += maxBlock) {
            out.write(cipher.doFinal(data, offset, Math.min(maxBlock, data.length - offset)));
        }
        return out.toByteArray();
    }
}
