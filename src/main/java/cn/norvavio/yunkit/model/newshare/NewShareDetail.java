/*
 * Gson fills this reply for one share lookup. info holds the share's details, and exist holds the
 * server's flag, which stays false if the key is absent.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewShareDetail extends YunData {

    private static final long serialVersionUID = 22222212132L;

    @SerializedName(value = "info")
    @Expose
    public NewShareDetailInfo info;

    @SerializedName(value = "exist")
    @Expose
    public boolean exist;
}
