package cn.syvofen.support.base.net.okhttp3.encrypt;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.request.BaseHttpRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.Headers;

public final class ObfuscatorFactory {
    /**
     * Filled once by the static block with three entries. Each class needs a public no-argument
     * constructor for the reflective creation below.
     */
    private static Map<ConnectionConfig.EncryptVersion, Class> sObfuscatorMap = new ConcurrentHashMap<ConnectionConfig.EncryptVersion, Class>();

    static {
        sObfuscatorMap.put(ConnectionConfig.EncryptVersion.encrypt_none, DefaultObfuscator.class);
        sObfuscatorMap.put(ConnectionConfig.EncryptVersion.encrypt_version_1, Version1Obfuscator.class);
        sObfuscatorMap.put(ConnectionConfig.EncryptVersion.encrypt_version_2, Version2Obfuscator.class);
    }

    private ObfuscatorFactory() {
        // Throwing here makes even reflective construction of this holder class fail.
        throw new RuntimeException("cannot invoke");
    }

    public static IObfuscator getObfuscator(Response response) {
        IObfuscator obfuscator = null;
        if (response == null) {
            obfuscator = new DefaultObfuscator();
        } else {
            Headers headers = response.headers();
            if(headers.size() <=  0) {
                obfuscator = new DefaultObfuscator();
            } else {
                String encryptVersion = headers.get("Enc-Version");
                // Stays 0 when the header is absent or not a whole number, because parseInt throws
                // on null and on text like "v2" and the exception is swallowed. A header of "2"
                // gives 2.
                int encryptVersionCode = 0;
                try {
                    encryptVersionCode = Integer.parseInt(encryptVersion);
                } catch (Exception e) {

                }
                obfuscator = getObfuscator(ConnectionConfig.EncryptVersion.versionToType(encryptVersionCode));
            }
        }
        return obfuscator;
    }

    public static IObfuscator getObfuscator(BaseHttpRequest request) {
        IObfuscator obfuscator = null;
        if (request == null) {
            obfuscator = new DefaultObfuscator();
        } else {
            ConnectionConfig connectionConfig = request.getConnectionConfig();
            if (connectionConfig == null) {
                obfuscator = new DefaultObfuscator();
            } else {
                obfuscator = getObfuscator(connectionConfig.getEncryptVersion());
            }
        }
        return obfuscator;
    }

    private static IObfuscator getObfuscator(ConnectionConfig.EncryptVersion connectionConfig) {
        Class<?> clazz = sObfuscatorMap.get(connectionConfig);
        IObfuscator obfuscator = null;
        try {
            // A version with no entry gives a null class, so this throws, the exception is
            // swallowed, and the default below is used.
            obfuscator = (IObfuscator) clazz.newInstance();
        } catch (Exception e) {
        }

        if (obfuscator == null) {
            obfuscator = new DefaultObfuscator();
        }
        return obfuscator;
    }
}
