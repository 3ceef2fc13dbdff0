/*
 * One page of shares: shares holds NewShareLinkInfo entries, and total and next_pos are taken
 * straight from the reply, with next_pos keeping its snake_case name in Java as well.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareListInfo extends YunData {

    private static final long serialVersionUID = 222222212L;

    @SerializedName(value = "shares")
    @Expose
    public List<NewShareLinkInfo> shares;

    @SerializedName(value = "total")
    @Expose
    public int total;

    @SerializedName(value = "next_pos")
    @Expose
    public int next_pos;
}
