package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.log.YunLog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;

/**
 * The device ECDSA key pair: from the Android key store, or, where that is unavailable, one
 * P-256 pair generated in memory for the life of the process.
 */
final class KeyPairLoader {
    private static final LoaderSpi ANDROID_LOADER = new AndroidEcdsaLoader();
    private static KeyPair sMemoryKey;
    private static volatile boolean sAndroidUnavailable;

    private KeyPairLoader() {
    }

    public static KeyPair loadEcdsaKeyPair() {
        if (!sAndroidUnavailable) {
            KeyPair keyPair = ANDROID_LOADER.load();
            if (keyPair != null) {
                return keyPair;
            }
            sAndroidUnavailable = true;
        }
        return loadMemoryKey();
    }

    private static synchronized KeyPair loadMemoryKey() {
        if (sMemoryKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                sMemoryKey = generator.generateKeyPair();
            } catch (Exception e) {
                YunLog.getInstance().e(e, "KeyPairLoader");
            }
        }
        return sMemoryKey;
    }
}
