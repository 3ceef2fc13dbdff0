/*
 * Holds one task error, an object id with its message and numeric code, mapped by Gson from
 * SerializedName keys.
 */
package cn.norvavio.yunkit.model.v7.task;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class TaskErrorInfo extends YunData {
    @SerializedName("object_id")
    public String object_id;

    @SerializedName("err_msg")
    public String err_msg;
    @SerializedName("err_code")
    public int errCode;
}
