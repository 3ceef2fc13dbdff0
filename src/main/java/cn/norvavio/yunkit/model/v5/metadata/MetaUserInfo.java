/*
 * Models a user embedded in file-metadata sections: it serves as creator and modifier in
 * MetaFileInfo and as creator in MetaLinkInfo, and holds avatar, corpid, id and name. Gson fills
 * the fields; absent keys leave the strings null and the ids 0.
 */
package cn.norvavio.yunkit.model.v5.metadata;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetaUserInfo extends YunData {

    @SerializedName("avatar")
    @Expose
    private String mAvatar;

    @SerializedName("corpid")
    @Expose
    private long mCorpId;

    @SerializedName("id")
    @Expose
    private long mId;

    @SerializedName("name")
    @Expose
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
