package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * User reference used by both file and link records. id and corpid read 0 when never assigned, and
 * avatar and name are null then.
 */
public class MetaUserInfo extends YunData {

    @SerializedKey("avatar")
    @Exported
    private String mAvatar;

    @SerializedKey("corpid")
    @Exported
    private long mCorpId;

    @SerializedKey("id")
    @Exported
    private long mId;

    @SerializedKey("name")
    @Exported
    private String mName;

    public String getAvatar() {
        return mAvatar;
    }

    public long getCorpId() {
        return mCorpId;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setCorpId(long corpId) {
        mCorpId = corpId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

}
