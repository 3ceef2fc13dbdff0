/*
 * Models the "user_acl" section as one int per action key: comment, copy, delete, download,
 * history, manage, move, new empty, read, rename, secret, share, update and upload. Gson fills the
 * private fields, and the getters and setters pass the ints through unchanged, with no mapping to
 * booleans.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaUserAcl extends YunData {

    /**
     * A key missing from the response leaves its field at 0, the same as an explicit 0, so callers
     * cannot tell the two apart.
     */
    @SerializedName("comment")
    @Expose
    private int mComment;

    /**
     * The fields are int, so a JSON true or false under these keys makes Gson fail the whole parse
     * rather than convert it.
     */
    @SerializedName("copy")
    @Expose
    private int mCopy;

    @SerializedName("delete")
    @Expose
    private int mDelete;

    @SerializedName("download")
    @Expose
    private int mDownload;

    @SerializedName("history")
    @Expose
    private int mHistory;

    /**
     * 文档管理权
     */
    @SerializedName("manage_perm")
    @Expose
    private int mManagePerm;

    @SerializedName("move")
    @Expose
    private int mMove;

    @SerializedName("new_empty")
    @Expose
    private int mNewEmpty;

    @SerializedName("read")
    @Expose
    private int mRead;

    @SerializedName("rename")
    @Expose
    private int mRename;

    @SerializedName("secret")
    @Expose
    private int mSecret;

    @SerializedName("share")
    @Expose
    private int mShare;

    @SerializedName("update")
    @Expose
    private int mUpdate;

    @SerializedName("upload")
    @Expose
    private int mUpload;

    /**
     * Callers compare these ints themselves; nothing here fixes which values grant the action.
     */
    public int getComment() {
        return mComment;
    }

    public int getCopy() {
        return mCopy;
    }

    public int getDelete() {
        return mDelete;
    }

    public int getDownload() {
        return mDownload;
    }

    public int getHistory() {
        return mHistory;
    }

    public int getManagePerm() {
        return mManagePerm;
    }

    public int getMove() {
        return mMove;
    }

    public int getNewEmpty() {
        return mNewEmpty;
    }

    public int getRead() {
        return mRead;
    }

    public int getRename() {
        return mRename;
    }

    public int getSecret() {
        return mSecret;
    }

    public int getShare() {
        return mShare;
    }

    public int getUpdate() {
        return mUpdate;
    }

    public int getUpload() {
        return mUpload;
    }

    public void setComment(int comment) {
        mComment = comment;
    }

    public void setCopy(int copy) {
        mCopy = copy;
    }

    public void setDelete(int delete) {
        mDelete = delete;
    }

    public void setDownload(int download) {
        mDownload = download;
    }

    public void setHistory(int history) {
        mHistory = history;
    }

    /**
     * Setters change only this object; nothing here sends the change back to the server.
     */
    public void setManagePerm(int managePerm) {
        mManagePerm = managePerm;
    }

    public void setMove(int move) {
        mMove = move;
    }

    public void setNewEmpty(int newEmpty) {
        mNewEmpty = newEmpty;
    }

    public void setRead(int read) {
        mRead = read;
    }

    public void setRename(int rename) {
        mRename = rename;
    }

    public void setSecret(int secret) {
        mSecret = secret;
    }

    public void setShare(int share) {
        mShare = share;
    }

    public void setUpdate(int update) {
        mUpdate = update;
    }

    public void setUpload(int upload) {
        mUpload = upload;
    }

}
