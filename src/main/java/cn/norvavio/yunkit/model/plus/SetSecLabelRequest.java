/*
 * Gson-mapped pair of an int label id and a String reason; labelId reads as 0 and reason as null
 * when either key is absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetSecLabelRequest extends YunData {

    @SerializedName("label_id")
    @Expose
    public int labelId;

    @SerializedName("reason")
    @Expose
    public String reason;
}
