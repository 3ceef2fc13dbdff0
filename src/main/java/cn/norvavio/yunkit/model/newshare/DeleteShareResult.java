package cn.norvavio.yunkit.model.newshare;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * 删除分享结果详情
 */
public class DeleteShareResult extends YunData {

    /**
     * Keep this value fixed so that instances serialized earlier can still be read back.
     */
    private static final long serialVersionUID = 222222213L;

    @SerializedKey(value = "result")
    @Exported
    public String result;

    @SerializedKey(value = "msg")
    @Exported
    public String msg;

}
