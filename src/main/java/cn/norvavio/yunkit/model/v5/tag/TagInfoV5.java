package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Tag record keyed by tag_id, carrying the same obj_* and own_* fields as TagFileInfoV5. It fills
 * the BatchTagInfoV5 lists and the owns list of TagSelectArg.
 */
public class TagInfoV5  extends YunData {
    @Exported
    @SerializedKey("attr")
    public String attr;
    @Exported
    @SerializedKey("hash")
    public long hash;
    @Exported
    @SerializedKey("title")
    public String title;
    @Exported
    @SerializedKey("ctime")
    public long cTime;
    @Exported
    @SerializedKey("mtime")
    public long mTime;
    @Exported
    @SerializedKey("obj_id")
    public long objId;
    @Exported
    @SerializedKey("obj_type")
    public int objType;
    @Exported
    @SerializedKey("own_id")
    public long ownId;
    @Exported
    @SerializedKey("own_type")
    public int ownType;
    @Exported
    @SerializedKey("rank")
    public double rank;
    @Exported
    @SerializedKey("tag_id")
    public long tagId;

    /**
     * Prints title before hash, unlike the declaration order. It does not call super, so fields
     * inherited from YunData are left out.
     */
    @Override
    public String toString() {
        return "{" +
                "attr='" + attr + '\'' +
                ", title='" + title + '\'' +
                ", hash=" + hash +
                ", cTime=" + cTime +
                ", mTime=" + mTime +
                ", objId=" + objId +
                ", objType=" + objType +
                ", ownId=" + ownId +
                ", ownType=" + ownType +
                ", rank=" + rank +
                ", tagId=" + tagId +
                '}';
    }
}
