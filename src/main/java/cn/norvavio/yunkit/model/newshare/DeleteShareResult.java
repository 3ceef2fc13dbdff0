/*
 * Holds the reply to a share deletion: Gson fills result and msg from the JSON keys of the same
 * names, and each stays null when its key is absent.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 删除分享结果详情
 */
public class DeleteShareResult extends YunData {

    private static final long serialVersionUID = 222222213L;

    @SerializedName(value = "result")
    @Expose
    public String result;

    @SerializedName(value = "msg")
    @Expose
    public String msg;

}
