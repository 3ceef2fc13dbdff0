/*
 * Immutable record of an item's corp, group, link group, file, name and type values. Every field
 * is final, set once by the value constructor and read through getters, while @Expose and
 * @SerializedName give the JSON names used in key-matched conversion. StickTopResult holds a list
 * of these.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickTop extends YunData {

    @Expose
    @SerializedName("corpid")
    private final long mCorpId;

    @Expose
    @SerializedName("ctime")
    private final long mCtime;

    @Expose
    @SerializedName("fileid")
    private final long mFileId;

    @Expose
    @SerializedName("fname")
    private final String mFname;

    @Expose
    @SerializedName("groupid")
    private final long mGroupId;

    @Expose
    @SerializedName("id")
    private final long mId;

    @Expose
    @SerializedName("linkgroupid")
    private final long mLinkGroupId;

    @Expose
    @SerializedName("type")
    private final int mType;

    /**
     * Filled from the gname key; it sits after the numeric ids in field order.
     */
    @Expose
    @SerializedName("gname")
    private final String mGroupName;

    /**
     * Parameter order differs from field order: gName comes right after fname and before groupId,
     * so callers must pass the group name fifth.
     */
    public StickTop(final long corpId, final long ctime, final long fileId, final String fname,
                    final String gName, final long groupId, final long id, final long linkGroupId, final int type) {
        mCorpId = corpId;
        mCtime = ctime;
        mFileId = fileId;
        mFname = fname;
        mGroupName = gName;
        mGroupId = groupId;
        mId = id;
        mLinkGroupId = linkGroupId;
        mType = type;
    }

    public long getCorpId() {
        return mCorpId;
    }

    public long getCtime() {
        return mCtime;
    }

    public long getFileId() {
        return mFileId;
    }

    public String getFname() {
        return mFname;
    }

    public long getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public long getId() {
        return mId;
    }

    public long getLinkGroupId() {
        return mLinkGroupId;
    }

    public int getType() {
        return mType;
    }

}
