/*
 * Holds only the result string of a response, mapped to the result key by Gson and shown quoted by
 * toString.
 */
package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTipsRecode extends YunData {

    private static final long serialVersionUID = -270858880000577777L;

    @Expose
    @SerializedName("result")
    public String result;

    @Override
    public String toString() {
        return "AccountTipsRecode{" +
                "result='" + result + '\'' +
                '}';
    }
}
