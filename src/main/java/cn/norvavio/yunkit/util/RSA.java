/*
 * Encrypts with an RSA public key given as Base64 text of an X.509-encoded key, using
 * RSA/ECB/PKCS1Padding. encryptPublicKey encrypts raw bytes in a single block. getPublicKey2
 * parses the key for publicEncrypt, which splits a UTF-8 string into blocks through rsaSplitCodec
 * and returns Base64 text. Checked failures on that second path are rethrown as YunRSAException.
 */
package cn.norvavio.yunkit.util;

import cn.norvavio.yunkit.exception.YunRSAException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import unnamed.Preconditions;
import unnamed.LogHelper;

public class RSA {

    private static final String RSA_ALGORITHM = "RSA";
    private static final String RSA_ECB_PKCS1PADDING_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String RSA_ECB_PKCS7PADDING_ALGORITHM = "RSA/ECB/PKCS7Padding";

    /**
     * The whole input goes through one doFinal, so it must fit a single PKCS#1 v1.5 block of
     * modulus bytes minus 11 (245 bytes for a 2048-bit key); checked exceptions propagate
     * unchanged.
     */
    public static byte[] encryptPublicKey(byte[] input, String publicKey) throws Exception {
        PublicKey publicKey_ = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1PADDING_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey_);
        return cipher.doFinal(input);
    }

    /**
     * Decodes the Base64 text and parses it as an X.509 SubjectPublicKeyInfo structure with the
     * RSA key factory.
     */
    private static PublicKey getPublicKey(String publicKey) throws Exception {
        byte[] publicKeyBytes = Base64.decode(publicKey, 0);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);

        KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);
        return factory.generatePublic(publicKeySpec);
    }

    /**
     * Parses the key the same way as getPublicKey, but wraps key errors and decoding errors in
     * YunRSAException and returns an RSAPublicKey, so the caller can read the modulus.
     */
    public static RSAPublicKey getPublicKey2(String publicKey) throws YunRSAException {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, 0));
            KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (GeneralSecurityException e) {
            throw new YunRSAException(e);
        } catch (IllegalArgumentException e) {
            throw new YunRSAException(e);
        }
    }

    public static String publicEncrypt(String data, RSAPublicKey publicKey) throws YunRSAException {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1PADDING_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Worked: a 2048-bit modulus allows 245 plaintext bytes per block, so 500 UTF-8 bytes
            // become blocks of 245, 245 and 10, each producing 256 ciphertext bytes, 768 in total
            // before Base64.
            return Base64.encodeToString(rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, data.getBytes("UTF-8"), publicKey.getModulus().bitLength()), 0);
        } catch (GeneralSecurityException e) {
            throw new YunRSAException(e);
        } catch (UnsupportedEncodingException e) {
            throw new YunRSAException(e);
        } catch (IOException e) {
            throw new YunRSAException(e);
        }
    }

    /**
     * Runs one doFinal per chunk and concatenates the outputs; doFinal returns the cipher to its
     * initialized state, so each chunk starts fresh.
     */
    private static byte[] rsaSplitCodec(Cipher cipher, int model, byte[] datas, int keySize) throws IOException {
        int InputLen;
        if (model == Cipher.DECRYPT_MODE) {
            InputLen = keySize / 8;
        } else {
            // Encryption chunks are 11 bytes short of the modulus size, the overhead of PKCS#1
            // v1.5 padding; decryption chunks are whole ciphertext blocks.
            InputLen = keySize / 8 - 11;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bufLen = 0;
        int blockLen = 0;
        try {
            while (datas.length > bufLen) {
                byte[] buf;
                if (datas.length - bufLen > InputLen) {
                    buf = cipher.doFinal(datas, bufLen, InputLen);
                } else {
                    buf = cipher.doFinal(datas, bufLen, datas.length - bufLen);
                }
                out.write(buf, 0, buf.length);
                blockLen++;
                // The offset is recomputed from the block count, so the last chunk is whatever
                // remains after the full ones.
                bufLen = blockLen * InputLen;
            }
        } catch (Exception e) {
            // A failure is passed to Preconditions.throwRuntime with the chunk size in the
            // message, and null is returned only if that call comes back normally.
            Preconditions.throwRuntime(LogHelper.concat("加解密阀值为[", InputLen, "]的数据时发生异常"), e);
            return null;
        }
        byte[] bytes = out.toByteArray();
        out.close();
        return bytes;
    }
}
