package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds only the URL returned under the key wwo_url.
 */
public class NewSharePreviewLink extends YunData {
    private static final long serialVersionUID = 2222222121123434L;

    @SerializedKey(value = "wwo_url")
    @Exported
    public String wwoUrl;
}
