/*
 * Immutable value set only through its constructor, holding an id, a type and a list of Attr; it
 * matches Resource without the scope type.
 */
package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject extends YunData {

    @SerializedName("attrs")
    @Expose
    private final List<Attr> mAttrs;

    @SerializedName("id")
    @Expose
    private final String mId;

    @SerializedName("type")
    @Expose
    private final String mType;

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getAttrs.
     */
    public Subject(List<Attr> attrs, String id, String type) {
        this.mAttrs = attrs;
        this.mId = id;
        this.mType = type;
    }

    public List<Attr> getAttrs() {
        return mAttrs;
    }

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }
}
