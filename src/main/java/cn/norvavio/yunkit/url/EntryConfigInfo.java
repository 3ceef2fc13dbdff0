/*
 * Gson model of the JSON returned by the gateway/config endpoint, read in
 * PrivateEntryUrlUtil.getPrivateEncryptEntryV7. Every field has a boxed or object type, so a key
 * missing from the JSON leaves its field null rather than a default value.
 */
package cn.norvavio.yunkit.url;

import unnamed.EncryptionConfig;
import com.google.gson.annotations.SerializedName;

public class EntryConfigInfo {
    /**
     * Copied into the built entry as "cacheControl" of the single application.
     */
    @SerializedName("cache_control")
    private Long mCacheControl;
    /**
     * Only when this is present and reports itself encrypted does PrivateEntryUrlUtil take the
     * encrypted router path. That path also calls generateKeys on this same object.
     */
    @SerializedName("encryption")
    private EncryptionConfig mEncryption;
    @SerializedName("entry_json_config")
    private EntryJsonConfig mEntryJsonConfig;
    @SerializedName("is_private")
    private Boolean mIsPrivate;
    @SerializedName("name")
    private String mName;

    public Long getCacheControl() {
        return mCacheControl;
    }

    public EncryptionConfig getEncryption() {
        return mEncryption;
    }

    public EntryJsonConfig getEntryJsonConfig() {
        return mEntryJsonConfig;
    }

    public Boolean getIsPrivate() {
        return mIsPrivate;
    }

    public String getName() {
        return mName;
    }

    public void setCacheControl(Long cacheControl) {
        this.mCacheControl = cacheControl;
    }

    public void setEncryption(EncryptionConfig encryption) {
        this.mEncryption = encryption;
    }

    public void setEntryJsonConfig(EntryJsonConfig entryJsonConfig) {
        this.mEntryJsonConfig = entryJsonConfig;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.mIsPrivate = isPrivate;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
