/*
 * Serves the AiNoteChinaDataConfig configuration string, either from a copy cached in shared
 * preferences or from a bundled asset. requestData first calls readCachedData, which looks the
 * string up under getCacheKey in the BaseDymicServerMgr preferences. If a copy exists, it works
 * out a cache lifetime in milliseconds and compares it with a stored request time, returning the
 * cached copy while it is still fresh. Otherwise, or when nothing is cached, it reads
 * entryurl/default_china.json from the app assets. The lifetime comes from the dataSource's config
 * entry when one is loaded, and that value is also saved; without an entry, the saved value is
 * used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;

/**
 * AiNoteChinaDataConfig 数据配置请求器
 */
public final class ChinaConfigRequester {

    /**
     * requestData reaches through target.hudHolder to get the shared map of config entries keyed
     * by tag.
     */
    public final ObjectWrapper dataSource;
    public final ServerDataConfig configProvider;

    public ChinaConfigRequester(ServerDataConfig configProvider, ObjectWrapper dataSource) {
        this.configProvider = configProvider;
        this.dataSource = dataSource;
    }

    /**
     * 缓存使用的 key：配置地址的 SHA-1 加上配置标签
     */
    public final String getCacheKey() {
        if (TextUtils.isEmpty("entryurl/default_china.json")) {
            return "AiNoteChinaDataConfig";
        }
        // Holds the hex SHA-1 of the config path, which becomes the key prefix.
        String hash;
        try {
            // The SHA-1 of the path's UTF-8 bytes is 20 bytes, giving a fixed 40-character prefix
            // that changes whenever the path does.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = "entryurl/default_china.json".getBytes(charset);
            digest.update(bytes);
            byte[] result = digest.digest();
            char[] chars = new char[result.length * 2];
            int pos = 0;
            // Each digest byte becomes two characters from HexDigits.CHARS, the high four bits
            // first and then the low four. Masking with 0xf keeps the index in 0..15, even though
            // shifting a negative byte sign-extends it.
            for (int index = 0; index < result.length; index++) {
                byte value = result[index];
                char[] digits = HexDigits.CHARS;
                chars[pos] = digits[value >>> 4 & 0xf];
                chars[pos + 1] = digits[value & 0xf];
                pos += 2;
            }
            hash = new String(chars);
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable the prefix is empty, so the key is only the
            // _AiNoteChinaDataConfig suffix.
            e.printStackTrace();
            hash = "";
        }
        return hash.concat("_AiNoteChinaDataConfig");
    }

    /**
     * Its only effect is a NullPointerException when configProvider is null; requestData calls it
     * before most log lines.
     */
    public final void checkConfig() {
        configProvider.getClass();
    }

    /**
     * 读取缓存的数据
     *
     * @return 返回已经存在本地的数据
     */
    public final String readCachedData() {
        // Any failure, including one from preference access, is swallowed and ends in null.
        try {
            // The shared ContextHolder is created lazily with double-checked locking on its Kotlin
            // class object; the same block recurs three times in requestData.
            if (ContextHolder.instance == null) {
                synchronized (Reflection.getOrCreateKotlinClass(ContextHolder.class)) {
                    if (ContextHolder.instance == null) {
                        ContextHolder.instance = new ContextHolder(0);
                    }
                }
            }
            ContextHolder holder = ContextHolder.instance;
            // Without a context no preferences can be read, so null is returned.
            if (holder.get() != null) {
                String cacheKey = getCacheKey();
                SharedPreferences preferences = PrefsStore.get("BaseDymicServerMgr");
                if (preferences != null) {
                    // This is null when the key has never been written.
                    return preferences.getString(cacheKey, null);
                }
            }
        } catch (Throwable throwable) {
            // 读取失败时返回 null
        }

        return null;
    }

    /**
     * 获取请求
     *
     * @return 返回请求的数据信息
     */
    public final ConfigResponse requestData() {
        checkConfig();
        DymicLog.info("BaseDymicServerMgr", "requestData AiNoteChinaDataConfig has cacheStrategy check cache!");
        String localConfigData = readCachedData();
        // A null or empty cached string skips the freshness check and goes straight to the asset
        // load.
        boolean empty = TextUtils.isEmpty(localConfigData);
        String jsonData = null;

        // 检查缓存是否可用
        if (!empty) {
            ObjectWrapper dataSource = this.dataSource;
            checkConfig();
            // The containsKey check and the null check on get both guard against a missing tag;
            // either case leaves bean null.
            ConcurrentHashMap entries = ((DataConfigManager) ((DymicDataUpdater) dataSource.target).hudHolder).configs;
            ConfigSource bean;
            ConfigEntry entry;
            if (entries.containsKey("AiNoteChinaDataConfig")
                    && (entry = (ConfigEntry) entries.get("AiNoteChinaDataConfig")) != null) {
                bean = entry.config;
            } else {
                bean = null;
            }
            // requestTime stays 0 unless a stored time is parsed. With 0, curTime minus
            // requestTime is the whole epoch time, far above the default lifetime, so the cache
            // counts as expired.
            long requestTime = 0L;
            long cacheControlTimeSecond;
            if (bean != null) {
                // A loaded entry's version is used as the lifetime in seconds. It is also written
                // as a string to DymicUrlCacheControlMgr, so the else branch can reuse it when no
                // entry is loaded.
                cacheControlTimeSecond = bean.getVersion();
                if (ContextHolder.instance == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(ContextHolder.class)) {
                        if (ContextHolder.instance == null) {
                            ContextHolder.instance = new ContextHolder(0);
                        }
                    }
                }
                ContextHolder holder = ContextHolder.instance;
                if (holder.get() != null) {
                    String value = String.valueOf(cacheControlTimeSecond);
                    SharedPreferences preferences = PrefsStore.get("DymicUrlCacheControlMgr");
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putString("DymicUrlCacheControlMgrAiNoteChinaDataConfig",
                                    value);
                            if (updated != null) {
                                // commit writes synchronously before requestData continues.
                                updated.commit();
                            }
                        }
                    }
                }
                DymicLog.info("DymicServerDataUpdateLogic",
                        "getCacheControlSecondByTag from entryBean tag = AiNoteChinaDataConfig cacheControlTimeSecond = "
                        + cacheControlTimeSecond);
            } else {
                try {
                    if (ContextHolder.instance == null) {
                        synchronized (Reflection.getOrCreateKotlinClass(ContextHolder.class)) {
                            if (ContextHolder.instance == null) {
                                ContextHolder.instance = new ContextHolder(0);
                            }
                        }
                    }
                    ContextHolder holder = ContextHolder.instance;
                    String stored;
                    SharedPreferences preferences;
                    if (holder.get() != null && (preferences = PrefsStore.get("DymicUrlCacheControlMgr")) != null) {
                        // A missing key reads as "0", and a missing context or missing preferences
                        // gives 0 too. A non-numeric stored value throws in parseLong and is
                        // caught as 0.
                        stored = preferences.getString("DymicUrlCacheControlMgrAiNoteChinaDataConfig", "0");
                    } else {
                        stored = null;
                    }
                    if (stored != null) {
                        cacheControlTimeSecond = Long.parseLong(stored);
                    } else {
                        cacheControlTimeSecond = 0L;
                    }
                } catch (Throwable throwable) {
                    cacheControlTimeSecond = 0L;
                }
                DymicLog.info("DymicServerDataUpdateLogic",
                        "getCacheControlSecondByTag from local tag = AiNoteChinaDataConfig loadControlTimeSecond = "
                        + cacheControlTimeSecond);
            }
            long controlTimeSecond;
            // Both 0 and -1 mean no server lifetime and fall back to one day. For example, 300
            // seconds becomes 300000 ms, while 0 gives 86400 * 1000 = 86400000 ms.
            if (cacheControlTimeSecond != 0L && cacheControlTimeSecond != -1L) {
                controlTimeSecond = cacheControlTimeSecond * 1000L;
                checkConfig();
                DymicLog.warn("BaseDymicServerMgr",
                        "cacheCanUse  AiNoteChinaDataConfig use server cacheControlTimeSecond = " + controlTimeSecond);
            } else {
                checkConfig();
                DymicLog.warn("BaseDymicServerMgr",
                        "cacheCanUse  AiNoteChinaDataConfig use default cacheControlTimeSecond = 86400 enableServerCacheControl true");
                controlTimeSecond = 86400L * 1000L;
            }

            // 判断当前的时间跟请求的时间差
            long curTime = System.currentTimeMillis();
            try {
                if (ContextHolder.instance == null) {
                    synchronized (Reflection.getOrCreateKotlinClass(ContextHolder.class)) {
                        if (ContextHolder.instance == null) {
                            ContextHolder.instance = new ContextHolder(0);
                        }
                    }
                }
                ContextHolder holder = ContextHolder.instance;
                String stored;
                if (holder.get() != null) {
                    // The request time is stored under the cache key plus
                    // _cache_control_request_time in the DymicServerDataManager preferences, with
                    // "0" as the default.
                    String key = getCacheKey().concat("_cache_control_request_time");
                    SharedPreferences preferences = PrefsStore.get("DymicServerDataManager");
                    if (preferences != null) {
                        stored = preferences.getString(key, "0");
                    } else {
                        stored = null;
                    }
                } else {
                    stored = null;
                }
                if (stored != null) {
                    requestTime = Long.parseLong(stored);
                }
            } catch (Throwable throwable) {
                // A failed read or parse is logged and leaves requestTime at 0, so the cache is
                // treated as expired.
                DymicLog.error("BaseDymicServerMgr",
                        "getRequestTime error ".concat(getCacheKey().concat("_cache_control_request_time")), throwable);
            }
            // 判断是否超过了这个时间已经过期需要重新进行拉取
            if (curTime - requestTime < controlTimeSecond) {
                checkConfig();
                DymicLog.info("BaseDymicServerMgr", "cacheCanUse  AiNoteChinaDataConfig cache is not overtime canUse = true!!!");
                checkConfig();
                DymicLog.info("BaseDymicServerMgr", "requestData AiNoteChinaDataConfig cache is validate reuse!!!");
                // The cached string is returned with false as the second argument; the asset path
                // uses true.
                return new ConfigResponse(localConfigData, false);
            }
            checkConfig();
            DymicLog.warn("BaseDymicServerMgr", "cacheCanUse  AiNoteChinaDataConfig cache is overTime canUse = false!!!");
            checkConfig();
            DymicLog.warn("BaseDymicServerMgr", "requestData AiNoteChinaDataConfig cache is invalidate skipped!!!");
        } else {
            checkConfig();
            DymicLog.warn("BaseDymicServerMgr", "requestData AiNoteChinaDataConfig no cache direct request!!!");
        }

        checkConfig();
        DymicLog.info("BaseDymicServerMgr",
                "requestData configUrl=entryurl/default_china.json tag=AiNoteChinaDataConfig localAssetsData=true");
        readCachedData();
        try {
            configProvider.getClass();
        } catch (Throwable throwable) {
            checkConfig();
            DymicLog.error("BaseDymicServerMgr",
                    "requestData error tag=AiNoteChinaDataConfig configUrl=entryurl/default_china.json", throwable);
        }
        checkConfig();
        DymicLog.info("BaseDymicServerMgr",
                "requestData from assets tag=AiNoteChinaDataConfig url = entryurl/default_china.json");
        // Failures while opening or reading, such as a missing asset, which makes
        // AssetManager.open throw, are logged and leave jsonData null.
        try {
            // ContextProvider is created lazily in the same double-checked way, locking on its
            // Java class.
            if (ContextProvider.instance == null) {
                synchronized (ContextProvider.class) {
                    if (ContextProvider.instance == null) {
                        ContextProvider.instance = new ContextProvider();
                    }
                }
            }
            ContextProvider provider = ContextProvider.instance;
            Context context = provider.context;
            InputStream stream;
            AssetManager assets;
            // Without a context or asset manager the stream stays null, and the failure is only
            // logged.
            if (context != null && (assets = context.getAssets()) != null) {
                stream = assets.open("entryurl/default_china.json");
            } else {
                stream = null;
            }
            if (stream == null) {
                DymicLog.info("BaseDymicServerMgr", "loadByAssets error configUrl=".concat("entryurl/default_china.json"));
            } else {
                jsonData = StreamUtils.readText(stream);
            }
        } catch (Throwable throwable) {
            DymicLog.error("BaseDymicServerMgr", "loadByAssets error configUrl=".concat("entryurl/default_china.json"), throwable);
        }
        checkConfig();
        DymicLog.info("BaseDymicServerMgr",
                "requestData from default load tag=AiNoteChinaDataConfig hasData=" + !TextUtils.isEmpty(jsonData) + "!!!");
        if (!TextUtils.isEmpty(jsonData)) {
            configProvider.getClass();
        }
        checkConfig();
        DymicLog.info("BaseDymicServerMgr",
                "doRequestDataAndCache AiNoteChinaDataConfig not need save to local hasData = " + !TextUtils.isEmpty(jsonData));
        // jsonData is returned even when null or empty, paired with true. The asset copy is not
        // written back to the preference cache.
        return new ConfigResponse(jsonData, true);
    }
}
