/*
 * Mutable record of one request's network statistics: target, addressing, result codes at the
 * transport and application layers, certificate dates, timings, byte counts, retries and error
 * details. All fields are public and are written directly; only dnsMode is fixed, taken from the
 * constructor's ipv6Mode argument. clone() returns a shallow copy, and toString() renders every
 * field except certificateDate and certificateDays.
 */
package cn.syvofen.support.base.net.bean;

import java.util.Map;

/***ForDex Class*********************************************
 * 统计数据存储结构
 ***********************************************************/
public class NetState implements Cloneable {
    // 通用字段
    public String url;
    public String host;

    public String apiAlias;
    public String ipAddress;

    public String pluginVersion;
    public int tlCode;
    public boolean isIpv6Retry;
    public int curFlowNum = 0;

    /**
     * Non-zero defaults are connSuccess true and certificateDays -1; the other numbers start at 0
     * and objects at null.
     */
    public boolean connSuccess = true;
    public String appLayer;
    public String alMethod;
    public int alCode;
    public boolean isAlSuccess;
    public long certificateDate;
    public long certificateDays = -1;
    public Map<String, String> businessMap;

    public int curFlowErrCode;
    public String errDetail;

    public float duration;

    public long recvSize;
    public long sendSize;

    public long dnsTime;
    public long connTime;
    public long httpSendTime;

    public int retryCount;
    public String exceptionName;

    public final int dnsMode;
    public String protocol;

    /**
     * dnsMode is final and has no setter, so a record keeps the mode it was created with, and
     * clone() carries it over.
     */
    public NetState(int ipv6Mode) {
        dnsMode = ipv6Mode;
    }

    /**
     * The copy is shallow, so businessMap is shared with the original and changing the map through
     * either object changes both. super.clone() does not throw here because the class implements
     * Cloneable.
     */
    @Override
    public final NetState clone() {
        try {
            return (NetState)super.clone();
        } catch (CloneNotSupportedException e) {
            // 不可能发生
            return null;
        }
    }

    @Override
    public String toString() {
        // 2048 is only the starting capacity; the builder grows if the URL or business map is
        // longer.
        StringBuilder builder = new StringBuilder(2048);

        builder.append("NetState{");
        builder.append("url='").append(url).append('\'');
        builder.append(", apiAlias='").append(apiAlias).append('\'');
        builder.append(", host='").append(host).append('\'');
        builder.append(", ipAddress='").append(ipAddress).append('\'');
        builder.append(", pluginVersion='").append(pluginVersion).append('\'');
        builder.append(", tlCode=").append(tlCode);
        builder.append(", connSuccess=").append(connSuccess);
        builder.append(", appLayer='").append(appLayer).append('\'');
        builder.append(", alMethod='").append(alMethod).append('\'');
        builder.append(", alCode=").append(alCode);
        builder.append(", duration=").append(duration);
        builder.append(", recvSize=").append(recvSize);
        builder.append(", sendSize=").append(sendSize);
        builder.append(", dnsTime=").append(dnsTime);
        builder.append(", connTime=").append(connTime);
        builder.append(", httpSendTime=").append(httpSendTime);
        builder.append(", retryCount=").append(retryCount);
        builder.append(", exceptionName='").append(exceptionName).append('\'');
        builder.append(", isAlSuccess=").append(isAlSuccess);
        builder.append(", businessMap=").append(businessMap);
        builder.append(", isIpv6Retry=").append(isIpv6Retry);
        builder.append(", curFlowNum=").append(curFlowNum);
        builder.append(", curFlowErrCode=").append(curFlowErrCode);
        builder.append(", errDetail='").append(errDetail).append('\'');
        builder.append(", protocol=").append(protocol);
        builder.append(", dnsMode=").append(dnsMode);
        builder.append('}');

        return builder.toString();
    }
}
