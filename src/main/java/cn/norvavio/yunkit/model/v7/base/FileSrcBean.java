/*
 * Describes a file source by type, name and path; Gson fills it from the annotated keys.
 */
package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

public class FileSrcBean extends YunData {

    @SerializedName("type")
    public String type;

    /**
     *  文件名称
     */
    @SerializedName("name")
    public String name;

    /**
     *  文件路径
     */
    @SerializedName("path")
    public String path;
}
