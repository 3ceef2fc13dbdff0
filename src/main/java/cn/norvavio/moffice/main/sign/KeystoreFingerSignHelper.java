/*
 * Keeps one EC P-256 signing key in the Android keystore under an alias, signs text with
 * SHA256withECDSA, and exports the public key as a COSE map or a JWK string.
 * initECDSAKeyPairFromKeyStore stores the alias in the static mAlias and loads or generates the
 * pair into the static mKeyPair. The signing and export methods use that cached pair when it is
 * present; otherwise they look the key up again through getMAlias, which throws when no alias has
 * been set. signData yields a DER signature. Both signJwt methods build an ES256 JWT and turn the
 * DER signature into the fixed 64-byte form with DERToJOSE2. The JWK string from
 * getJwkPublicKeyString is read back by getPublicKeyFromBase64JwkString and verifyJwt to check
 * signatures.
 */
package cn.norvavio.moffice.main.sign;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import cn.norvavio.moffice.main.log.LogCore;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import unnamed.ArrayUtils;
import unnamed.BaseJwk;
import unnamed.CborFactory;
import unnamed.CborGenerator;
import unnamed.CurveName;
import unnamed.EcJwk;
import unnamed.EncodedBase;
import unnamed.EncodedText;
import unnamed.ErrorReporter;
import kotlin.ranges.IntRange;
import unnamed.JsonEncoding;
import unnamed.JwkKey;
import unnamed.JwkVerifierKey;
import unnamed.JwtVerifier;

/**
 * All state is static and all work goes through the single Companion instance, so every caller in
 * the process shares one alias and one cached pair.
 */
public final class KeystoreFingerSignHelper {

    /**
     * Value 46, the same byte that both signJwt methods write as a literal between the encoded
     * header and the claims.
     */
    private static final byte JWT_PART_SEPARATOR = '.';
    private static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String TAG = "KeystoreFingerSignHelper";
    /**
     * Public and writable from anywhere; getMAlias reads it and throws while it is null.
     */
    public static String mAlias;
    /**
     * Set only by initECDSAKeyPairFromKeyStore and never cleared. After one successful call it is
     * used ahead of the alias in signData, signJwt and getJwkPublicKeyString, even if setMAlias
     * later names another key.
     */
    private static KeyPair mKeyPair;
    public static final Companion Companion = new Companion();
    /**
     * Set to the current time at class load and moved 20 years back by each key generation; the
     * key spec built there reads only end.
     */
    private static final Calendar start = Calendar.getInstance();
    // Used as the end of the key's validity for signing when a new key is generated.
    private static Calendar end = Calendar.getInstance();

    /**
     * Returns the DER signature of the UTF-8 bytes of data, passed through
     * EncodedText.encodeBytes; exceptions propagate to the caller.
     */
    public static final String signDataString(String data) throws Exception {
        return Companion.signDataString(data);
    }

    public final static class Companion{
        private Companion(){}

        /**
         * Turns a DER ECDSA signature (a SEQUENCE of INTEGER r and INTEGER s) into r and s, each
         * fitted to size bytes and placed back to back. A usual P-256 result of 71 bytes is 30 45
         * 02 21 <33 bytes r> 02 20 <32 bytes s>. Byte 1 is 69, which equals 71 - 2. The leading
         * zero of r is skipped and its last 32 bytes go to indexes 0..31, and the 32 bytes of s go
         * to indexes 32..63.
         */
        public byte[] DERToJOSE2(int size, byte[] derSignature) throws SignatureException {
            int offset;
            // The first byte must be 48 (0x30, a DER SEQUENCE); input that is already exactly
            // size*2 bytes long is refused as well.
            if (derSignature[0] != 48 || derSignature.length == size * 2) {
                throw new SignatureException(new StringBuilder().append("Invalid DER signature format.").toString());
            } else {
                byte[] joseSignature = new byte[size * 2];
                // -127 is 0x81, the long-form marker followed by one length byte, used when the
                // sequence body is longer than 127 bytes; otherwise byte 1 is the length itself.
                if (derSignature[1] == -127) {
                    offset = 2;
                } else {
                    offset = 1;
                }
                // The sequence length must equal the number of bytes after the length byte, so
                // truncated or padded input is rejected here.
                if ((derSignature[offset] & 255) != derSignature.length - (offset + 1)) {
                    throw new SignatureException(new StringBuilder().append("Invalid DER signature format.").toString());
                } else {
                    // Steps past the length byte and the INTEGER tag of r, which is not itself
                    // checked, to reach the length byte of r.
                    offset += 2;
                    int rLength = derSignature[offset++];
                    // An integer may be one byte longer than size only for the leading zero that
                    // DER adds when the top bit is set.
                    if (rLength > size + 1) {
                        throw new SignatureException(new StringBuilder().append("Invalid DER signature format.").toString());
                    } else {
                        // rPadding is negative when r carries that extra zero byte. With rLength
                        // 33 the copy starts one byte later and takes 32 bytes. With rLength 31 it
                        // takes all 31 bytes and writes them from index 1, leaving index 0 zero.
                        int rPadding = size - rLength;
                        System.arraycopy(derSignature, offset + Math.max(-rPadding, 0), joseSignature, Math.max(rPadding, 0), Math.min(rPadding, 0) + rLength);
                        // Skips the bytes of r and the INTEGER tag of s, leaving offset on the
                        // length byte of s.
                        offset += rLength + 1;
                        int sLength = derSignature[offset++];
                        if (sLength > size + 1) {
                            throw new SignatureException(new StringBuilder().append("Invalid DER signature format.").toString());
                        } else {
                            int sPadding = size - sLength;
                            // Same fitting as for r, but into the second half of the result,
                            // starting at index size.
                            System.arraycopy(derSignature, offset + Math.max(-sPadding, 0), joseSignature, size + Math.max(sPadding, 0), Math.min(sPadding, 0) + sLength);
                            return joseSignature;
                        }
                    }
                }
            }
        }


        /**
         * Fits a BigInteger.toByteArray result to len bytes. One byte too many means a sign byte,
         * which is dropped, so 33 bytes give bytes 1..32. Fewer bytes are padded with zeros in
         * front, so 31 bytes gain one leading zero. Any other length, including more than len+1,
         * returns the same array unchanged.
         */
        public byte[] bnUByteArrayToUByteArray_euJbpgo(byte[] bytes, int len) {
            if (bytes.length == len + 1) {
                IntRange range = new IntRange(1, len);
                // Empty only when len is below 1, in which case an empty array is returned.
                if (range.isEmpty()) {
                    return new byte[0];
                }
                return ArrayUtils.copyRange(bytes, 1, range.getLast() + 1);
            } else {
                if (bytes.length < len) {
                    byte[] leadingZeros  = new byte[len - bytes.length];
                    for (int i = 0; i < leadingZeros.length; ++i) {
                        leadingZeros[i] = 0;
                    }
                    return ArrayUtils.concatArrays(leadingZeros, bytes);
                } else {
                    return bytes;
                }

            }

        }

        /**
         * True only when this call returned a pair and mKeyPair is set; the call also replaces
         * mAlias and may create a new key in the keystore.
         */
        public boolean checkInitECDSAKeyPairSuccess(Context context, String alias) {
            KeyPair keyPair = initECDSAKeyPairFromKeyStore(context, alias);
            boolean success;
            if (mKeyPair != null && keyPair != null) {
                success = true;
            } else {
                success = false;
            }
            return success;
        }

        /**
         * Checks through getPublicKeyFromKeyStore, so a read error counts as no key; mAlias and
         * mKeyPair are left as they are.
         */
        public boolean checkPassKeyExist(String alias) {
            boolean exists;
            if (this.getPublicKeyFromKeyStore(alias) != null) {
                exists = true;
            } else {
                exists = false;
            }

            return exists;
        }
        /**
         * Builds the 33-byte compressed point: one prefix byte taken from the lowest bit of y,
         * then x fitted to 32 bytes.
         */
        public byte[] compressPublicKey_NTtOWj4(ECPublicKey publicKey) {
            ECPoint w = publicKey.getW();
            BigInteger x = w.getAffineX();
            BigInteger y = w.getAffineY();
            byte[] xByteArray = x.toByteArray();
            byte[] xByteArray32 = bnUByteArrayToUByteArray_euJbpgo(Arrays.copyOf(xByteArray, xByteArray.length), 32);
            // 前缀 0x02/0x03 表示 Y 坐标的奇偶
            byte[] result = ArrayUtils.concatArrays(
                    new byte[]{(byte) (y.testBit(0) ? 3 : 2)},
                    xByteArray32
            );

            return result;

        }

        /**
         * Always reads the key from the keystore through getMAlias rather than mKeyPair. It throws
         * when no alias is set, and it fails on the cast or on getW when the alias holds no EC
         * key.
         */
        public String getCosePublicKeyString() {
            PublicKey pkey = getPublicKeyFromKeyStore(this.getMAlias());
            ECPublicKey publicKey = (ECPublicKey) pkey;
            // 获取公钥的编码形式（X和Y坐标）
            ECPoint ecPoint = publicKey.getW();
            byte[] encodedPublicKeyX = ecPoint.getAffineX().toByteArray();
            // Each coordinate is fitted to exactly 32 bytes: the sign byte is dropped and a short
            // coordinate is padded with leading zero bytes.
            encodedPublicKeyX = bnUByteArrayToUByteArray_euJbpgo(encodedPublicKeyX, 32);
            byte[] encodedPublicKeyY = ecPoint.getAffineY().toByteArray();
            encodedPublicKeyY = bnUByteArrayToUByteArray_euJbpgo(encodedPublicKeyY, 32);

            // 构建COSE结构
            CborFactory cborFactory = new CborFactory();
            ByteArrayOutputStream cosePublicKey = new ByteArrayOutputStream();

            CborGenerator cborGenerator = cborFactory.createGenerator(cosePublicKey);

            // 开始一个CBOR对象
            cborGenerator.verifyValueWrite("start an object");
            // Opens the map by hand: it enters a child object context and pushes the enclosing
            // remaining-element count onto elementCounts before the count for this map is set to
            // 5.
            cborGenerator.writeContext = cborGenerator.writeContext.createChildObjectContext();
            int[] stateStack = cborGenerator.elementCounts;
            // The array elementCounts grows by 10 slots once elementCountsPtr reaches its length, so the
            // write at index elementCountsPtr below stays in bounds.
            if (stateStack.length == cborGenerator.elementCountsPtr) {
                cborGenerator.elementCounts = Arrays.copyOf(stateStack, stateStack.length + 10);
            }
            cborGenerator.elementCounts[cborGenerator.elementCountsPtr++] = cborGenerator.currentRemainingElements;
            cborGenerator.currentRemainingElements = 5;
            // 160 is 0xA0, the CBOR major type for a map.
            cborGenerator.writeLengthMarker(160, 5);      // 含 5 个键值对的 map
            cborGenerator.writeFieldId(1L);               // 密钥类型
            cborGenerator.writeNumber(2);                 // EC2
            cborGenerator.writeFieldId(3L);               // 算法
            cborGenerator.writeNumber(-7);                // ES256
            cborGenerator.writeFieldId(-1L);              // 曲线ID
            cborGenerator.writeNumber(1);                 // P-256
            cborGenerator.writeFieldId(-2L);              // X坐标
            cborGenerator.writeBinary(encodedPublicKeyX); // 公钥X
            cborGenerator.writeFieldId(-3L);              // Y坐标
            cborGenerator.writeBinary(encodedPublicKeyY); // 公钥Y
            cborGenerator.writeEndObject();               // 结束CBOR对象

            cborGenerator.flush();                        // 刷新输出流

            // 获取COSE结构的字节数组
            byte[] cosePublicKeyBytes = cosePublicKey.toByteArray();

            // The CBOR bytes go through EncodedText.encodeBytes, the same text form used for
            // signatures and JWT parts.
            String cosePublicKeyString = EncodedText.encodeBytes(cosePublicKeyBytes).text;
            return cosePublicKeyString;

        }

        public Calendar getEnd() {
            return end;
        }

        /**
         * Uses the public key of the cached pair if set, otherwise the keystore entry found
         * through getMAlias. Coordinates are encoded with the field size of the curve (256 bits
         * for P-256). The JSON of the resulting EcJwk map is returned as UTF-8 bytes through
         * EncodedText.encodeBytes, and getPublicKeyFromBase64JwkString reverses these steps.
         */
        public String getJwkPublicKeyString() {
            PublicKey key;
            if (mKeyPair != null) {
                KeyPair keyPair = mKeyPair;
                key = keyPair.getPublic();
            } else {
                key = getPublicKeyFromKeyStore(this.getMAlias());
            }

            ECPublicKey ecPublicKey = (ECPublicKey) key;
            // The curve is fixed to P_256 rather than read from the key, which matches the
            // secp256r1 keys this class generates.
            CurveName convertedCrv = CurveName.P_256;
            EncodedText x = EcJwk.encodeCoordinate(ecPublicKey.getParams().getCurve().getField().getFieldSize(), ecPublicKey.getW().getAffineX());
            EncodedText y = EcJwk.encodeCoordinate(ecPublicKey.getParams().getCurve().getField().getFieldSize(), ecPublicKey.getW().getAffineY());
            if (convertedCrv != null) {
                EcJwk ecKey = null;
                try {
                    ecKey = new EcJwk(convertedCrv, x, y, null, null, null, null,
                            null, null, null, null);
                }catch (  IllegalArgumentException e){
                    // A rejection by the constructor is rethrown as an IllegalStateException with
                    // the same message.
                    throw new IllegalStateException(e.getMessage(), e);
                }
                LogCore.Companion.i(TAG, "getPublicKeyFromKeyStore:" + ecKey.toMap());
                String publicKeyString = EncodedText.encodeBytes(new JSONObject(ecKey.toMap()).toString().getBytes(Charsets.UTF_8)).text;
                return publicKeyString;
            } else {
                ErrorReporter.reportError("The curve must not be null");
                return null;
            }
        }

        public String getMAlias() {
            // Never returns null. An unset alias ends in an exception, since throw null raises a
            // NullPointerException if the throw helper returns.
            String alias = KeystoreFingerSignHelper.mAlias;
            if (alias == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAlias");
                throw null;
            }

            return alias;

        }

        /**
         * Returns the public key built from the JWK string, or null when the parsed value is not
         * an EcJwk.
         */
        public PublicKey getPrivateKeyFromJwkString(String jwkString) {
            BaseJwk jwk = BaseJwk.parse(jwkString);
            PublicKey result = null;

            if (jwk instanceof EcJwk) {
                EcJwk ecKey = (EcJwk) jwk;
                result = ecKey.toPublicKey();
            }

            return result;
        }

        public PrivateKey getPrivateKeyFromKeyStore(String alias) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                // 加载KeyStore
                keyStore.load(null);
                // getEntry gives null for an unknown alias, which leads to the null return below.
                // An entry that is not a PrivateKeyEntry throws on the cast and is logged like any
                // other error.
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry != null) {
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
                    return privateKeyEntry.getPrivateKey();
                }

            } catch (Exception e) {
                LogCore.Companion.i(TAG, "getPrivateKeyFromKeyStore error:  "+ e.getMessage());
            }
            return null;
        }
        public ECPublicKey getPublicKey(String publicKeyStr) {
            // Flag 8 is Base64.URL_SAFE, and the decoded bytes are read as an X.509
            // SubjectPublicKeyInfo encoding. Decoding runs outside the try, so malformed Base64
            // throws to the caller. Later failures, including a non-EC key, print the stack trace
            // and return null.
            byte[] rawPublicKey = Base64.decode(publicKeyStr, 8);
            try {
                KeyFactory kf = KeyFactory.getInstance("EC");
                KeyFactory keyFactory = kf;
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(rawPublicKey);
                PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
                return (ECPublicKey) publicKey;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * Reverses getJwkPublicKeyString: decodes the EncodedText form to bytes, reads them as
         * text in JsonEncoding.CHARSET and parses the JWK.
         */
        public PublicKey getPublicKeyFromBase64JwkString(String jwkString) {
            EncodedBase decoded = EncodedText.from(jwkString);
            return this.getPublicKeyFromJwkString(new String(decoded.decode(), JsonEncoding.CHARSET));

        }

        /**
         * Returns null for any JWK that is not an EcJwk.
         */
        public PublicKey getPublicKeyFromJwkString(String jwkString) {
            BaseJwk jwk = BaseJwk.parse(jwkString);
            PublicKey result = null;
            if (jwk instanceof EcJwk) {
                EcJwk ecKey = (EcJwk) jwk;
                ((EcJwk)jwk).toPublicKey();
                result = ecKey.toPublicKey();
            }

            return result;

        }

        public PublicKey getPublicKeyFromKeyStore(String alias) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE); // 或其他使用的密钥库类型
                keyStore.load(null);
                // The public key is taken from the certificate of the entry; the Base64 copy is
                // built only for the debug log. Errors, including an entry that is not a
                // private-key entry, are logged and return null.
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry != null) {
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
                    PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
                    if (publicKey == null) {
                        return null;
                    }
                    String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
                    LogCore.Companion.d(TAG, "already publicKeyString  getPublicKeyFromKeyStore :" + publicKeyString);
                    return privateKeyEntry.getCertificate().getPublicKey();
                }
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "getPublicKeyFromKeyStore error:  "+ e.getMessage());
            }
            return null;
        }

        public Calendar getStart() {
            return start;
        }

        /**
         * Makes alias the current mAlias before anything else, so it stays set even when this call
         * fails. An existing entry is reused; otherwise a new P-256 key is generated in the
         * keystore. On any exception null is returned, while mKeyPair keeps whatever it held
         * before.
         */
        public KeyPair initECDSAKeyPairFromKeyStore(Context ctx, String alias) {
            this.setMAlias(alias);

            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry(alias, (KeyStore.ProtectionParameter) null);
                if (entry != null) {

                    // This public key comes from KeystoreRsaSignHelper and only decides whether
                    // the entry is reused and feeds the log. The cached pair is built from the
                    // certificate and private key of this entry.
                    Key publicKey = KeystoreRsaSignHelper.Companion.getPublicKeyFromKeyStore(alias);

                    if (publicKey == null) {
                        return null;
                    }

                    String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
                    LogCore.Companion.d(TAG, "already publicKeyString" + publicKeyString);

                    KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) entry;
                    mKeyPair = new KeyPair(keyEntry.getCertificate().getPublicKey(), keyEntry.getPrivateKey());
                } else {
                    // Calendar field 1 is YEAR: end moves 100 years past its current value and
                    // start moves 20 years back. Both are shared statics, so each generation in
                    // the same process shifts them again.
                    this.getEnd().add(1, 100);
                    this.getStart().add(1, -20);
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                    ECGenParameterSpec ecGenParameterSpec = new ECGenParameterSpec("secp256r1");
                    // The key allows signing and verifying with SHA-256 on secp256r1 (P-256).
                    // Signing is allowed only until the time of end, set as the origination end.
                    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                            .setDigests("SHA-256").setAlgorithmParameterSpec(ecGenParameterSpec)
                            .setKeyValidityForOriginationEnd(this.getEnd().getTime()).build();
                    keyPairGenerator.initialize(spec);
                    // generateKeyPair stores the new key under alias in the keystore as well as
                    // returning it, so later lookups by alias find it.
                    mKeyPair = keyPairGenerator.generateKeyPair();
                }
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "initECDSAKeyPairFromKeyStore exception: " + e.getMessage());
                return null;
            }

            // The pair read or generated by this call.
            return mKeyPair;
        }

        /**
         * Signs data, checks the result with publicKey, and returns the DER signature as
         * Arrays.toString text such as "[48, 69, ...]". The check is only logged. On any error null
         * is returned.
         */
        public String privateSignAndVerify(PrivateKey privateKey, PublicKey publicKey, String data) {
            try {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(privateKey);
                byte[] dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                byte[] signatureBytes = signature.sign();
                // The same Signature object is reused: initVerify resets it, so the data has to be
                // fed again before verify.
                signature.initVerify(publicKey);
                dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                boolean isValid = signature.verify(signatureBytes);
                LogCore.Companion.d(TAG,
                "用序列之后的私钥签名及keystore的公钥验签结果 Signature is " + (isValid ? "valid" : "invalid"));

                return Arrays.toString(signatureBytes);
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "privateSignAndVerify error:  "+ e.getMessage());

                return null;
            }
        }

        /**
         * Same steps and return value as privateSignAndVerify; only the error log text differs.
         */
        public String privateSignAndVerifyFinal(PrivateKey privateKey, PublicKey publicKey, String data) {
            try {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(privateKey);
                byte[] dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                byte[] signatureBytes = signature.sign();
                signature.initVerify(publicKey);
                dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                boolean isValid = signature.verify(signatureBytes);
                LogCore.Companion.d(TAG,
                        "用序列之后的私钥签名及keystore的公钥验签结果 Signature is " + (isValid ? "valid" : "invalid"));

                return Arrays.toString(signatureBytes);
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "privateSign:  "+ e.getMessage());

                return null;
            }
        }

        public String privateSignAndVerifyJWK(PrivateKey privateKey, PublicKey publicKey, String data) {
            try {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(privateKey);
                byte[] dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                byte[] signatureBytes = signature.sign();
                // Verification uses the key rebuilt from getJwkPublicKeyString through
                // getPublicKeyFromBase64JwkString, so the logged result shows whether that JWK
                // round trip gives back a working key. It needs mKeyPair or a set alias.
                signature.initVerify(this.getPublicKeyFromBase64JwkString(this.getJwkPublicKeyString()));
                dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                boolean isValid = signature.verify(signatureBytes);
                LogCore.Companion.d(TAG,
                        "用序列之后的私钥签名及keystore的公钥验签结果 Signature is " + (isValid ? "valid" : "invalid"));

                return Arrays.toString(signatureBytes);
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "privateSign:  "+ e.getMessage());

                return null;
            }
        }

        public void setEnd(Calendar calendar) {
            end = calendar;
        }

        public void setMAlias(String mAlias) {
            KeystoreFingerSignHelper.mAlias = mAlias;
        }

        /**
         * Returns the raw DER signature of the UTF-8 bytes of data. The private key comes from
         * mKeyPair when it is cached, otherwise from the keystore through getMAlias. The check
         * against the keystore public key is only logged, and any exception is logged and
         * rethrown.
         */
        public byte[] signData(String data) throws Exception{
            try {

                PrivateKey privateKey;
                if (mKeyPair != null) {
                    LogCore.Companion.d(TAG, "privateSign privateKey from keyPair");

                    KeyPair keyPair = mKeyPair;
                    privateKey = keyPair.getPrivate();
                } else {
                    LogCore.Companion.d(TAG, "privateSign privateKey from KeyStore");

                    privateKey = this.getPrivateKeyFromKeyStore(this.getMAlias());
                }

                Signature signature = Signature.getInstance("SHA256withECDSA");
                // 初始化签名对象
                signature.initSign(privateKey);
                // 将数据传入签名对象进行签名
                byte[] dataBytes = data.getBytes(Charsets.UTF_8);
                signature.update(dataBytes);
                // 获取签名结果（以字节数组数据的形式存储）
                byte[] signedData = signature.sign();

                // This lookup always goes through getMAlias, so signData needs an alias set even
                // when the pair is cached. A missing key makes verify return false rather than
                // throw, because verify catches every exception.
                PublicKey publicKey = getPublicKeyFromKeyStore(getMAlias());
                ECPublicKey ecPublicKey = (ECPublicKey) publicKey;
                dataBytes = data.getBytes(Charsets.UTF_8);
                boolean isValid = verify(ecPublicKey, signedData, dataBytes);
                LogCore.Companion.d(TAG,
                        "用序列之后的私钥签名及keystore的公钥验签结果 Signature is " + (isValid ? "valid" : "invalid"));
                return  signedData;
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "privateSign error:  "+ e.getMessage());
                throw e;
            }
        }

        /**
         * Unlike signJwt, this keeps the DER form; no DERToJOSE2 conversion is applied.
         */
        public String signDataString(String data) throws Exception{
            String base64Signature = EncodedText.encodeBytes(signData(data)).text;
            return base64Signature;
        }

        /**
         * Builds header.claims.signature with a fixed ES256/JWT header and the same key choice as
         * signData. Any error returns an empty string rather than null.
         */
        public String signJwt(JSONObject payload) {
            try {
                PrivateKey privateKey;
                if (mKeyPair != null) {
                    LogCore.Companion.d(TAG, "privateSign privateKey from keyPair");

                    KeyPair keyPair = mKeyPair;
                    privateKey = keyPair.getPrivate();
                } else {
                    LogCore.Companion.d(TAG, "privateSign privateKey from KeyStore");

                    privateKey = this.getPrivateKeyFromKeyStore(this.getMAlias());
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("alg", "ES256");
                jsonObject.put("typ", "JWT");

                String header = EncodedText.encodeString(jsonObject.toString()).text;
                String claims = EncodedText.encodeString(payload.toString()).text;

                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(privateKey);
                Charset charset = Charsets.UTF_8;
                byte[] dataBytes = header.getBytes(charset);
                signature.update(dataBytes);
                // 46 is '.', the separator between the encoded header and the claims in the
                // signing input.
                byte b = 46;
                signature.update(b);
                dataBytes = claims.getBytes(charset);
                signature.update(dataBytes);
                byte[] signedData = signature.sign();
                // ES256 in a JWT expects r and s as two 32-byte values, not the DER form that
                // Signature produces.
                byte[] joseSignature = DERToJOSE2(32, signedData);
                String signatureEnc = EncodedText.encodeBytes(joseSignature).text;
                String jwt = header + "." + claims + "." + signatureEnc ;

                return jwt;
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "signJwt error:  "+ e.getMessage());
            }
            return "";
        }

        /**
         * Any failure, such as a null key or a malformed signature, yields false instead of an
         * exception.
         */
        public boolean verify(ECPublicKey publicKey, byte[] signature, byte[] dataBytes) {
            boolean isValid;

            try {
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify((PublicKey)publicKey);
                verifier.update(dataBytes);
                isValid = verifier.verify(signature);
            } catch (Exception e) {
                LogCore.Companion.i(TAG, "verify:  "+ e.getMessage());
                isValid = false;
            }

            return isValid;
        }

        /**
         * Rebuilds the public JWK from getJwkPublicKeyString, so it depends on mKeyPair or a set
         * alias. The outcome is only printed to standard output, and parse errors propagate to the
         * caller.
         */
        public void verifyJwt(String jwt) {
            BaseJwk jwk = BaseJwk.parse(new String(EncodedText.from(this.getJwkPublicKeyString()).decode(), JsonEncoding.CHARSET));
            JwtVerifier signedJWT = JwtVerifier.parse(jwt);
            // 创建验证器
            JwkVerifierKey verifier = new JwkVerifierKey((JwkKey) jwk);
            // 验证JWT签名
            boolean isValid = signedJWT.verify(verifier);
            if (isValid) {
                System.out.println("JWT 签名有效。");
            } else {
                System.out.println("JWT 签名无效。");
            }
        }

        /**
         * Same as the one-argument signJwt, but the header from the caller is encoded as given;
         * its alg value is not checked against the ES256 signature produced here.
         */
        public String signJwt(JSONObject header, JSONObject payload) {
            try {
                PrivateKey privateKey;
                if (mKeyPair != null) {
                    LogCore.Companion.d("KeystoreFingerSignHelper", "privateSign privateKey from keyPair");
                    KeyPair keyPair = mKeyPair;
                    privateKey = keyPair.getPrivate();
                } else {
                    LogCore.Companion.d("KeystoreFingerSignHelper", "privateSign privateKey from KeyStore");
                    privateKey = this.getPrivateKeyFromKeyStore(this.getMAlias());
                }

                String headerEnc = EncodedText.encodeString(header.toString()).text;
                String claims = EncodedText.encodeString(payload.toString()).text;
                Signature sign = Signature.getInstance("SHA256withECDSA");
                sign.initSign(privateKey);
                Charset charset = Charsets.UTF_8;
                byte[] dataBytes = headerEnc.getBytes(charset);
                sign.update(dataBytes);
                byte b = 46;
                sign.update(b);
                dataBytes = claims.getBytes(charset);
                sign.update(dataBytes);
                byte[] signedData = sign.sign();
                byte[] joseSignature = this.DERToJOSE2(32, signedData);
                String signatureEnc = EncodedText.encodeBytes(joseSignature).text;
                return headerEnc + "." + claims + "." + signatureEnc;
            } catch (Exception e) {
                LogCore.Companion.i("KeystoreFingerSignHelper", "signJwt error:  " + e.getMessage());
                return "";
            }
        }

        /**
         * Returns a copy without leading zero bytes, so {0, 0, 5} gives {5}; an all-zero or empty
         * input gives an empty array.
         */
        private  byte[] trimLeadingZeroes(byte[] value) {
            int index = 0;
            while (index < value.length && value[index] == 0) {
                index++;
            }
            return Arrays.copyOfRange(value, index, value.length);
        }


    }



}
