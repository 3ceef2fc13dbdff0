package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * File source entry; type, name and path stay null until set.
 */
public class FileSrcBean extends YunData {

    @SerializedKey("type")
    public String type;

    /**
     *  文件名称
     */
    @SerializedKey("name")
    public String name;

    /**
     *  文件路径
     */
    @SerializedKey("path")
    public String path;
}
