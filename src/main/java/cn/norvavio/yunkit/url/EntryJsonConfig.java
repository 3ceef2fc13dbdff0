/*
 * Gson model of the object nested under "entry_json_config" in the gateway config, reached through
 * EntryConfigInfo.getEntryJsonConfig. When the gateway is encrypted and this object is present,
 * PrivateEntryUrlUtil passes it through JsonUtil.toJson and stores the result in the returned
 * entry under "EntryJsonConfig". It is otherwise a plain holder with no checks. Each field stays
 * null when its key is absent.
 */
package cn.norvavio.yunkit.url;

import com.google.gson.annotations.SerializedName;

public class EntryJsonConfig {
    /**
     * A Boolean rather than boolean, so a missing key can be told apart from false.
     */
    @SerializedName("encryption")
    private Boolean mEncryption;
    @SerializedName("encryption_mode")
    private String mEncryptionMode;
    @SerializedName("entry_json_key")
    private String mEntryJsonKey;
    @SerializedName("host")
    private String mHost;
    /**
     * Held as text. Gson's String reading accepts a JSON number as well as a JSON string, so both
     * 8080 and "8080" load.
     */
    @SerializedName("port")
    private String mPort;
    @SerializedName("proxy_path")
    private String mProxyPath;
    @SerializedName("scheme")
    private String mScheme;
    @SerializedName("webpath")
    private String mWebpath;

    public Boolean getEncryption() {
        return mEncryption;
    }

    public String getEncryptionMode() {
        return mEncryptionMode;
    }

    public String getEntryJsonKey() {
        return mEntryJsonKey;
    }

    public String getHost() {
        return mHost;
    }

    public String getPort() {
        return mPort;
    }

    public String getProxyPath() {
        return mProxyPath;
    }

    public String getScheme() {
        return mScheme;
    }

    public String getWebpath() {
        return mWebpath;
    }

    public void setEncryption(Boolean encryption) {
        this.mEncryption = encryption;
    }

    public void setEncryptionMode(String encryptionMode) {
        this.mEncryptionMode = encryptionMode;
    }

    public void setEntryJsonKey(String entryJsonKey) {
        this.mEntryJsonKey = entryJsonKey;
    }

    public void setHost(String host) {
        this.mHost = host;
    }

    public void setPort(String port) {
        this.mPort = port;
    }

    public void setProxyPath(String proxyPath) {
        this.mProxyPath = proxyPath;
    }

    public void setScheme(String scheme) {
        this.mScheme = scheme;
    }

    public void setWebpath(String webpath) {
        this.mWebpath = webpath;
    }
}
