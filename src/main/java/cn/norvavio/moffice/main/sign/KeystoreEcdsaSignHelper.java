/*
 * Produces ECDSA P-256 signatures, over raw data and as ES256 JWTs, using a key pair from the
 * Android keystore or, failing that, an EC key kept in shared preferences under "key_pub" and
 * "key_pri". The first signing call loads the key by running an ordered list of strategies in
 * initECDSAKeyPairFromKeyStore. The result is cached in the static mKeyPairCache, guarded by
 * mKeyPairLock, and mAlias remembers the alias that load used. Every signing call goes through
 * signWithRetry. On key-related errors it escalates from a plain retry, to dropping the cache, to
 * deleting the keystore entry, and finally to generating a local key. DER signatures are reshaped
 * into the 64-byte R||S form, and the public key can be exported as an encoded JWK and used to
 * check signatures.
 */
package cn.norvavio.moffice.main.sign;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;

import cn.norvavio.moffice.main.LoginSdkManager;
import cn.norvavio.moffice.main.constant.LoginCoreConstant;
import cn.norvavio.moffice.main.log.LogCore;
import cn.norvavio.moffice.main.stat.StatAgentCore;
import cn.norvavio.moffice.persistence.KSharedPreferences;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AliasKeySupplier;
import unnamed.ArrayUtils;
import unnamed.BaseJwk;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.CurveName;
import unnamed.EcJwk;
import unnamed.EncodedBase;
import unnamed.EncodedText;
import unnamed.ErrorReporter;
import unnamed.IndexedSupplier;
import kotlin.ranges.IntRange;
import unnamed.JsonEncoding;
import unnamed.JwkKey;
import unnamed.JwkVerifierKey;
import unnamed.JwtVerifier;
import kotlin.jvm.functions.Function1;
import unnamed.LogHelper;
import unnamed.PreferencesKeySupplier;
import unnamed.SignDataFunction;
import unnamed.StringBuilderHelper;
import unnamed.StringExtensions;
import kotlin.text.Charsets;
import kotlin.Pair;
import unnamed.ValueSupplier;

/**
 * Holds no state of its own: all logic lives in the nested Companion, and the static methods at
 * the end forward to it.
 */
public final class KeystoreEcdsaSignHelper {
    /**
     * Single Companion instance; the static wrappers and the signing lambdas all reach the shared
     * key state through it.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "KeystoreEcdsaSignHelper";
    private static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * Two names for the same P-256 curve; each generator tries them in this order, so a provider
     * that rejects the first name can still accept the second.
     */
    private static final String[] EC_P256_CURVE_NAMES = new String[]{"secp256r1", "prime256v1"};
    /**
     * Loop indices for signWithRetry: steps 0 to 3 run in order, and SIGN_STEP_COUNT (4) ends the
     * loop.
     */
    private static final int SIGN_STEP_DIRECT = 0;
    private static final int SIGN_STEP_CLEAR_CACHE = 1;
    private static final int SIGN_STEP_REGEN_KEYSTORE = 2;
    private static final int SIGN_STEP_FALLBACK_LOCAL = 3;
    private static final int SIGN_STEP_COUNT = 4;
    /**
     * Pause in milliseconds that recoverBeforeSign takes after clearing the cache (step 1) or
     * deleting the keystore entry (step 2).
     */
    private static final long RETRY_DELAY_MS = 200L;
    private static final byte JWT_PART_SEPARATOR = (byte) '.';
    /**
     * Shared key pair for all threads, read and written only under mKeyPairLock; null makes the
     * next ensureKeyPair run the full strategy load again, and it stays null if every strategy
     * fails.
     */
    private static KeyPair mKeyPairCache = null;
    /**
     * Set at the start of each initECDSAKeyPairFromKeyStore and read by the signing methods'
     * keystore fallback, retryGenerateKeystoreKeyPair and getJwkPublicKeyString; it is null until
     * the first load, and a null alias makes getPrivateKeyFromKeyStore return null.
     */
    private static String mAlias;

    private static final Object mKeyPairLock = new Object();

    public static final class Companion {

        /**
         * Forwards to the private constructor; the static Companion field is the only instance
         * created here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // Each step first applies a stronger recovery, then signs; only key-related errors move on to the next step.
        private final <T> T signWithRetry(Function1 action) throws Exception {
            // Keeps the most recent key-related failure so the final throw reports what went wrong
            // on step 3.
            Exception lastException = null;
            for (int step = SIGN_STEP_DIRECT; step < SIGN_STEP_COUNT; step++) {
                try {
                    LogCore.Companion.d(TAG, "signWithRetry() step: " + step);
                    // Step 0 matches no case in recoverBeforeSign, so the first attempt signs with
                    // whatever key is already cached.
                    this.recoverBeforeSign(step);
                    // ensureKeyPair can return null when all strategies fail. The internal sign
                    // methods then look the key up by mAlias and throw InvalidKeyException if none
                    // is found. That error counts as key-related, so the loop moves on to the next
                    // step.
                    return (T) action.invoke(this.ensureKeyPair());
                } catch (Exception e) {
                    lastException = e;
                    LogCore.Companion.i(TAG, "signWithRetry() exception step: " + step);
                    if (isKeyRelatedError(e)) {
                        LogCore.Companion.e(TAG, "signWithRetry step=" + step + ": " + e.getClass().getSimpleName() + " " + e.getMessage());
                    } else {
                        // Errors outside the key-related set, such as a JSONException while
                        // building a JWT header, stop the loop at once with no further recovery.
                        throw e;
                    }
                }
            }
            // Each pass either returns, rethrows or records lastException, so after four passes it
            // is set; the fallback message only covers the compiler's view.
            throw lastException != null ? lastException : new Exception("signWithRetry failed after " + SIGN_STEP_COUNT + " steps");
        }

        /**
         * Lazily loads the key pair once and caches it. Holding the lock during the load makes
         * concurrent callers wait for one load instead of starting several.
         */
        private final KeyPair ensureKeyPair() {
            synchronized (mKeyPairLock) {
                if (mKeyPairCache == null) {
                    // Context and alias are read from LoginSdkManager on every empty-cache load,
                    // so a changed alias takes effect after the cache is cleared.
                    mKeyPairCache = Companion.initECDSAKeyPairFromKeyStore(LoginSdkManager.Companion.getInstance().getContext(), LoginSdkManager.Companion.getInstance().getAlias());
                }
                return mKeyPairCache;
            }
        }

        /**
         * Step 1 empties the cache so the next ensureKeyPair reruns the strategies. Step 2 also
         * deletes the keystore entry, so the existing-entry strategy fails and a new key must be
         * made. Step 3 generates a local non-keystore key and places it straight in the cache, so
         * no strategy runs.
         */
        private final void recoverBeforeSign(int step) {
            LogCore.Companion.d(TAG, "recoverBeforeSign step=" + step);
            switch (step) {
                case SIGN_STEP_CLEAR_CACHE:
                    this.clearKeyPairCache();
                    try {
                        // An interrupted sleep is caught and the step carries on as if the pause
                        // had finished.
                        Thread.sleep(RETRY_DELAY_MS);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                case SIGN_STEP_REGEN_KEYSTORE:
                    this.deleteKeystoreEntryAndClearCache();
                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                case SIGN_STEP_FALLBACK_LOCAL:
                    this.deleteKeystoreEntryAndClearCache();
                    // The same preferences file that initECDSAKeyPairFromKeyStore reads, so the
                    // stored key and local flag written here are what the next load finds first.
                    SharedPreferences sharedPreferences = KSharedPreferences.get(LoginSdkManager
                            .Companion.getInstance().getContext(), "sp_login_core_name");
                    KSharedPreferences sp = (KSharedPreferences)sharedPreferences;
                    KeyPair keyPair = this.generateECDSAKeyPairNotKeyStore(sp);
                    sp.edit().putBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), true).commit();
                    // Set under the lock so the following ensureKeyPair in signWithRetry returns
                    // this local pair instead of reloading.
                    synchronized (mKeyPairLock) {
                        mKeyPairCache = keyPair;
                        break;
                    }
            }
        }

        /**
         * Only drops the in-memory pair; keystore and stored preference keys are left untouched.
         */
        private final void clearKeyPairCache() {
            LogCore.Companion.i(TAG, "clearKeyPairCache()");
            synchronized (mKeyPairLock) {
                mKeyPairCache = null;
            }
        }

        /**
         * Clears the cache first, then deletes the keystore entry for LoginSdkManager's current
         * alias. Keystore errors are only logged, so the retry step still goes ahead.
         */
        private final void deleteKeystoreEntryAndClearCache() {
            LogCore.Companion.i(TAG, "deleteKeystoreEntryAndClearCache()");
            this.clearKeyPairCache();
            try {
                KeyStore keyStore;
                keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                // The AndroidKeyStore must be loaded with a null parameter before aliases can be
                // queried.
                keyStore.load(null);
                if (keyStore.containsAlias(LoginSdkManager.Companion.getInstance().getAlias())) {
                    keyStore.deleteEntry(LoginSdkManager.Companion.getInstance().getAlias());
                    LogCore.Companion.i(TAG, "deleteKeystoreEntryAndClearCache: deleted alias= " + LoginSdkManager.Companion.getInstance().getAlias());
                }
            } catch (Exception e) {
                LogHelper.logFailure("deleteKeystoreEntryAndClearCache: ", e.getMessage(), LogCore.Companion, TAG);
            }
        }

        /**
         * Always generates a fresh local pair, which overwrites any stored "key_pub"/"key_pri",
         * and marks the key as local.
         */
        private static final KeyPair localFallbackStrategy(KSharedPreferences sharedPreferences) {
            LogCore.Companion.i(TAG, "strategy: fallback to local (non-keystore)");
            KeyPair kp = Companion.generateECDSAKeyPairNotKeyStore(sharedPreferences);
            sharedPreferences.edit().putBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), true).commit();
            return kp;
        }

        /**
         * Creates a new keystore pair under alias; it throws if both curve names fail.
         */
        private static final KeyPair newKeystoreStrategy(Context context, String alias) {
            LogCore.Companion.i(TAG, "strategy: generate new keystore key");
            return Companion.generateKeystoreKeyPair(context, alias);
        }

        /**
         * Deletes alias if present, then regenerates, but regeneration reads mAlias rather than
         * the alias argument, so the two must be equal for the deleted entry to be replaced.
         */
        private static final KeyPair retryKeystoreStrategy(String alias) {
            LogCore.Companion.i(TAG, "strategy: retry keystore after delete");
            try {
                KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                ks.load(null);
                if (ks.containsAlias(alias)) {
                    ks.deleteEntry(alias);
                }
            } catch (Exception e) {
                // A failed delete is only logged; generation is still attempted.
                LogCore.Companion.w(TAG, "delete old alias failed: " + e.getMessage());
            }
            return Companion.retryGenerateKeystoreKeyPair();
        }

        /**
         * Loads the stored local pair, or creates and stores one when either saved string is
         * empty.
         */
        private static final KeyPair localStrategy(KSharedPreferences sharedPreferences) {
            LogCore.Companion.i(TAG, "strategy: checkCreateOrLoadEcdsaFromLocal()");
            return Companion.checkCreateOrLoadEcdsaFromLocal(sharedPreferences);
        }

        /**
         * Returns null rather than throwing when the alias has no private-key entry, so a strategy
         * loop can move on; the public half comes from the entry's certificate.
         */
        private static final KeyPair existingKeystoreStrategy(String alias) {
            try {
                KeyStore ks = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                ks.load(null);
                KeyStore.Entry entry = ks.getEntry(alias, null);
                if (entry instanceof KeyStore.PrivateKeyEntry) {
                    LogCore.Companion.i(TAG, "strategy: existing keystore entry");
                    KeyStore.PrivateKeyEntry e = (KeyStore.PrivateKeyEntry)entry;
                    return new KeyPair(e.getCertificate().getPublicKey(), e.getPrivateKey());
                }
                return null;
            } catch (Throwable e) {
                // Keystore errors escape unchecked, keeping their original type.
                throw rethrow(e);
            }
        }

        // Strategies are tried in order until one yields a key pair.
        private final List<Pair> buildKeyGenStrategies(Context context, String alias, KSharedPreferences sharedPreferences) {
            List<Pair> strategies = new ArrayList<>();
            if (sharedPreferences.getBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), false)) {
                strategies.add(new Pair(new PreferencesKeySupplier(sharedPreferences, 0), "already_local"));
            }
            strategies.add(new Pair(new AliasKeySupplier(alias, 0), "already_keystore"));
            strategies.add(new Pair(new IndexedSupplier(23, context, alias), "keystore"));
            strategies.add(new Pair(new AliasKeySupplier(alias, 1), "retry_keystore"));
            strategies.add(new Pair(new PreferencesKeySupplier(sharedPreferences, 1), "retry_local"));
            return strategies;
        }

        /**
         * If both strings are non-empty, rebuilds the pair from PKCS#8 private and X.509 public
         * encodings. If either is empty, generates a new pair and stores it, replacing both.
         * Stored data that fails to decode throws instead of being regenerated.
         */
        private final KeyPair checkCreateOrLoadEcdsaFromLocal(KSharedPreferences sharedPreferences) {
            try {
                LogCore.Companion.i(TAG, "checkCreateOrLoadEcdsaFromLocal()");
                String publicKeyString = sharedPreferences.getString("key_pub", "");
                String privateKeyString = sharedPreferences.getString("key_pri", "");
                if (!TextUtils.isEmpty(publicKeyString) && !TextUtils.isEmpty(privateKeyString)) {
                    byte[] privateKeyBytes = EncodedText.from(privateKeyString).decode();
                    byte[] publicKeyBytes = EncodedText.from(publicKeyString).decode();
                    KeyFactory keyFactory = KeyFactory.getInstance("EC");
                    PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
                    X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
                    PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
                    PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
                    // Written with commit so the local flag is on disk before the pair is
                    // returned.
                    sharedPreferences.edit().putBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), true).commit();
                    LogCore.Companion.i(TAG, "gen EcdsaFromLocal()");
                    return new KeyPair(publicKey, privateKey);
                }
                return generateECDSAKeyPairNotKeyStore(sharedPreferences);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * The first supplier that returns a non-null pair wins. A thrown error is logged and
         * recorded in failures before the next supplier is tried. A null result moves on without a
         * record. One stat event reports either the winning source or all collected errors, and
         * null is returned when no strategy succeeds.
         */
        private final KeyPair initECDSAKeyPairFromKeyStore(Context context, String alias) {
            LogCore.Companion.i(TAG, "initECDSAKeyPairFromKeyStore()");
            // Assigned before any strategy runs so the regeneration and fallback lookups used
            // during this load see the same alias.
            mAlias = alias;
            HashMap<String, String> report = new HashMap<>();
            report.put("result", "success");
            SharedPreferences preferences = KSharedPreferences.get(context, "sp_login_core_name");
            KSharedPreferences sharedPreferences = (KSharedPreferences) preferences;
            List<Pair> strategies = buildKeyGenStrategies(context, alias, sharedPreferences);
            ArrayList<String> failures = new ArrayList<>();
            for (Pair strategy : strategies) {
                ValueSupplier supplier = (ValueSupplier) strategy.getFirst();
                String source = (String) strategy.getSecond();
                LogHelper.logStep("initECDSAKeyPairFromKeyStore() current source: ", source, LogCore.Companion, TAG);
                try {
                    KeyPair keyPair = (KeyPair) supplier.get();
                    if (keyPair != null) {
                        report.put("source", source);
                        // A keystore-sourced success clears the local flag so the next load starts
                        // with keystore strategies; local sources leave the flag as it is.
                        if (!"already_local".equals(source) && !"retry_local".equals(source)) {
                            sharedPreferences.edit().putBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), false).commit();
                        }
                        StatAgentCore.Companion.eventResultReport("initECDSAKeyPairFromKeyStore", report);
                        LogCore.Companion.w(TAG, "initECDSAKeyPairFromKeyStore() final source: " + source);
                        return keyPair;
                    }
                } catch (Exception e) {
                    LogCore.Companion.w(TAG, "initECDSAKeyPairFromKeyStore strategy=" + source + " failed: " + e.getMessage());
                    failures.add(source + ":" + e.getMessage());
                }
            }
            report.put("result", "fail");
            // Joins recorded failures, for example "keystore:msg1 | retry_keystore:msg2".
            report.put("errmsg", String.join(" | ", failures));
            StatAgentCore.Companion.eventResultReport("initECDSAKeyPairFromKeyStore", report);
            LogCore.Companion.e(TAG, "initECDSAKeyPairFromKeyStore all strategies failed: " + failures);
            return null;
        }

        /**
         * With no pair or no private key, it falls back to the keystore entry under mAlias. It
         * signs the UTF-8 bytes with SHA256withECDSA, then converts the DER result with
         * outputLength 32, the P-256 coordinate size, giving 64 bytes.
         */
        private static final byte[] signDataWithKey(String data, KeyPair keyPair) {
            try {
                PrivateKey privateKey;
                if (keyPair == null || (privateKey = keyPair.getPrivate()) == null) {
                    PrivateKey fromMap = Companion.getPrivateKeyFromKeyStore(mAlias);
                    privateKey = fromMap;
                    if (fromMap == null) {
                        throw new InvalidKeyException("signData: privateKey is null");
                    }
                }
                PrivateKey privateKeyLocal = privateKey;
                Signature signatureObject = Signature.getInstance("SHA256withECDSA");
                signatureObject.initSign(privateKeyLocal);
                byte[] bytes = data.getBytes(Charsets.UTF_8);
                signatureObject.update(bytes);
                byte[] cryptoSignature = signatureObject.sign();
                return Companion.DERToJOSE2(32, cryptoSignature);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * The header is fixed to alg ES256 and typ JWT. The signed input is the encoded header, a
         * '.', and the encoded payload, exactly the first two segments of the returned token. The
         * signature is converted to R||S and encoded the same way.
         */
        private static final String signJwtInternal(JSONObject payload, KeyPair keyPair) {
            try {
                PrivateKey privateKey;
                if (keyPair == null || (privateKey = keyPair.getPrivate()) == null) {
                    PrivateKey fromMap = Companion.getPrivateKeyFromKeyStore(mAlias);
                    privateKey = fromMap;
                    if (fromMap == null) {
                        throw new InvalidKeyException("signJwt: privateKey is null");
                    }
                }
                PrivateKey privateKeyLocal = privateKey;
                JSONObject headerJson = new JSONObject();
                headerJson.put("alg", "ES256");
                headerJson.put("typ", "JWT");
                String headerB64 = EncodedText.encodeString(headerJson.toString()).text;
                String payloadB64 = EncodedText.encodeString(payload.toString()).text;
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(privateKeyLocal);
                byte[] headerBytes = headerB64.getBytes(Charsets.UTF_8);
                sig.update(headerBytes);
                // Feeding the separator between the two parts makes the signed bytes identical to
                // "header.payload" without building that string.
                sig.update((byte) '.');
                byte[] payloadBytes = payloadB64.getBytes(Charsets.UTF_8);
                sig.update(payloadBytes);
                byte[] derSignature = sig.sign();
                byte[] joseSignature = Companion.DERToJOSE2(32, derSignature);
                String signatureB64 = EncodedText.encodeBytes(joseSignature).text;
                return headerB64 + '.' + payloadB64 + '.' + signatureB64;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Uses the caller's header unchanged; whatever its alg says, the signature is always
         * SHA256withECDSA in 64-byte R||S form.
         */
        private static final String signJwtPayloadInternal(JSONObject header, JSONObject payload, KeyPair keyPair) {
            try {
                PrivateKey privateKey;
                if (keyPair == null || (privateKey = keyPair.getPrivate()) == null) {
                    PrivateKey fromMap = Companion.getPrivateKeyFromKeyStore(mAlias);
                    privateKey = fromMap;
                    if (fromMap == null) {
                        throw new InvalidKeyException("signJwt: privateKey is null");
                    }
                }
                PrivateKey privateKeyLocal = privateKey;
                String headerB64 = EncodedText.encodeString(header.toString()).text;
                String payloadPlainB64 = EncodedText.encodeString(payload.toString()).text;
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(privateKeyLocal);
                byte[] headerBytes = headerB64.getBytes(Charsets.UTF_8);
                sig.update(headerBytes);
                sig.update((byte) '.');
                byte[] payloadBytes = payloadPlainB64.getBytes(Charsets.UTF_8);
                sig.update(payloadBytes);
                byte[] derSignature = sig.sign();
                byte[] joseSignature = Companion.DERToJOSE2(32, derSignature);
                String signatureB64 = EncodedText.encodeBytes(joseSignature).text;
                return headerB64 + '.' + payloadPlainB64 + '.' + signatureB64;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Walks the cause chain and returns true when any link is one of the four key or provider
         * exception types. The visited set stops the walk if a chain loops back on itself.
         */
        private final boolean isKeyRelatedError( Exception e) {
            Set visited = new LinkedHashSet();
            Throwable cause = e;
            while (cause != null && visited.add(cause)) {
                if (cause instanceof InvalidKeyException ||
                        cause instanceof KeyStoreException ||
                        cause instanceof UnrecoverableKeyException ||
                        cause instanceof ProviderException) {
                    return true;
                }
                cause = cause.getCause();
            }
            return false;
        }

        // Converts a DER-encoded ECDSA signature into the fixed-length R || S form used by JOSE.
        public final byte[] DERToJOSE2( int outputLength,  byte[] der) throws SignatureException {
            // A DER signature must start with the SEQUENCE tag 0x30, which is 48.
            if (der[0] != 48 || der.length == outputLength * 2) {
                throw new SignatureException("Invalid DER signature format.");
            }
            byte[] jose = new byte[outputLength * 2];
            // -127 is byte 0x81, the DER long-form marker with one length byte; otherwise der[1]
            // is the length itself. For a typical 70-byte signature 30 44 02 20 R 02 20 S, offset
            // is 1, rTagIndex 2, and 0x44 = 68 = 70 - 2 passes the check.
            int offset = der[1] == -127 ? 2 : 1;
            int rTagIndex = offset + 1;
            if ((der[offset] & 255) != der.length - rTagIndex) {
                throw new SignatureException("Invalid DER signature format.");
            }
            // The length byte follows R's INTEGER tag; R may be 33 bytes when a leading 0x00 keeps
            // it positive, and anything longer is rejected.
            int rLength = der[rTagIndex + 1];
            if (rLength > outputLength + 1) {
                throw new SignatureException("Invalid DER signature format.");
            }
            int rStart = rTagIndex + 2;
            int rPadding = outputLength - rLength;
            // With rLength 33, rPadding is -1: one source byte is skipped and 32 are copied to
            // index 0. With rLength 31, rPadding is 1: 31 bytes land at index 1, leaving a leading
            // zero. With 32, the bytes are copied as they are.
            System.arraycopy(der, Math.max(-rPadding, 0) + rStart, jose, Math.max(rPadding, 0), Math.min(rPadding, 0) + rLength);

            // S's length byte sits one past S's INTEGER tag; with rStart 4 and rLength 32 it is
            // index 37, and sStart is 38.
            int sLength = der[rStart + rLength + 1];
            if (sLength > outputLength + 1) {
                throw new SignatureException("Invalid DER signature format.");
            }
            int sPadding = outputLength - sLength;
            int sStart = rStart + rLength + 2;
            // The same padding rules as R, but written into the second half of jose, starting at
            // outputLength.
            System.arraycopy(der, Math.max(-sPadding, 0) + sStart, jose, Math.max(sPadding, 0) + outputLength, Math.min(sPadding, 0) + sLength);
            return jose;
        }

        /**
         * Fits unsigned big-integer bytes to outputLength. One extra byte, such as the sign byte
         * from BigInteger.toByteArray, is dropped from the front, and a shorter array is
         * left-padded with zeros. Otherwise the input is returned as is, even when it is two or
         * more bytes too long.
         */
        public final byte[] bnUByteArrayToUByteArray_euJbpgo( byte[] bytes, int outputLength) {
            if (bytes.length == outputLength + 1) {
                // The range 1..outputLength is empty only when outputLength is below 1, so
                // outputLength 0 with a one-byte input yields an empty array.
                if (new IntRange(1, outputLength).isEmpty()) {
                    return new byte[0];
                }
                // A 33-byte x such as 00 9A ... becomes its last 32 bytes.
                return ArrayUtils.copyRange(bytes, 1, outputLength + 1);
            }
            if (bytes.length < outputLength) {
                byte[] padding = new byte[outputLength - bytes.length];
                for (int i = 0; i < padding.length; i++) {
                    padding[i] = 0;
                }
                // A 31-byte value gains one leading zero byte, for 32 in total.
                return ArrayUtils.concatArrays(padding, bytes);
            }
            return bytes;
        }

        /**
         * Builds the 33-byte compressed point: prefix 0x02 when y is even and 0x03 when y is odd,
         * followed by x fitted to 32 bytes.
         */
        public final byte[] compressPublicKey_NTtOWj4( ECPublicKey publicKey) {
            ECPoint w = publicKey.getW();
            BigInteger x = w.getAffineX();
            BigInteger y = w.getAffineY();
            byte[] copyOf = Arrays.copyOf(x.toByteArray(), x.toByteArray().length);
            byte[] xByte = Companion.bnUByteArrayToUByteArray_euJbpgo(copyOf, 32);
            byte prefix = y.testBit(0) ? (byte)3 : 2;
            return ArrayUtils.concatArrays(new byte[]{prefix}, xByte);
        }

        public final ECPublicKey getPublicKey( String base64PublicKey) {
            // Flag 8 is Base64.URL_SAFE; malformed text throws from decode, which sits outside the
            // try.
            byte[] keyBytes = Base64.decode(base64PublicKey, 8);
            try {
                // Parsing errors, and a key that is not an EC public key, end in the catch and
                // return null.
                PublicKey generatePublic = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(keyBytes));
                return (ECPublicKey) generatePublic;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Expects the DER signature that Signature.sign produces, not the 64-byte form DERToJOSE2
         * returns; any failure is logged and reported as false.
         */
        public final boolean verify( ECPublicKey publicKey, byte[] signature,  byte[] content) {
            try {
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify(publicKey);
                verifier.update(content);
                return verifier.verify(signature);
            } catch (Exception e) {
                LogHelper.logFailure("verify:  ", e.getMessage(), LogCore.Companion, TAG);
                return false;
            }
        }

        /**
         * Uses a provider other than the Android keystore and tries each curve name in turn. The
         * encoded keys are stored under "key_pub" and "key_pri" with apply, while the local flag
         * is written with commit. If both names fail, the last error is thrown.
         */
        private final KeyPair generateECDSAKeyPairNotKeyStore(KSharedPreferences sharedPreferences) {
            try {
            LogCore.Companion.i(TAG, "generateECDSAKeyPairNotKeyStore()");
            Exception last = null;

            String[] curves = EC_P256_CURVE_NAMES;
            for (int i = 0; i < curves.length; i++) {
                String curve = curves[i];
                try {
                    KeyPairGenerator generator = this.getLocalEcKeyPairGenerator();
                    generator.initialize(new ECGenParameterSpec(curve));
                    KeyPair keyPair = generator.generateKeyPair();
                    PublicKey publicKey = keyPair.getPublic();
                    PrivateKey privateKey = keyPair.getPrivate();
                    String publicKeyString = EncodedText.encodeBytes(publicKey.getEncoded()).text;
                    String privateKeyString = EncodedText.encodeBytes(privateKey.getEncoded()).text;
                    sharedPreferences.edit().putString("key_pub", publicKeyString).apply();
                    sharedPreferences.edit().putString("key_pri", privateKeyString).apply();
                    sharedPreferences.edit().putBoolean(LoginCoreConstant.Companion.getKEY_MARK_LOCAL_KEY(), true).commit();
                    LogCore.Companion.i(TAG, "generateECDSAKeyPairNotKeyStore ok curve=" + curve);
                    return new KeyPair(publicKey, privateKey);
                } catch (Exception e) {
                    last = e;
                    LogCore.Companion.w(TAG, "generateECDSAKeyPairNotKeyStore curve=" + curve + ": " + e.getMessage());
                }
            }
            // Reached with last set whenever both curve attempts failed, so callers see the
            // provider's own error.
            throw last != null ? last : new IllegalStateException(StringBuilderHelper.format("EC P-256 not supported (tried ", Arrays.toString(EC_P256_CURVE_NAMES),
                        ")"));
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Creates the pair inside AndroidKeyStore under alias. Purpose 12 is PURPOSE_SIGN (4) plus
         * PURPOSE_VERIFY (8), with a SHA-256 digest. Each curve name is tried and the last failure
         * is thrown.
         */
        private final KeyPair generateKeystoreKeyPair(Context context, String alias) {
            try {
            LogCore.Companion.i(TAG, "generateKeystoreKeyPair()");
            Calendar start = Calendar.getInstance();
            start.add(1, -20);
            Calendar end = Calendar.getInstance();
            // Calendar field 1 is YEAR, so end is now plus 100 years; it becomes the last date the
            // key may create signatures.
            end.add(1, 100);
            String[] curves = EC_P256_CURVE_NAMES;
            Exception last = null;
            for (int i = 0; i < curves.length; i++) {
                String curve = curves[i];
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                    KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(alias, 12).setDigests("SHA-256").setAlgorithmParameterSpec(new ECGenParameterSpec(curve)).setKeyValidityForOriginationEnd(end.getTime()).build();
                    generator.initialize(parameterSpec);
                    LogCore.Companion.i(TAG, "generateKeystoreKeyPair: M above curve=" + curve);
                    KeyPair keyPair = generator.generateKeyPair();
                    return keyPair;
                } catch (Exception e) {
                    last = e;
                    LogCore.Companion.w(TAG, "generateKeystoreKeyPair curve=" + curve + " failed: " + e.getMessage());
                }
            }
            throw last != null ? last : new IllegalStateException("Keystore EC P-256 generation failed for all curves");
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Same parameters as generateKeystoreKeyPair, but the alias is read from mAlias, so it
         * depends on a prior initECDSAKeyPairFromKeyStore having set it.
         */
        private final KeyPair retryGenerateKeystoreKeyPair() {
            try {
            LogCore.Companion.i(TAG, "retryGenerateKeystoreKeyPair()");
            Calendar end = Calendar.getInstance();
            end.add(1, 100);
            String[] curves = EC_P256_CURVE_NAMES;
            Exception last = null;
            for (int i = 0; i < curves.length; i++) {
                String curve = curves[i];
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                    String str = mAlias;
                    KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(str, 12).setDigests("SHA-256").setAlgorithmParameterSpec(new ECGenParameterSpec(curve)).setKeyValidityForOriginationEnd(end.getTime()).build();
                    generator.initialize(parameterSpec);
                    LogCore.Companion.i(TAG, "generateECDSAKeyPair ok curve=" + curve);
                    KeyPair keyPair = generator.generateKeyPair();
                    return keyPair;
                } catch (Exception e) {
                    last = e;
                    LogCore.Companion.w(TAG, "generateECDSAKeyPair curve=" + curve + " failed: " + e.getMessage());
                }
            }
            throw last != null ? last : new IllegalStateException("generateECDSAKeyPair failed for all curves");
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Prefers the first EC provider that is not the Android keystore.
        private final KeyPairGenerator getLocalEcKeyPairGenerator() {
            try {
                // getProviders returns null when no provider offers EC key generation; in that
                // case, or when only AndroidKeyStore offers it, the default EC provider is used.
                Provider[] providerArr = Security.getProviders("KeyPairGenerator.EC");
                Provider provider = null;
                if (providerArr != null) {
                    for (Provider candidate : providerArr) {
                        // The name comparison ignores case, so any spelling of the keystore
                        // provider is skipped.
                        if (!StringExtensions.equalsIgnoreCase(candidate.getName(), KEYSTORE_PROVIDER_ANDROID_KEYSTORE, true)) {
                            provider = candidate;
                            break;
                        }
                    }
                }
                Provider notAndroidP = provider;
                KeyPairGenerator keyPairGenerator = notAndroidP != null ? KeyPairGenerator.getInstance("EC", notAndroidP) : KeyPairGenerator.getInstance("EC");
                return keyPairGenerator;

            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Null comes back for a null alias, a missing or non-private-key entry, or any keystore
         * error, which is logged; signing callers treat null as "no key".
         */
        private final PrivateKey getPrivateKeyFromKeyStore(String alias) {
            KeyStore keyStore;
            if (alias == null) {
                LogCore.Companion.e(TAG, "getPrivateKeyFromKeyStore: alias is null");
                return null;
            }
            try {
                keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry instanceof KeyStore.PrivateKeyEntry) {
                   return ((KeyStore.PrivateKeyEntry)entry).getPrivateKey();
                }
                return null;
            } catch (Exception e) {
                LogHelper.logFailure("getPrivateKeyFromKeyStore error: ", e.getMessage(), LogCore.Companion, TAG);
                return null;
            }
        }

        /**
         * Parses the JSON as a JWK and returns the public key of an EcJwk; other key types give
         * null.
         */
        public final PublicKey getPrivateKeyFromJwkString( String json) {
            BaseJwk key = BaseJwk.parse(json);
            if (key instanceof EcJwk) {
                return ((EcJwk)key).toPublicKey();
            }
            return null;
        }

        /**
         * May trigger the full key load through ensureKeyPair. It takes the cached public key, or
         * the keystore certificate key under mAlias when nothing is cached. It returns the JWK
         * JSON as UTF-8 bytes encoded with EncodedText, or "" when no key is found.
         */
        public final String getJwkPublicKeyString() {
            byte[] jsonBytes;
            KeyPair keyPair = ensureKeyPair();
            PublicKey publicKey = null;
            if (keyPair != null) {
                LogCore.Companion.d(TAG, "getJwkPublicKeyString from keyPair :" + keyPair.getPublic());
                publicKey = keyPair.getPublic();
            } else {
                LogCore.Companion.d(TAG, "getJwkPublicKeyString from Keystore ");
                publicKey = Companion.getPublicKeyFromKeyStore(mAlias);
            }
            PublicKey pb = publicKey;
            String base64Public = null;
            if (pb != null) {
                // Assumes the key is an EC public key; another key type throws ClassCastException
                // to the caller.
                ECPublicKey jwk = (ECPublicKey)pb;
                CurveName curve = CurveName.P_256;
                // Coordinates are encoded at the curve's field size, 256 bits for P-256, so x and
                // y have a fixed width whatever their numeric value.
                EncodedText x = EcJwk.encodeCoordinate(jwk.getParams().getCurve().getField().getFieldSize(), jwk.getW().getAffineX());
                EncodedText y = EcJwk.encodeCoordinate(jwk.getParams().getCurve().getField().getFieldSize(), jwk.getW().getAffineY());

                if (curve != null) {
                    EcJwk key = null;
                    try {
                        key = new EcJwk(curve, x, y, null, null, null, null, null, null, null, null);
                    } catch (IllegalArgumentException ex) {
                        throw new IllegalStateException(ex.getMessage(), ex);
                    }
                    LogCore.Companion.i(TAG, "getJwkPublicKeyString:" + key.toJsonString());
                    String trim;
                    try {
                        // Passing the JWK text through JSONObject re-serializes it, so the encoded
                        // bytes come from JSONObject's output rather than the JWK's own.
                        trim = new JSONObject(key.toJsonString()).toString();
                    } catch (JSONException ex) {
                        throw rethrow(ex);
                    }
                    jsonBytes = trim.getBytes(Charsets.UTF_8);
                    base64Public = EncodedText.encodeBytes(jsonBytes).text;
                } else {
                    ErrorReporter.reportError("The curve must not be null");
                }
                return base64Public;
            }
            return "";

        }

        /**
         * Reads the certificate's public key; an entry that is not a PrivateKeyEntry fails the
         * cast and, like any other error, is logged and returns null.
         */
        private final PublicKey getPublicKeyFromKeyStore(String alias) {
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                keyStore.load(null);
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry != null) {
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry)entry;
                    Key  key = ((KeyStore.PrivateKeyEntry)entry).getCertificate().getPublicKey();
                    if (key == null) {
                        return null;
                    }
                    Key publicKey = key;
                    // Flag 0 is Base64.DEFAULT; the encoded key is built only for the debug log.
                    String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), 0);
                    LogCore.Companion.d(TAG, "already publicKeyString " + " getPublicKeyFromKeyStore :" + publicKeyString);
                    return ((KeyStore.PrivateKeyEntry)entry).getCertificate().getPublicKey();
                }
                return null;
            } catch (Exception e) {
                LogHelper.logFailure("getPublicKeyFromKeyStore error:  ", e.getMessage(), LogCore.Companion, TAG);
                return null;
            }
        }

        /**
         * Reverses getJwkPublicKeyString: decodes the EncodedText, reads the bytes as JSON in
         * JsonEncoding.CHARSET, then parses the EC JWK.
         */
        public final PublicKey getPublicKeyFromBase64JwkString(String base64Jwk) {
            EncodedBase decoded = EncodedText.from(base64Jwk);
            return getPublicKeyFromJwkString(new String(decoded.decode(), JsonEncoding.CHARSET));
        }

        public final PublicKey getPublicKeyFromJwkString(String json) {
            BaseJwk key = BaseJwk.parse(json);
            if (key instanceof EcJwk) {
                EcJwk ecKey = (EcJwk) key;
                ecKey.toPublicKey();
                return ecKey.toPublicKey();
            }
            return null;
        }

        /**
         * Returns the 64-byte R||S signature; if all four retry steps fail, the last key-related
         * exception is thrown.
         */
        public final byte[] signData( String data) throws Exception {
            return (byte[])signWithRetry(new SignDataFunction(data, 4));
        }

        /**
         * Text form of signData, encoded with EncodedText; it throws whatever signData throws.
         */
        public final String signDataString( String data) throws Exception {
            String base64 = EncodedText.encodeBytes(signData(data)).text;
            return base64;
        }

        /**
         * Failures are logged and turned into "", so callers must treat an empty string as "not
         * signed".
         */
        public final String signJwt( JSONObject payload) {
            try {
                return (String) signWithRetry((Function1<Object, Object>) pair -> KeystoreEcdsaSignHelper.Companion.signJwtWithPair(payload, (KeyPair) pair));
            } catch (Exception e) {
                LogHelper.logFailure("signJwt error:  ", e.getMessage(), LogCore.Companion, TAG);
                return "";
            }
        }

        /**
         * Same retry and "" on failure as the one-argument form, but with the caller's header in
         * place of the fixed ES256/JWT one.
         */
        public final String signJwt( JSONObject header,  JSONObject payload) {
            try {
                return (String)signWithRetry((Function1<Object, Object>) pair -> KeystoreEcdsaSignHelper.Companion.signJwtWithPayloadAndPair(header, payload, (KeyPair) pair));
            } catch (Exception e) {
                LogHelper.logFailure("signJwt error:  ", e.getMessage(), LogCore.Companion, TAG);
                return "";
            }
        }

        public final void verifyJwt( String jwt) {
            // Checks the token against the current key's exported JWK, so only tokens signed by
            // this key pass; the result is printed to standard output and not returned.
            BaseJwk jwk = BaseJwk.parse(new String(EncodedText.from(getJwkPublicKeyString()).decode(), JsonEncoding.CHARSET));
            if (JwtVerifier.parse(jwt).verify(new JwkVerifierKey((JwkKey) jwk))) {
                System.out.println("JWT 签名有效。");
            } else {
                System.out.println("JWT 签名无效。");
            }
        }

        /**
         * Signs and then verifies with publicKey, but the outcome is only logged. Returns the DER
         * signature as Arrays.toString text, such as "[48, 69, 2, ...]", or null on failure.
         */
        public final String privateSignAndVerify(PrivateKey privateKey, PublicKey publicKey, String originString) {
            try {
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(privateKey);
                byte[] bytes = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes);
                byte[] signature = sig.sign();
                // initVerify resets the same Signature object, so the message bytes must be fed
                // again before verify.
                sig.initVerify(publicKey);
                byte[] bytes2 = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes2);
                boolean verify = sig.verify(signature);
                LogCore.Companion.d(TAG, "用序列之后的私钥签名及keystore的公钥验签结果 " + "Signature is " + (verify ? "valid" : "invalid"));
                return Arrays.toString(signature);
            } catch (Exception e) {
                LogHelper.logFailure("privateSignAndVerify error:  ", e.getMessage(), LogCore.Companion, TAG);
                return null;
            }
        }

        /**
         * Verifies against the key rebuilt from the current encoded JWK rather than the publicKey
         * argument, so the logged result shows whether that export and re-parse gives a key
         * matching privateKey.
         */
        public final String privateSignAndVerifyJWK(PrivateKey privateKey, PublicKey publicKey, String originString) {
            try {
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(privateKey);
                byte[] bytes = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes);
                byte[] signature = sig.sign();
                // getJwkPublicKeyString may load or create the key pair as a side effect.
                PublicKey jwkPublicKey = Companion.getPublicKeyFromBase64JwkString(Companion.getJwkPublicKeyString());
                sig.initVerify(jwkPublicKey);
                byte[] bytes2 = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes2);
                boolean verify = sig.verify(signature);
                LogCore.Companion.d(TAG, "用序列之后的私钥签名及keystore的公钥验签结果 " + "Signature is " + (verify ? "valid" : "invalid"));
                return Arrays.toString(signature);
            } catch (Exception e) {
                LogHelper.logFailure("privateSign:  ", e.getMessage(), LogCore.Companion, TAG);
                return null;
            }
        }

        /**
         * Same steps and return value as privateSignAndVerify, signing with privateKey and
         * verifying with publicKey.
         */
        public final String privateSignAndVerifyFinal(PrivateKey privateKey, PublicKey publicKey, String originString) {
            try {
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initSign(privateKey);
                byte[] bytes = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes);
                byte[] signature = sig.sign();
                sig.initVerify(publicKey);
                byte[] bytes2 = originString.getBytes(Charsets.UTF_8);
                sig.update(bytes2);
                boolean verify = sig.verify(signature);
                LogCore.Companion.d(TAG, "用序列之后的私钥签名及keystore的公钥验签结果 " + "Signature is " + (verify ? "valid" : "invalid"));
                return Arrays.toString(signature);
            } catch (Exception e) {
                LogHelper.logFailure("privateSign:  ", e.getMessage(), LogCore.Companion, TAG);
                return null;
            }
        }

        /**
         * Static entry called from the one-argument signJwt lambda with the pair chosen by
         * signWithRetry.
         */
        public static String signJwtWithPair(JSONObject payload, KeyPair keyPair) {
            return signJwtInternal(payload, keyPair);
        }

        /**
         * Deletes alias then regenerates under mAlias, as retryKeystoreStrategy does.
         */
        public static KeyPair deleteAliasAndRegenerateKeyPair(String alias) {
            return retryKeystoreStrategy(alias);
        }

        public static KeyPair loadKeyPairFromLocal(KSharedPreferences kSharedPreferences) {
            return localStrategy(kSharedPreferences);
        }

        /**
         * Always replaces the stored local pair with a newly generated one.
         */
        public static KeyPair generateLocalKeyPairFallback(KSharedPreferences kSharedPreferences) {
            return localFallbackStrategy(kSharedPreferences);
        }

        /**
         * Static entry called from the two-argument signJwt lambda.
         */
        public static String signJwtWithPayloadAndPair(JSONObject header, JSONObject payload, KeyPair keyPair) {
            return signJwtPayloadInternal(header, payload, keyPair);
        }

        public static KeyPair createKeystoreKeyPair(Context context, String alias) {
            return newKeystoreStrategy(context, alias);
        }

        /**
         * Returns null when the alias holds no private-key entry.
         */
        public static KeyPair loadExistingKeystoreKeyPair(String str) {
            return existingKeystoreStrategy(str);
        }

        /**
         * Produces the 64-byte R||S signature of str's UTF-8 bytes.
         */
        public static byte[] signDataWithPair(String str, KeyPair keyPair) {
            return signDataWithKey(str, keyPair);
        }

        /**
         * Generic cast that lets a checked exception leave methods that do not declare it, with
         * its original type kept. It never returns normally; the RuntimeException return type only
         * allows the "throw rethrow(e)" form.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The static methods below forward to Companion, so they share its cached key, retry steps and
     * failure handling.
     */
    public static final String signDataString(String str) throws Exception {
        return Companion.signDataString(str);
    }

    public static final byte[] signData(String data) throws Exception {
        return Companion.signData(data);
    }

    public static final String getJwkPublicKeyString() {
        return Companion.getJwkPublicKeyString();
    }

    public static final String signJwt(JSONObject payload) {
        return Companion.signJwt(payload);
    }
}
