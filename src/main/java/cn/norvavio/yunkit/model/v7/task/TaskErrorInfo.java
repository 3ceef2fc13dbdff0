package cn.norvavio.yunkit.model.v7.task;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

public class TaskErrorInfo extends YunData {
    @SerializedKey("object_id")
    public String object_id;

    @SerializedKey("err_msg")
    public String err_msg;
    /**
     * errCode is a primitive, so an absent code reads as 0.
     */
    @SerializedKey("err_code")
    public int errCode;
}
