package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Holds a list of NewShareLinkInfo entries with the int values total and next_pos.
 */
public class NewShareListInfo extends YunData {

    private static final long serialVersionUID = 222222212L;

    @SerializedKey(value = "shares")
    @Exported
    public List<NewShareLinkInfo> shares;

    @SerializedKey(value = "total")
    @Exported
    public int total;

    @SerializedKey(value = "next_pos")
    @Exported
    public int next_pos;
}
