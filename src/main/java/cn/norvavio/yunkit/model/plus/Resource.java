/*
 * Immutable value set only through its constructor, pairing identifiers with a list of Attr;
 * Subject has the same shape without the scope type.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resource extends YunData {

    @SerializedName("attrs")
    @Expose
    private final List<Attr> mAttrs;

    @SerializedName("id")
    @Expose
    private final String mId;

    @SerializedName("scope_type")
    @Expose
    private final String mScopeType;

    @SerializedName("type")
    @Expose
    private final String mType;

    /**
     * Stores the given list reference as is, so later changes to that list show through getAttrs.
     */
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
