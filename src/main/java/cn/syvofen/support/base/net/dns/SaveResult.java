package cn.syvofen.support.base.net.dns;

/**
 * What a local store reports after saving the domain items.
 */
public class SaveResult {
    /**
     * The stored data was changed by someone else since sourceModifiedTime; nothing was written.
     */
    public boolean changedByOther;

    public long lastModifiedTime;
}
