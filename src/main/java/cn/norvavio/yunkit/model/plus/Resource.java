package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Fields are final and set once. The attrs list is stored as passed, not copied, so changes the
 * caller makes to it show through getAttrs().
 */
public class Resource extends YunData {

    @SerializedKey("attrs")
    @Exported
    private final List<Attr> mAttrs;

    @SerializedKey("id")
    @Exported
    private final String mId;

    @SerializedKey("scope_type")
    @Exported
    private final String mScopeType;

    @SerializedKey("type")
    @Exported
    private final String mType;

    public Resource(List<Attr> attrs, String id, String scopeType, String type) {
        this.mAttrs = attrs;
        this.mId = id;
        this.mScopeType = scopeType;
        this.mType = type;
    }

    public List<Attr> getAttrs() {
        return mAttrs;
    }

    public String getId() {
        return mId;
    }

    public String getScopeType() {
        return mScopeType;
    }

    public String getType() {
        return mType;
    }
}
