/*
 * Manages one RSA key pair kept in the Android Keystore under a caller-chosen alias, and signs and
 * verifies with SHA256withRSA. initRSAKeyPairFromKeyStore should run first. It stores the alias in
 * the static mAlias, loads or generates the keystore entry, and caches the pair in the static
 * mKeyPair. privateSign and getJwkPublicKeyString use that cached pair when present and otherwise
 * read the keystore again by alias. The public key can be exported as JWK JSON, which verifyJwt
 * parses back to check JWT signatures; other methods rebuild public keys from Base64 X.509 bytes
 * or JWK text.
 */
package cn.norvavio.moffice.main.sign;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import cn.norvavio.moffice.main.log.LogCore;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.security.auth.x500.X500Principal;

import unnamed.JsonHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StringBuilderHelper;
import unnamed.LogHelper;
import unnamed.JsonSerializer;
import unnamed.StringUtils2;
import kotlin.text.Charsets;
import unnamed.JsonOptions;
import unnamed.RsaJwk;
import unnamed.JwkKey;
import unnamed.RsaJwkVerifier;
import unnamed.EncodedText;
import unnamed.JwtParser;

/**
 * 提供根据别名 alias 存储在Keystore的RSA公私钥签名的方法
 */
public final class KeystoreRsaSignHelper {
    // 定义日志标签
    private static final String TAG = "KeystoreRsaSignHelper";

    // 定义AndroidKeyStore关键字
    private static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * Algorithm name given to KeyFactory when rebuilding a public key from encoded bytes.
     */
    private static final String TYPE_RSA = "RSA";

    /**
     * Written by setMAlias and read through getMAlias, which fails while this is still null.
     */
    public static String mAlias; // 公私钥别名
    private static final int DEFAULT_KEY_SIZE = 2048; // 密钥长度
    /**
     * Set only after initRSAKeyPairFromKeyStore finishes one of its branches; while null, signing
     * and JWK export fall back to reading the keystore by alias.
     */
    private static KeyPair mKeyPair; // 密钥对

    /**
     * Single instance through which every helper method is called; its constructor is private.
     */
    public static final Companion Companion = new Companion(null);

    // 签名相关的公开方法
    public static final class Companion {

        /**
         * Parses any JWK text and returns null when the result is not an RSA JWK, for example an
         * elliptic-curve key; otherwise converts the RSA members to a PublicKey.
         */
        public final PublicKey getPublicKeyFromJwkString(String jwkPublicKeyString) {
            RsaJwk rsaJwk;
            JwkKey parse = JwkKey.parse(jwkPublicKeyString);
            if (parse instanceof RsaJwk) {
                rsaJwk = (RsaJwk) parse;
            } else {
                rsaJwk = null;
            }
            if (rsaJwk == null) {
                return null;
            }
            PublicKey publicKey = rsaJwk.toPublicKey();
            return publicKey;
        }

        /**
         * 从Base64字符串获取RSA公钥
         */
        public final PublicKey getPublicKeyFromString(String publicKeyBase64) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(TYPE_RSA);
                // Expects standard Base64 of X.509 SubjectPublicKeyInfo bytes, the same form the
                // init methods log from getEncoded().
                byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
                PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
                return publicKey;
            } catch (Exception e) {
                // Unlike the keystore lookups, which log and return null, any decode or key-spec
                // failure here escapes as an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        }

        /**
         * 获取公开的公钥 JWK 的 JSON 字符串
         *
         * @param mAlias 密钥别名
         */
        public final String getJwkPublicKeyString(String mAlias) {
            RSAPublicKey rsaPublicKey;
            // A cached pair takes precedence over the alias argument, so once initialized, the
            // parameter has no effect.
            if (mKeyPair != null) {
                KeyPair keyPair = mKeyPair;
                if (keyPair == null) {
                    StringUtils2.throwUninitialized("mKeyPair");
                    throw null;
                }
                PublicKey publicKey = keyPair.getPublic();
                publicKey.getClass();
                RSAPublicKey keyPairPublicKey = (RSAPublicKey) publicKey;
                rsaPublicKey = keyPairPublicKey;
            } else {
                // Without a cached pair the alias must name an existing keystore entry: a null
                // result makes getClass() throw NullPointerException, and a non-RSA key fails the
                // cast.
                PublicKey pk = getPublicKeyFromKeyStore(mAlias);
                pk.getClass();
                RSAPublicKey keyStorePublicKey = (RSAPublicKey) pk;
                rsaPublicKey = keyStorePublicKey;
            }
            RSAPublicKey jwkSourceKey = rsaPublicKey;
            // 获取模数和指数
            EncodedText encodedModulus =
                    EncodedText.encodeBytes(JsonHelper.toUnsignedBytes(jwkSourceKey.getModulus()));
            EncodedText encodedExponent =
                    EncodedText.encodeBytes(
                            JsonHelper.toUnsignedBytes(jwkSourceKey.getPublicExponent()));

            // 创建 RSAPublicKey 的 JWK 表示
            RsaJwk jwk;
            try {
                // Only modulus and exponent are supplied and every optional member is null, so the
                // JWK carries public parameters only; a value the constructor rejects surfaces as
                // IllegalStateException.
                jwk = new RsaJwk(encodedModulus, encodedExponent, null, null, null,
                        null, null, null, null, null, null, null,
                        null, null, null, null,
                        null);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }

            HashMap jwkMap = jwk.toMap();
            // 读取序列化器的默认模式
            int defaultMode = JsonSerializer.DEFAULT_MODE;
            // The JWK map is turned into JSON text with the shared JsonOptions; this same string
            // is logged and returned.
            String jwkPublicKeyString = JsonSerializer.serialize(
                    jwkMap, JsonOptions.OPTIONS);
            // 打印JWK字符串
            LogCore.Companion companion = LogCore.Companion;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("jwkPublicString : ");
            stringBuilder.append(jwkPublicKeyString);
            companion.d(TAG, stringBuilder.toString());
            return jwkPublicKeyString;
        }


        /**
         * 从Keystore获取RSA公私钥，不存在时生成并存储
         *
         * @param context 应用上下文
         * @param alias   公私钥别名
         */
        public final KeyPair initRSAKeyPairFromKeyStore(Context context, String alias) {
            KeyPair mKeyPair1;
            alias.getClass();
            LogCore.Companion companion;
            StringBuilder stringBuilder;
            // The alias is recorded before any keystore work, so it stays set even if loading or
            // generation fails below.
            setMAlias(alias);
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                // The Android keystore has to be loaded, with null parameters, before entries can
                // be read.
                keyStore.load(null);
                // A null entry means nothing exists under this alias yet, which selects the
                // generation branch.
                KeyStore.Entry existing = keyStore.getEntry(alias, null);
                if (existing != null) {
                    // The public key is read again through a separate lookup; if that returns null
                    // this method returns null and leaves mKeyPair unchanged.
                    PublicKey pk = getPublicKeyFromKeyStore(alias);
                    if (pk == null) {
                        return null;
                    }

                    // 将公钥转换为字符串
                    String publicKeyString = Base64.encodeToString(pk.getEncoded(), Base64.DEFAULT);
                    StringBuilder sb = new StringBuilder();
                    sb.append("already publicKeyString");
                    sb.append(publicKeyString);
                    LogCore.Companion.d(TAG, sb.toString());

                    // The entry must be a private-key entry; any other type throws
                    // ClassCastException, which the catch below logs. The public half is taken
                    // from the entry's certificate.
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) existing;
                    mKeyPair1 = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(),
                            privateKeyEntry.getPrivateKey());
                } else {
                    // Generation also stores the new pair in the keystore under alias.
                    mKeyPair1 = genRsaKeyPair(context, alias);
                    KeyPair mKeyPair2 = mKeyPair1;

                    // 将公钥转换为字符串
                    String publicKeyString = Base64.encodeToString(
                            mKeyPair2.getPublic().getEncoded(), Base64.DEFAULT);
                    companion = LogCore.Companion;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("first create publicKeyString");
                    stringBuilder.append(publicKeyString);
                    companion.d(TAG, stringBuilder.toString());

                    // Reading the key back checks that the entry was stored; a null here returns
                    // null without caching the generated pair.
                    PublicKey pk = getPublicKeyFromKeyStore(alias);
                    if (pk == null) {
                        return null;
                    }

                    // 将公钥转换为字符串
                    String publicKeyString1 = Base64.encodeToString(pk.getEncoded(), Base64.DEFAULT);
                    companion = LogCore.Companion;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("first publicKeyString");
                    stringBuilder.append(publicKeyString1);
                    companion.d(TAG, stringBuilder.toString());
                }
                // Reached only when one of the two branches completes without returning null.
                KeystoreRsaSignHelper.mKeyPair = mKeyPair1;
            } catch (Exception e) {
                companion = LogCore.Companion;
                LogHelper.logMessage("initRSAKeyPairFromKeyStore ", e.getMessage(), companion, TAG);
            }
            // After a logged failure this returns whatever pair was already cached, possibly one
            // loaded for an earlier alias, or ends in throwUninitialized when nothing is cached.
            KeyPair keyPair = mKeyPair;
            if (keyPair != null) {
                return keyPair;
            }
            StringUtils2.throwUninitialized("mKeyPair");
            throw null;
        }

        /**
         * 设置公私钥别名
         *
         * @param alias 公私钥别名
         */
        public final void setMAlias(String alias) {
            // A null alias throws NullPointerException here through getClass().
            alias.getClass();
            mAlias = alias;
        }


        public final String getMAlias() {
            String str = mAlias;
            if (str != null) {
                return str;
            }
            // Calling this before any alias is set ends in throwUninitialized instead of returning
            // null.
            StringUtils2.throwUninitialized("mAlias");
            throw null;
        }

        /**
         * 生成RSA密钥对并存储在Keystore中
         */
        private final KeyPair genRsaKeyPair(Context context, String alias) throws InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException {
            // 设置密钥对生成参数
            GregorianCalendar start = new GregorianCalendar();
            GregorianCalendar end = new GregorianCalendar();

            // The key may decrypt, encrypt and sign, with PKCS#1 v1.5 padding for both signatures
            // and encryption, SHA-256 or SHA-1 digests, and no user authentication. The
            // certificate subject is CN= plus the alias, e.g. alias "demo" gives CN=demo.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_DECRYPT |
                            KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_SIGN
            )
                    .setKeySize(DEFAULT_KEY_SIZE)
                    .setUserAuthenticationRequired(false)
                    .setCertificateSubject(new X500Principal(StringBuilderHelper.concat("CN=", alias)))
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime())
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build();

            // Naming the AndroidKeyStore provider makes the generator create the pair inside the
            // keystore under the spec's alias rather than only in memory.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyPairGenerator.initialize(keyGenParameterSpec);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            String publicKeyString = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);
            LogCore.Companion.d(TAG, "first  publicKeyString" + publicKeyString);
            return keyPair;
        }

        /**
         * 从KeyStore中获取privateKey私钥
         *
         * @param alias 密钥别名
         * @return 返回私钥
         */
        public final PrivateKey getPrivateKeyFromKeyStore(String alias) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                keyStore.load(null);
                KeyStore.Entry existing = keyStore.getEntry(alias, null);
                if (existing != null) {
                    // The entry must be a private-key entry; another type throws
                    // ClassCastException, which is logged and turned into null.
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) existing;
                    return privateKeyEntry.getPrivateKey();
                }
            } catch (Exception e) {
                LogCore.Companion companion = LogCore.Companion;
                LogHelper.logMessage("getPrivateKeyFromKeyStore:  ", e.getMessage(), companion, TAG);
            }
            // Reached when the alias has no entry or when an exception was logged.
            return null;
        }

        /**
         * 从KeyStore中获取publicKey公钥
         *
         * @param alias 密钥别名
         * @return 返回公钥
         */
        public final PublicKey getPublicKeyFromKeyStore(String alias) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                keyStore.load(null);
                KeyStore.Entry existing = keyStore.getEntry(alias, null);
                if (existing != null) {
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) existing;
                    // The public key comes from the entry's certificate; a missing alias or any
                    // failure gives null, as in getPrivateKeyFromKeyStore.
                    return privateKeyEntry.getCertificate().getPublicKey();
                }
            } catch (Exception e) {
                LogCore.Companion companion = LogCore.Companion;
                LogHelper.logMessage("getPublicKeyFromKeyStore:  ", e.getMessage(), companion, TAG);
            }
            return null;
        }

        // 使用私钥生成签名
        public final String privateSign(String data) {
            PrivateKey privateKey;
            // data must be non-null; getClass() throws NullPointerException before the try.
            data.getClass();
            try {
                // Prefers the cached pair; otherwise it looks up the key under mAlias, and
                // getMAlias fails if no alias has been set.
                if (mKeyPair != null) {
                    LogCore.Companion companion = LogCore.Companion;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("privateSign privateKey from keyPair");
                    companion.d(TAG, stringBuilder.toString());
                    KeyPair keyPair = mKeyPair;
                    if (keyPair != null) {
                        PrivateKey keyPairPrivateKey = keyPair.getPrivate();
                        privateKey = keyPairPrivateKey;
                    } else {
                        StringUtils2.throwUninitialized("mKeyPair");
                        throw null;
                    }
                } else {
                    LogCore.Companion companion = LogCore.Companion;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("privateSign privateKey from KeyStore");
                    companion.d(TAG, stringBuilder.toString());
                    PrivateKey pk = getPrivateKeyFromKeyStore(getMAlias());
                    // A null key from the keystore makes initSign fail, and the catch turns that
                    // into a null result.
                    privateKey = pk;
                }
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(privateKey);
                Charset utf8 = Charsets.UTF_8;
                // The text is signed as its UTF-8 bytes, so a verifier must encode it the same
                // way.
                byte[] bytesOfSource = data.getBytes(utf8);
                bytesOfSource.getClass();
                signature.update(bytesOfSource);

                byte[] sign = signature.sign();
                StringBuilder result = new StringBuilder();
                result.append("");
                // For a 2048-bit key the 256 signature bytes come back as Arrays.toString text of
                // signed values, such as "[12, -7, ...]", not as Base64.
                result.append(Arrays.toString(sign));
                return result.toString();
            } catch (Exception e) {
                LogCore.Companion companion = LogCore.Companion;
                LogHelper.logMessage("privateSign:  ", e.getMessage(), companion, TAG);
                // On any exception null is returned, so callers can tell that signing failed.
                return null;
            }
        }

        // 使用私钥签名，并用公钥验签
        public final String privateSignAndVerify(PrivateKey privateKey, PublicKey publicForCompare, String data) {
            String sb;
            data.getClass();
            try {
                // Signs with the given private key, then reuses the same Signature object to
                // verify with publicForCompare over the same UTF-8 bytes.
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(privateKey);
                byte[] bytesOfSource = data.getBytes(Charsets.UTF_8);
                bytesOfSource.getClass();
                signature.update(bytesOfSource);
                byte[] signBytes = signature.sign();

                signature.initVerify(publicForCompare);
                byte[] dataBytesOfVerify = data.getBytes(Charsets.UTF_8);
                dataBytesOfVerify.getClass();
                signature.update(dataBytesOfVerify);

                // 验证签名
                boolean isSignatureValid = signature.verify(signBytes);

                // The check result is only logged; the signature text is returned whether or not
                // it verified.
                if (isSignatureValid) {
                    LogCore.Companion.d(TAG, "用序列之后的私钥签名及keystore的公钥验签结果 Signature is valid");
                } else {
                    LogCore.Companion.d(TAG, "用序列之后的私钥签名及keystore的公钥验签结果 Signature is invalid");
                }

                // Same Arrays.toString form as privateSign; on any exception the result is null.
                sb = Arrays.toString(signBytes);
            } catch (Exception e) {
                LogCore.Companion companion = LogCore.Companion;
                LogHelper.logMessage("privateSign:  ", e.getMessage(), companion, TAG);
                sb = null;
            }
            return sb;
        }


        /**
         * 使用公钥验证签名
         *
         * @param publicKey  公钥，用于验证签名
         * @param signBytes 签名
         * @param sourceData 需签名的原始数据
         * @return 验签结果
         */
        public final boolean verify(PublicKey publicKey, byte[] signBytes, byte[] sourceData) {
            try {
                // The caller must pass exactly the signed bytes, such as the UTF-8 bytes of the
                // text given to privateSign, and the signature as raw bytes rather than the text
                // privateSign returns.
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initVerify(publicKey);
                signature.update(sourceData);

                // 验证签名
                boolean isSignatureValid = signature.verify(signBytes);
                return isSignatureValid;
            } catch (Exception e) {
                LogCore.Companion companion = LogCore.Companion;
                LogHelper.logMessage("verify:  ", e.getMessage(), companion, TAG);
                // A null or unsuitable key, or a signature the provider rejects, lands here and is
                // reported as invalid.
                return false;
            }
        }

        // 解析和验证JWT
        public final void verifyJwt(String jwt) {
            jwt.getClass();
            // The verification key is this helper's own public key, exported to JWK and parsed
            // back, so only JWTs signed with that keystore key pass. This requires that an alias
            // has been set.
            JwkKey parse = JwkKey.parse(getJwkPublicKeyString());

            if (JwtParser.parse(jwt).verify(new RsaJwkVerifier((RsaJwk) parse))) {
                // The outcome is only printed to standard output; nothing is returned or thrown
                // for an invalid signature.
                System.out.println("JWT 签名有效。");
            } else {
                System.out.println("JWT 签名无效。");
            }
        }

        private Companion() {
        }

        /**
         * Uses the stored alias, so getMAlias fails if none is set, even when a cached pair would
         * make the alias unnecessary.
         */
        public final String getJwkPublicKeyString() {
            return getJwkPublicKeyString(getMAlias());
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
