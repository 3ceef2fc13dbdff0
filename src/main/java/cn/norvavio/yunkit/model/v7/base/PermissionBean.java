package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.SerializedName;

/**
 * 用户权限
 */
public class PermissionBean extends YunData {
    /**
     * 读取
     */
    @SerializedName("preview")
    public boolean preview;
    /**
     * 本地保存
     */
    @SerializedName("download")
    public boolean download;
    /**
     * 快照
     */
    @SerializedName("history")
    public boolean history;
    /**
     * 列出目录
     */
    @SerializedName("list")
    public boolean list;
    /**
     * 拷贝
     */
    @SerializedName("copy")
    public boolean copy;
    /**
     * 拷贝内容
     */
    @SerializedName("copy_content")
    public boolean copyContent;
    /**
     * 删除
     */
    @SerializedName("delete")
    public boolean delete;
    /**
     * 导出
     */
    @SerializedName("saveas")
    public boolean saveas;
    /**
     * 新建空白文件、新建文件夹
     */
    @SerializedName("new_empty")
    public boolean newEmpty;
    /**
     * 重命名
     */
    @SerializedName("rename")
    public boolean rename;
    /**
     * 移动
     */
    @SerializedName("move")
    public boolean move;
    /**
     * 共享目录/文件
     */
    @SerializedName("share")
    public boolean share;
    /**
     * 评论
     */
    @SerializedName("comment")
    public boolean comment;
    /**
     * 更新
     */
    @SerializedName("update")
    public boolean update;
    /**
     * 上传
     */
    @SerializedName("upload")
    public boolean upload;
    /**
     * 打印
     */
    @SerializedName("print")
    public boolean print;
    /**
     * 安全设置
     */
    @SerializedName("perm_ctl")
    public boolean permCtl;
    /**
     * 是否可设为密文
     */
    @SerializedName("secret")
    public boolean secret;

    /**
     * 分享链接：只读链接
     */
    public static final String LINK_PERMISSION_READ_ONLY = "read";

    /**
     * 分享链接：可编辑链接
     */
    public static final String LINK_PERMISSION_WRITE = "write";

    /**
     * 分享链接：指定人可访问
     */
    public static final String LINK_PERMISSION_SPECIFIC_ACCESS = "specific-access";
}
