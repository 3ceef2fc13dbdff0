/*
 * Holds the tunable settings for one connection as mutable fields with defaults set at
 * declaration: timeouts, HTTPS certificate source and encryption version, retries, encodings, DNS
 * interception, callback thread, redirects, proxy and connection-pool keep-alive. Callers create
 * it with the no-arg constructor, adjust it through setters and read it back through getters. No
 * setter checks its argument, so zero, negative or null values are stored as given. The nested
 * EncryptVersion enum maps a numeric version to a constant and falls back to encrypt_none.
 */
package cn.syvofen.support.base.net.bean;

import java.io.InputStream;
import java.net.ProxySelector;

/***ForDex Class*********************************************
 * 个性化配置
 * <ul>
 * <li>连接超时时间</li>
 * <li>读取超时时间</li>
 * <li>写入超时时间</li>
 * <li>连接失败时，重连次数</li>
 * <li>请求的编码环境</li>
 * <li>回执数据的编码</li>
 * <li>是否进行Dns拦截</li>
 * <li>拦截域的类型</li>
 * <li>是否需要在UI线程回调  </li>
 * </ul>
 ***********************************************************/
public class ConnectionConfig {

    //连接超时
    private int connectTimeout = 15 * 1000;
    //读取超时
    private int readTimeout = 15 * 1000;
    //写超时
    private int writeTimeout = 15 * 1000;
    //HttpsCertificate
    private String httpsCertificate;
    //HttpsCertificateInputStream
    private InputStream httpsCertificateStream;
    //HTTPS请求的证书版本
    private EncryptVersion encryptVersion = EncryptVersion.encrypt_none;

    //连接失败时，重连次数
    private int retryConnectCount = 0;

    //默认重连间隔
    private int retryDefaultInterval = 0;

    //请求的编码环境
    private String requestEncoding = null;

    /**
     * {@link #requestEncoding} 与 {@code noRequestEncoding} 都是控制请求编码的配置
     * <p>
     * {@link #requestEncoding} 用来设置请求的编码, 默认为空, 即不指定编码
     * <p>
     * {@code noRequestEncoding} 默认为 {@code false}
     */
    private boolean noRequestEncoding = false;

    //回执数据的编码
    private String responseEncoding = null;

    //是否进行Dns拦截
    private boolean doDnsIntercept = true;

    //拦截域的类型
    private int interceptDomainType = 0;

    //是否需要在UI线程回调
    private boolean doCallbackOnUIThread = false;

    //是否需要处理Redirects
    private boolean handleRedirects = true;

    //配置代理
    private ProxySelector proxySelector;

    // Connection Pool 的保活时长
    private long connectPoolKeepAliveTimeout = 5 * 60 * 1000;

    //是否做应用层统计上报，默认不上报
    private boolean doOPStatReport = false;

    /**
     * Defaults to 5 * 60 * 1000 = 300000; the setter accepts any long, including zero or a
     * negative value.
     */
    public long getConnectPoolKeepAliveTimeout() {
        return connectPoolKeepAliveTimeout;
    }

    /**
     * Connect, read and write timeouts each default to 15 * 1000 = 15000 and are returned exactly
     * as last set.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Starts as encrypt_none and is null only if a caller passes null to setEncryptVersion.
     */
    public EncryptVersion getEncryptVersion() {
        return encryptVersion;
    }

    /**
     * The certificate string and the certificate stream are independent fields, both null by
     * default; this class never picks one over the other.
     */
    public String getHttpsCertificate() {
        return httpsCertificate;
    }

    /**
     * The stream is held by reference and is never opened, read or closed here, so whoever reads
     * it consumes it for every holder of this config.
     */
    public InputStream getHttpsCertificateStream() {
        return httpsCertificateStream;
    }

    public int getInterceptDomainType() {
        return interceptDomainType;
    }

    /**
     * Null unless set; DefaultConnectionConfigFactory fills it from DefaultProxyHelper.
     */
    public ProxySelector getProxySelector() {
        return proxySelector;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Null means no request encoding is given; setting it does not change noRequestEncoding, which
     * is a separate flag.
     */
    public String getRequestEncoding() {
        return requestEncoding;
    }

    public String getResponseEncoding() {
        return responseEncoding;
    }

    /**
     * Defaults to 0, meaning no reconnect attempts; DefaultWebSocketConfigFactory raises it to 10.
     */
    public int getRetryConnectCount() {
        return retryConnectCount;
    }

    /**
     * Defaults to 0, and the value is not tied to any unit in this class.
     */
    public int getRetryDefaultInterval() {
        return retryDefaultInterval;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * False by default, as set on the field.
     */
    public boolean isDoCallbackOnUIThread() {
        return doCallbackOnUIThread;
    }

    public boolean isDoDnsIntercept() {
        return doDnsIntercept;
    }

    public boolean isHandleRedirects() {
        return handleRedirects;
    }

    public boolean isNoRequestEncoding() {
        return noRequestEncoding;
    }

    public void setConnectPoolKeepAliveTimeout(long connectPoolKeepAliveTimeout) {
        this.connectPoolKeepAliveTimeout = connectPoolKeepAliveTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setDoCallbackOnUIThread(boolean doCallbackOnUIThread) {
        this.doCallbackOnUIThread = doCallbackOnUIThread;
    }

    public void setDoDnsIntercept(boolean doDnsIntercept) {
        this.doDnsIntercept = doDnsIntercept;
    }

    public void setEncryptVersion(EncryptVersion encryptVersion) {
        this.encryptVersion = encryptVersion;
    }

    public void setHandleRedirects(boolean handleRedirects) {
        this.handleRedirects = handleRedirects;
    }

    public void setHttpsCertificate(String httpsCertificate) {
        this.httpsCertificate = httpsCertificate;
    }

    public void setHttpsCertificateStream(InputStream httpsCertificateStream) {
        this.httpsCertificateStream = httpsCertificateStream;
    }

    public void setInterceptDomainType(int interceptDomainType) {
        this.interceptDomainType = interceptDomainType;
    }

    public void setNoRequestEncoding(boolean noRequestEncoding) {
        this.noRequestEncoding = noRequestEncoding;
    }

    public void setProxySelector(ProxySelector proxySelector) {
        this.proxySelector = proxySelector;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRequestEncoding(String requestEncoding) {
        this.requestEncoding = requestEncoding;
    }

    public void setResponseEncoding(String responseEncoding) {
        this.responseEncoding = responseEncoding;
    }

    public void setRetryConnectCount(int retryConnectCount) {
        this.retryConnectCount = retryConnectCount;
    }

    public void setRetryDefaultInterval(int retryDefaultInterval) {
        this.retryDefaultInterval = retryDefaultInterval;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    /**
     * 加密版本的枚举, 超出范围的版本号按 {@code encrypt_none} 处理
     */
    public enum EncryptVersion {
        /**
         * Declaration order must match the version numbers, because versionToType indexes values()
         * by the number instead of comparing getVersion().
         */
        encrypt_none(0),
        encrypt_version_1(1),
        encrypt_version_2(2);

        private int version;

        EncryptVersion(int version) {
            this.version = version;
        }

        /**
         * Example: 1 returns arr[1], which is encrypt_version_1; 3 or -1 fall outside 0..2 and
         * return encrypt_none.
         */
        public static EncryptVersion versionToType(int version) {
            EncryptVersion[] arr = EncryptVersion.values();
            if (version >= 0 && version < arr.length) {
                return arr[version];
            } else {
                return encrypt_none;
            }
        }

        public int getVersion() {
            return version;
        }
    }
}
