/*
 * One entry of NewShareDetailInfo.shareUserList: a numeric id, a type and a right, each reading 0
 * when its key is missing from the JSON.
 */
package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareUser extends YunData {

    private static final long serialVersionUID = 22222221255L;

    @SerializedName(value = "id")
    @Expose
    public long id;

    @SerializedName(value = "type")
    @Expose
    public int type;

    @SerializedName(value = "right")
    @Expose
    public int right;
}
