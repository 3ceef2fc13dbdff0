/*
 * Holds the settings shared by every request type, and the generic BaseBuilder that collects them
 * with a fluent, self-typed API. build() creates the concrete request through reflection, by
 * calling its constructor that takes the concrete builder. That constructor then copies the
 * builder's fields through BaseHttpRequest(BaseBuilder). newBuilder() goes the other way: it seeds
 * a builder from an existing request so a changed copy can be built, for example on a retry. Two
 * maps are filled in while a request is in use: requestTags is fixed at build time, and
 * requestingData is a synchronized, lazily created map for values attached later.
 */
package cn.syvofen.support.base.net.request;

import android.text.TextUtils;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.SignatureType;
import cn.syvofen.support.base.net.dns.DnsInterceptor;
import cn.syvofen.support.base.net.okhttp3.protocol.KProtocol;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.request.tag.NetMonitorTag;
import cn.syvofen.support.base.net.signature.SignatureProcessor;
import cn.syvofen.support.base.net.util.RequestMethodUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseHttpRequest {
    public static final String REQUESTING_KEY_EVENT_LISTENER = "REQUESTING_KEY_EVENT_LISTENER";
    public static final String REQUESTING_KEY_IP = "REQUESTING_KEY_IP";
    protected ConnectionConfig connectionConfig;

    /**
     * Retry counter carried from the builder; it can be changed later through setCurRetryOrder.
     */
    protected int curRetryOrder = 0;

    protected DnsInterceptor dnsInterceptor;

    protected boolean forceTrustAll = false;

    protected Map<String, String> headers;

    private List<KProtocol> kProtocols;

    protected NetFlowControlTag netFlowControlTag;
    protected NetMonitorTag netMonitorTag;

    /**
     * Defaults to true unless the builder turns it off.
     */
    private boolean overrideAgent = true;

    protected Map<String, String> params;

    private SignatureProcessor signProcessor;

    /**
     * Defaults to SignatureType.twoWayCheck unless the builder sets another type.
     */
    private SignatureType signatureType = SignatureType.twoWayCheck;

    protected String tag;

    /**
     * Built as a fresh copy of the builder's map, so tags added to the builder after build() do
     * not appear here.
     */
    private Map<String, Object> requestTags;

    protected int requestMethod;

    protected String contentType;

    protected String url;

    protected boolean urgent;

    /**
     * Created on first write; every access goes through synchronized methods on this request.
     */
    private Map<String, Object> requestingData;

    /**
     * Each field is copied from the builder. The private builder fields are read through
     * BaseBuilder's static accessors. headers and params are taken by reference, not copied.
     */
    public BaseHttpRequest(BaseBuilder baseBuilder) {
        tag = baseBuilder.tag;
        url = baseBuilder.url;
        requestMethod = baseBuilder.requestMethod;
        contentType = baseBuilder.contentType;
        headers = baseBuilder.headers;
        params = baseBuilder.params;
        connectionConfig = baseBuilder.connectionConfig;
        urgent = baseBuilder.urgent;
        curRetryOrder = baseBuilder.curRetryOrder;
        signProcessor = BaseBuilder.getSignProcessor2(baseBuilder);
        netMonitorTag = BaseBuilder.getNetMonitorTag2(baseBuilder);
        overrideAgent = BaseBuilder.isOverrideAgent(baseBuilder);
        signatureType = BaseBuilder.getSignatureType2(baseBuilder);
        dnsInterceptor = BaseBuilder.getDnsInterceptor2(baseBuilder);
        forceTrustAll = BaseBuilder.isForceTrustAll2(baseBuilder);
        netFlowControlTag = baseBuilder.netFlowControlTag;
        kProtocols = BaseBuilder.getKProtocols(baseBuilder);
        // When the builder set no tags, requestTags stays null and getRequestTag returns null for
        // every key.
        if (BaseBuilder.getRequestTags(baseBuilder) != null) {
            requestTags = new HashMap(BaseBuilder.getRequestTags(baseBuilder));
        }
    }

    /**
     * Static raw-typed accessor that BaseBuilder's copy constructor uses to read the private
     * protocol list.
     */
    public static List getKProtocols(BaseHttpRequest baseHttpRequest) {
        return baseHttpRequest.kProtocols;
    }

    /**
     * Later writes under the same key replace earlier ones, and null values are stored as given.
     */
    public synchronized void addRequestingData(String key, Object value) {
        if (requestingData == null) {
            requestingData = new HashMap<>();
        }
        requestingData.put(key, value);
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCurRetryOrder() {
        return curRetryOrder;
    }

    public DnsInterceptor getDnsInterceptor() {
        return dnsInterceptor;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethodString() {
        return RequestMethodUtil.getMethodString(getRequestMethod());
    }

    public NetFlowControlTag getNetFlowControlTag() {
        return netFlowControlTag;
    }

    public NetMonitorTag getNetMonitorTag() {
        return netMonitorTag;
    }

    public abstract BaseBuilder newBuilder();

    public Map<String, String> getParams() {
        return params;
    }

    public List<KProtocol> getProtocols() {
        return kProtocols;
    }

    public int getRequestMethod() {
        return requestMethod;
    }

    /**
     * A missing map, a missing key and a key stored with a null value all give null.
     */
    public Object getRequestTag(String key) {
        Map<String, Object> map = requestTags;
        if (map == null) {
            return null;
        }
        if (!map.containsKey(key)) {
            return null;
        }
        return requestTags.get(key);
    }

    /**
     * Returns null both before any data has been added and for keys that were never put.
     */
    public synchronized Object getRequestingData(String key) {
        if (requestingData != null) {
            return requestingData.get(key);
        }
        return null;
    }

    public SignatureProcessor getSignProcessor() {
        return signProcessor;
    }

    public SignatureType getSignatureType() {
        return signatureType;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceTrustAll() {
        return forceTrustAll;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean overrideAgent() {
        return overrideAgent;
    }

    public void setCurRetryOrder(int curRetryOrder) {
        this.curRetryOrder = curRetryOrder;
    }

    public void setNetMonitorTag(NetMonitorTag netMonitorTag) {
        this.netMonitorTag = netMonitorTag;
    }

    public void setProtocols(List<KProtocol> kProtocols) {
        this.kProtocols = kProtocols;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * T is the concrete builder type, so the chained setters return the subclass. K is the request
     * type that build() creates.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder, K extends BaseHttpRequest> {

        /**
         * Both Class objects are needed by build() to find K's constructor that takes a T.
         */
        private Class<T> myClass;
        private Class<K> targetClass;

        protected ConnectionConfig connectionConfig;

        protected int curRetryOrder = 0;

        private DnsInterceptor dnsInterceptor;

        private boolean forceTrustAll = false;

        protected Map<String, String> headers;

        private List<KProtocol> kProtocols;

        protected NetFlowControlTag netFlowControlTag;
        private NetMonitorTag netMonitorTag;

        private boolean overrideAgent = true;

        protected Map<String, String> params;

        private SignatureProcessor signProcessor;

        private SignatureType signatureType = SignatureType.twoWayCheck;

        protected String tag;

        protected String contentType;
        private Map<String, Object> requestTags;

        protected int requestMethod;

        protected String url;

        protected boolean urgent;

        public BaseBuilder(Class<T> myClass, Class<K> classes) {
            this.myClass = myClass;
            this.targetClass = classes;
        }

        /**
         * Seeds the builder from an existing request. headers and params are shared with that
         * request, so adding to them here also changes the source request's maps.
         */
        public BaseBuilder(Class<T> builderClass, Class<K> requestClass, BaseHttpRequest baseHttpRequest) {
            this(builderClass, requestClass);
            tag = baseHttpRequest.tag;
            url = baseHttpRequest.url;
            requestMethod = baseHttpRequest.requestMethod;
            contentType = baseHttpRequest.contentType;
            headers = baseHttpRequest.headers;
            params = baseHttpRequest.params;
            connectionConfig = baseHttpRequest.connectionConfig;
            urgent = baseHttpRequest.urgent;
            curRetryOrder = baseHttpRequest.curRetryOrder;
            netMonitorTag = baseHttpRequest.netMonitorTag;
            netFlowControlTag = baseHttpRequest.netFlowControlTag;
            dnsInterceptor = baseHttpRequest.dnsInterceptor;
            forceTrustAll = baseHttpRequest.forceTrustAll;
            kProtocols = BaseHttpRequest.getKProtocols(baseHttpRequest);
        }

        /**
         * The static accessors let BaseHttpRequest's constructor read this builder's private
         * fields.
         */
        public static DnsInterceptor getDnsInterceptor2(BaseBuilder baseBuilder) {
            return baseBuilder.dnsInterceptor;
        }

        public static boolean isForceTrustAll2(BaseBuilder baseBuilder) {
            return baseBuilder.forceTrustAll;
        }

        public static List getKProtocols(BaseBuilder baseBuilder) {
            return baseBuilder.kProtocols;
        }

        public static NetMonitorTag getNetMonitorTag2(BaseBuilder baseBuilder) {
            return baseBuilder.netMonitorTag;
        }

        public static boolean isOverrideAgent(BaseBuilder baseBuilder) {
            return baseBuilder.overrideAgent;
        }

        public static Map getRequestTags(BaseBuilder baseBuilder) {
            return baseBuilder.requestTags;
        }

        public static SignatureProcessor getSignProcessor2(BaseBuilder baseBuilder) {
            return baseBuilder.signProcessor;
        }

        public static SignatureType getSignatureType2(BaseBuilder baseBuilder) {
            return baseBuilder.signatureType;
        }

        /**
         * The map is created even when the key is skipped. A null or empty key is ignored, and a
         * null value is stored as "".
         */
        public T addFormParam(String key, String value) {
            if (params == null) {
                params = new HashMap<>();
            }
            if (!TextUtils.isEmpty(key)) {
                if (value == null) {
                    value = "";
                }
                params.put(key, value);
            }
            return (T) this;
        }

        /**
         * A null map changes nothing. The first map is copied into a new HashMap, and later maps
         * are merged in with putAll, so a repeated key takes the newest value.
         */
        public T addFormParams(Map<String, String> map) {
            if (map == null) {
                return (T) this;
            }
            if (params == null) {
                params = new HashMap<>(map);
            } else {
                params.putAll(map);
            }
            return (T) this;
        }

        /**
         * Same rules as addFormParam: a null or empty key is ignored, and a null value becomes "".
         */
        public T addHeader(String key, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            if (!TextUtils.isEmpty(key)) {
                if (value == null) {
                    value = "";
                }
                headers.put(key, value);
            }
            return (T) this;
        }

        /**
         * Mirrors addFormParams: the first map is copied, and later maps overwrite keys that
         * already exist.
         */
        public T addHeaders(Map<String, String> map) {
            if (map == null) {
                return (T) this;
            }
            if (headers == null) {
                headers = new HashMap<>(map);
            } else {
                headers.putAll(map);
            }
            return (T) this;
        }

        /**
         * Looks up K's constructor that takes a T and calls it with this builder. For example,
         * DownloadFileRequest.Builder resolves DownloadFileRequest(Builder). The four reflection
         * exceptions caught here are printed and make build() return null.
         */
        public K build() {
            K request = null;
            try {
                //通过反射方式获取请求实例对象
                request = targetClass.getDeclaredConstructor(myClass).newInstance(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return request;
        }

        public T setConnectionConfig(ConnectionConfig connectionConfig) {
            this.connectionConfig = connectionConfig;
            return (T) this;
        }

        public T setContentType(String contentType) {
            this.contentType = contentType;
            return (T) this;
        }

        public T setDnsInterceptor(DnsInterceptor dnsInterceptor) {
            this.dnsInterceptor = dnsInterceptor;
            return (T) this;
        }

        public T setForceTrustAll(boolean forceTrustAll) {
            this.forceTrustAll = forceTrustAll;
            return (T) this;
        }

        public T setNetFlowControlTag(NetFlowControlTag netFlowControlTag) {
            this.netFlowControlTag = netFlowControlTag;
            return (T) this;
        }

        public T setNetMonitorTag(NetMonitorTag netMonitorTag) {
            this.netMonitorTag = netMonitorTag;
            return (T) this;
        }

        public T setOverrideAgent(boolean overrideAgent) {
            this.overrideAgent = overrideAgent;
            return (T) this;
        }

        public T setProtocols(List<KProtocol> kProtocols) {
            this.kProtocols = kProtocols;
            return (T) this;
        }

        public T setRequestMethod(int requestMethod) {
            this.requestMethod = requestMethod;
            return (T) this;
        }

        /**
         * The tag map is created on first use, and putting the same key again replaces its value.
         */
        public T setRequestTag(String key, Object value) {
            if (requestTags == null) {
                requestTags = new HashMap();
            }
            requestTags.put(key, value);
            return (T) this;
        }

        public T setSignProcess(SignatureProcessor signProcessor) {
            this.signProcessor = signProcessor;
            return (T) this;
        }

        public T setSignatureType(SignatureType signatureType) {
            this.signatureType = signatureType;
            return (T) this;
        }

        public T setTag(String tag) {
            this.tag = tag;
            return (T) this;
        }

        public T setUrgent(boolean urgent) {
            this.urgent = urgent;
            return (T) this;
        }

        public T setUrl(String url) {
            this.url = url;
            return (T) this;
        }
    }
}
