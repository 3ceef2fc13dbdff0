/*
 * Extends ConnectionConfig with WebSocket-only settings: a retry-interval table with its time
 * unit, a ping interval and a flag to ignore certificate checks. It is built by copying values
 * from an existing ConnectionConfig, and the interval table is copied both when it is set and when
 * it is read.
 */
package cn.syvofen.support.base.net.bean;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/***ForDex Class*********************************************
 * WebSocket配置属性
 ***********************************************************/
public class WebSocketConfig extends ConnectionConfig {

    //重试间隔时长数组
    private int[] retryIntervalArray;

    //重试间隔的单位
    private TimeUnit retryUnit;

    //心跳发包的间隔，0:不发包
    private int pingInterval = 0;

    // 忽略证书校验，和 trustAll 的开关对齐
    private boolean isIgnoreCert;

    /**
     * Copies only the timeouts, certificate string and stream, intercept domain type, encodings
     * and retry values. Every other setting, such as proxySelector, handleRedirects or
     * encryptVersion, keeps ConnectionConfig's field default.
     */
    public WebSocketConfig(ConnectionConfig connectionConfig) {
        setConnectTimeout(connectionConfig.getConnectTimeout());
        setHttpsCertificate(connectionConfig.getHttpsCertificate());
        setHttpsCertificateStream(connectionConfig.getHttpsCertificateStream());
        setInterceptDomainType(connectionConfig.getInterceptDomainType());
        setReadTimeout(connectionConfig.getReadTimeout());
        setRequestEncoding(connectionConfig.getRequestEncoding());
        setResponseEncoding(connectionConfig.getResponseEncoding());
        setRetryConnectCount(connectionConfig.getRetryConnectCount());
        setRetryDefaultInterval(connectionConfig.getRetryDefaultInterval());
        setWriteTimeout(connectionConfig.getWriteTimeout());
    }

    /**
     * 0 unless set; DefaultWebSocketConfigFactory sets 1000.
     */
    public int getPingInterval() {
        return pingInterval;
    }

    /**
     * Returns a copy so callers cannot change the stored table; throws NullPointerException if
     * setRetryIntervalArray was never called, because the array starts null.
     */
    public int[] getRetryIntervalArray() {
        return Arrays.copyOf(retryIntervalArray, retryIntervalArray.length);
    }

    public TimeUnit getRetryIntervalUnit() {
        return retryUnit;
    }

    public boolean isIgnoreCert() {
        return isIgnoreCert;
    }

    public void setIgnoreCert(boolean ignoreCert) {
        isIgnoreCert = ignoreCert;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    /**
     * Because the input is copied, later edits to the caller's array, such as
     * RETRY_INTERVAL_ARRAY, do not reach this config; passing a null array throws
     * NullPointerException.
     */
    public void setRetryIntervalArray(int[] intervalArray, TimeUnit unit) {
        this.retryIntervalArray = Arrays.copyOf(intervalArray, intervalArray.length);
        this.retryUnit = unit;
    }
}
