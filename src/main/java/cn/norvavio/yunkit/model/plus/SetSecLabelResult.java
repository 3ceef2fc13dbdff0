/*
 * Gson-mapped holder for one int label id, which reads as 0 if the key is absent.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetSecLabelResult extends YunData {

    @SerializedName("label_id")
    @Expose
    public int labelId;

}
