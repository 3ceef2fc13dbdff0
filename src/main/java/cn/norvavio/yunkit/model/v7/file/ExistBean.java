/*
 * Reads a single is_exist boolean; an absent key leaves it false, Java's default.
 */
package cn.norvavio.yunkit.model.v7.file;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExistBean extends YunData {
    @Expose
    @SerializedName("is_exist")
    public boolean isExist;
}
