/*
 * Holds a download's SHA-1, store and URL as public mutable fields with no parsing code of its
 * own. The values are set either by direct assignment or through the Gson serialized names.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareUnivDownloadInfo extends YunData {
    private static final long serialVersionUID = 7843249042554646361L;

    @Expose
    @SerializedName("sha1")
    public String sha1;

    @Expose
    @SerializedName("store")
    public String store;

    @Expose
    @SerializedName("url")
    public String url;
}
