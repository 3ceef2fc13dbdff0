package cn.norvavio.yunkit.model.v7.base;

import cn.norvavio.yunkit.model.YunData;

import unnamed.SerializedKey;

/**
 * 用户权限
 */
public class PermissionBean extends YunData {
    /**
     * 读取
     */
    @SerializedKey("preview")
    public boolean preview;
    /**
     * 本地保存
     */
    @SerializedKey("download")
    public boolean download;
    /**
     * 快照
     */
    @SerializedKey("history")
    public boolean history;
    /**
     * 列出目录
     */
    @SerializedKey("list")
    public boolean list;
    /**
     * 拷贝
     */
    @SerializedKey("copy")
    public boolean copy;
    /**
     * 拷贝内容
     */
    @SerializedKey("copy_content")
    public boolean copyContent;
    /**
     * 删除
     */
    @SerializedKey("delete")
    public boolean delete;
    /**
     * 导出
     */
    @SerializedKey("saveas")
    public boolean saveas;
    /**
     * 新建空白文件、新建文件夹
     */
    @SerializedKey("new_empty")
    public boolean newEmpty;
    /**
     * 重命名
     */
    @SerializedKey("rename")
    public boolean rename;
    /**
     * 移动
     */
    @SerializedKey("move")
    public boolean move;
    /**
     * 共享目录/文件
     */
    @SerializedKey("share")
    public boolean share;
    /**
     * 评论
     */
    @SerializedKey("comment")
    public boolean comment;
    /**
     * 更新
     */
    @SerializedKey("update")
    public boolean update;
    /**
     * 上传
     */
    @SerializedKey("upload")
    public boolean upload;
    /**
     * 打印
     */
    @SerializedKey("print")
    public boolean print;
    /**
     * 安全设置
     */
    @SerializedKey("perm_ctl")
    public boolean permCtl;
    /**
     * 是否可设为密文
     */
    @SerializedKey("secret")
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
