/*
 * Gson-mapped definition of one tag, holding its title, attr, hash, times, rank, and the object
 * and owner ids with their int type codes. BatchTagInfoV5 collects these for create, delete and
 * update, and TagSelectArg uses them as its owns entries. No constructor is declared here, so the
 * fields are filled by Gson or set directly.
 */
package cn.norvavio.yunkit.model.v5.tag;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagInfoV5  extends YunData {
    @Expose
    @SerializedName("attr")
    public String attr;
    @Expose
    @SerializedName("hash")
    public long hash;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("ctime")
    public long cTime;
    @Expose
    @SerializedName("mtime")
    public long mTime;
    @Expose
    @SerializedName("obj_id")
    public long objId;
    @Expose
    @SerializedName("obj_type")
    public int objType;
    @Expose
    @SerializedName("own_id")
    public long ownId;
    @Expose
    @SerializedName("own_type")
    public int ownType;
    @Expose
    @SerializedName("rank")
    public double rank;
    /**
     * tagId is a long under the key "tag_id", while TagFileV5 and TagFilesV5 keep the tag id as an
     * int under "tagid".
     */
    @Expose
    @SerializedName("tag_id")
    public long tagId;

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
