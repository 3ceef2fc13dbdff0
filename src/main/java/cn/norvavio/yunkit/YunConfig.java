package cn.norvavio.yunkit;

import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.spi.FcsyncSpiLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import unnamed.ProxyHandler;

/**
 * SDK settings. Every server URL can be pointed elsewhere with a system property read when this
 * class loads: "yunkit.server.&lt;key&gt;" for one service (key as in the constants below, e.g.
 * "account"), or "yunkit.server" for all of them, e.g. http://127.0.0.1:8080.
 */
public final class YunConfig {
    public static final String SERVER_PROPERTY = "yunkit.server";

    public static final String ACCOUNT_SERVER_CN = server("account", "https://account.norvavio.cn");
    public static final String DRIVE_SERVER_CN = server("drive", "https://drive.norvavio.cn");
    public static final String PLUS_SERVER_CN = server("plus", "https://plus.norvavio.cn");
    public static final String PLUSSVR_SERVER_CN = server("plussvr", "https://plussvr.norvavio.cn");
    public static final String KDOCS_SERVER_CN = server("kdocs", "https://kdocs.norvavio.cn");
    public static final String ROAMING_SERVER_CN = server("roaming", "https://roaming.norvavio.cn");
    public static final String CARD_SERVER_CN = server("card", "https://card.norvavio.cn");
    public static final String OPENAPI_SERVER_CN = server("open", "https://openapi.norvavio.cn");
    public static final String ONLINE_SECURITY_DOC_SERVER = server("securitydoc", "https://securitydoc.norvavio.cn");
    public static final String YUNAPI_SERVER_CN = server("yun-api", "https://yun-api.norvavio.cn");
    public static final String CLOUD_SERVER_CN = server("cloud", "https://cloud.norvavio.cn");
    public static final String VAS2T_SERVER_CN = server("vas2t-api", "https://vas2t-api.norvavio.cn");
    public static final String OPEN_SERVER_HOST = hostOf(OPENAPI_SERVER_CN);
    public static final String HTTP_PROXY_DOMAIN = hostOf(server("http-proxy", "https://http-proxy.norvavio.cn"));

    private static final YunConfig INSTANCE = new YunConfig();

    public boolean usehttpDnsServer = false;
    public String httpDnsFileDirPath;
    public boolean securityDocSecSign = false;
    public String securityDocRSAPubKey;

    private volatile YunContext mContext;
    private ProxyHandler mNetworkManager;
    private ExecutorService mThreadPool;
    private volatile String mRoamingServerPrefix = "";
    private final String mAccessId = System.getProperty("yunkit.access_id", "");
    private final String mSecretKey = System.getProperty("yunkit.secret_key", "");
    private final String mOpenAccessKey = System.getProperty("yunkit.open_access_key", "");
    private final String mOpenSecretKey = System.getProperty("yunkit.open_secret_key", "");
    private final String mClientStores = System.getProperty("yunkit.client_stores", "ks3,qn,qcos,wps3,obs,bigks3");
    private final int mKitType = Integer.getInteger("yunkit.kit_type", 0);
    private final boolean mOversea = Boolean.getBoolean("yunkit.oversea");
    private final boolean mDebug = Boolean.getBoolean("yunkit.debug");
    private final boolean mEncodeEntry = Boolean.getBoolean("yunkit.encode_entry");

    private YunConfig() {
    }

    public static YunConfig instance() {
        return INSTANCE;
    }

    /**
     * The URL of one service: its own property, else the common one, else the default.
     */
    public static String server(String key, String defaultUrl) {
        String url = System.getProperty(SERVER_PROPERTY + "." + key);
        if (url == null || url.isEmpty()) {
            url = System.getProperty(SERVER_PROPERTY);
        }
        return url == null || url.isEmpty() ? defaultUrl : url;
    }

    private static String hostOf(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return url;
        }
    }

    public YunContext getContext() {
        return mContext;
    }

    public void setContext(YunContext context) {
        mContext = context;
    }

    public synchronized ProxyHandler getNetworkManager() {
        if (mNetworkManager == null) {
            mNetworkManager = new DefaultNetWork();
        }
        return mNetworkManager;
    }

    public synchronized ExecutorService getThreadPool() {
        if (mThreadPool == null) {
            mThreadPool = Executors.newCachedThreadPool();
        }
        return mThreadPool;
    }

    /**
     * No native diff engine is bundled; the Java patch processor is used.
     */
    public FcsyncSpiLoader getFcsyncSpiLoader() {
        return null;
    }

    public Consumer<YunException> getYunExceptionConsumer() {
        return null;
    }

    public String getAccountServer() {
        return ACCOUNT_SERVER_CN;
    }

    public String getQingServer() {
        return DRIVE_SERVER_CN;
    }

    public String getPlusServer() {
        return PLUS_SERVER_CN;
    }

    public String getOnlineSecurityServer() {
        return ONLINE_SECURITY_DOC_SERVER;
    }

    public String getAccessId() {
        return mAccessId;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public String getOpenAccessKey() {
        return mOpenAccessKey;
    }

    public String getOpenSecretKey() {
        return mOpenSecretKey;
    }

    /**
     * Comma-separated stores this client can upload to.
     */
    public String getClientStores() {
        return mClientStores;
    }

    public int kitType() {
        return mKitType;
    }

    public boolean isOverseaVersion() {
        return mOversea;
    }

    public boolean isDebugMode() {
        return mDebug;
    }

    public boolean isEncodeEntry() {
        return mEncodeEntry;
    }

    /**
     * Method, path and scheme the encrypted private-entry gateway is asked for.
     */
    public String getMethod() {
        return "GET";
    }

    public String getApi() {
        return "/gateway/entry";
    }

    public String getSchema() {
        return "https";
    }

    public void setRoamingServerPrefix(String prefix) {
        mRoamingServerPrefix = prefix;
    }
}
