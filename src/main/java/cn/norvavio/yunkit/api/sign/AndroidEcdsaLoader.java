/*
 * Supplies a single ECDSA key pair kept in the Android keystore under a fixed alias. load reads
 * the pair back from the keystore. If no usable private-key entry exists, it asks
 * Android23Generator to create one whose validity window starts now. The result is cached in mKey
 * under the instance lock. The nested generators share the Generator interface, record success or
 * failure through YunEventRecord, and return the pair or null.
 */
package cn.norvavio.yunkit.api.sign;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import cn.norvavio.yunkit.event.YunEventRecord;
import cn.norvavio.yunkit.log.YunLog;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

class AndroidEcdsaLoader implements LoaderSpi {
    private static final String ALIAS = "yunkit-ecdsa";
    private static final String KEY_STORE = "AndroidKeyStore";
    /**
     * Cached result of load, guarded by synchronizing on this; it stays null until a load produces
     * a pair.
     */
    private KeyPair mKey;

    public AndroidEcdsaLoader() {
    }

    private KeyPair generateKeyPair() {
        Calendar calendar = Calendar.getInstance();
        // Both calendars start at the current time and only the second is moved forward, so the
        // key becomes valid immediately.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(1, 100);
        return new Android23Generator().generate(calendar, calendar2);
    }

    private KeyPair loadFromAndroidKeyStore() {
        try {
            KeyStore instance = KeyStore.getInstance(KEY_STORE);
            // The AndroidKeyStore has to be loaded, here with a null parameter, before entries can
            // be read.
            instance.load(null);
            KeyStore.Entry entry = instance.getEntry(ALIAS, null);
            // Only a PrivateKeyEntry is accepted, and its public key is taken from the stored
            // certificate. A missing or different entry is logged and yields null, which makes
            // load generate a new pair.
            if (entry != null && (entry instanceof KeyStore.PrivateKeyEntry)) {
                PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                return new KeyPair(publicKey, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            }
            YunLog.getInstance().e("AndroidEcdsaLoader keystore entry is null or illegal");
        } catch (Exception e) {
            // Keystore errors become an IllegalStateException, which load catches, so a failing
            // keystore makes load return null instead of generating a key.
            throw new IllegalStateException(e);
        }
        return null;
    }

    @Override
    public KeyPair load() {
        synchronized (this) {
            YunLog.getInstance().d("load by AndroidEcdsaLoader");
            // Failures are not cached. When the keystore throws, mKey stays null and the next call
            // tries again. If generation returns null, null is stored, so later calls retry as
            // well.
            if (this.mKey == null) {
                try {
                    YunLog.getInstance().d("load key by AndroidEcdsaLoader");
                    KeyPair loadFromAndroidKeyStore = loadFromAndroidKeyStore();
                    if (loadFromAndroidKeyStore == null) {
                        loadFromAndroidKeyStore = generateKeyPair();
                        YunLog.getInstance().d("gen key by AndroidEcdsaLoader");
                    }
                    this.mKey = loadFromAndroidKeyStore;
                    return loadFromAndroidKeyStore;
                } catch (Throwable th) {
                    YunLog.getInstance().e(th, "AndroidEcdsaLoader");
                    return null;
                }
            }
            return this.mKey;
        }
    }

    public static class AndroidCompatGenerator implements Generator {
        private AndroidCompatGenerator() {
        }

        @Override
        public KeyPair generate(Calendar calendar, Calendar calendar2) {
            try {
                KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA", AndroidEcdsaLoader.KEY_STORE);
                Class<?> cls = Class.forName("android.app.ActivityThread");
                instance.initialize(new KeyPairGeneratorSpec.Builder((Context) cls.getMethod("currentApplication", new Class[0]).invoke(cls, new Object[0])).setAlias(AndroidEcdsaLoader.ALIAS).setSubject(new X500Principal("CN=$alias")).setSerialNumber(BigInteger.ONE).setStartDate(calendar.getTime()).setEndDate(calendar2.getTime()).setKeyType("EC").build());
                KeyPair generateKeyPair = instance.generateKeyPair();
                YunEventRecord.loadKeystoreResult("android", "compat", null);
                return generateKeyPair;
            } catch (Exception e) {
                YunEventRecord.loadKeystoreResult("android", "compat", e);
                YunLog.getInstance().e(e, "AndroidCompatGenerator");
                return null;
            }
        }
    }

    public static class Android23Generator implements Generator {
        private Android23Generator() {
        }

        @Override
        public KeyPair generate(Calendar calendar, Calendar calendar2) {
            try {
                KeyPairGenerator instance = KeyPairGenerator.getInstance("EC", AndroidEcdsaLoader.KEY_STORE);
                // Limits the key to SHA-256 digests on secp256r1, with the second calendar as the
                // end of the period in which it can create signatures.
                instance.initialize(new KeyGenParameterSpec.Builder(AndroidEcdsaLoader.ALIAS, 12).setDigests("SHA-256").setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setKeyValidityStart(calendar.getTime()).setKeyValidityForOriginationEnd(calendar2.getTime()).build());
                KeyPair generateKeyPair = instance.generateKeyPair();
                YunEventRecord.loadKeystoreResult("android", "23", null);
                return generateKeyPair;
            } catch (Exception e) {
                YunEventRecord.loadKeystoreResult("android", "23", e);
                YunLog.getInstance().e(e, "Android23Generator");
                return null;
            }
        }
    }

    public interface Generator {
        KeyPair generate(Calendar calendar, Calendar calendar2);
    }
}
