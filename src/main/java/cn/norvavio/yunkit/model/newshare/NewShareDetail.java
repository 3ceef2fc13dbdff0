package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Wraps a NewShareDetailInfo under the key info, plus the boolean exist flag.
 */
public class NewShareDetail extends YunData {

    private static final long serialVersionUID = 22222212132L;

    @SerializedKey(value = "info")
    @Exported
    public NewShareDetailInfo info;

    @SerializedKey(value = "exist")
    @Exported
    public boolean exist;
}
