package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Declares no constructor or parser; its public, non-final fields are set from outside after
 * creation.
 */
public class NewShareUnivDownloadInfo extends YunData {
    private static final long serialVersionUID = 7843249042554646361L;

    @Exported
    @SerializedKey("sha1")
    public String sha1;

    @Exported
    @SerializedKey("store")
    public String store;

    @Exported
    @SerializedKey("url")
    public String url;
}
