/*
 * Gson-mapped holder for a single url string, which stays null when the key is missing.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecDocLink extends YunData {

    @SerializedName("url")
    @Expose
    public String url;
}
