/*
 * Turns a response whose info object maps file ids to integer codes into an ordered list of id and
 * status pairs, driven by the caller's id array.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareFileInfos extends YunData {

    @SerializedName("result")
    @Expose
    public final String result;

    @SerializedName("fileId")
    @Expose
    public final List<ShareKeyPair> infos;

    /**
     * Builds one pair per requested id, in array order, with duplicates kept; optInt gives 0 for
     * an id absent from info, so info {"a":1} with ids a and b yields a=1 and b=0. With no info
     * object the list stays empty and fileids is never read; otherwise fileids must be non-null.
     */
    public ShareFileInfos(JSONObject data, String[] fileids) {
        super(data);
        this.result = data.optString("result");
        this.infos = new ArrayList<>();
        JSONObject tempData = data.optJSONObject("info");
        if (tempData != null) {
            for (String id : fileids) {
                ShareKeyPair shareKeyPair = new ShareKeyPair();
                shareKeyPair.id = id;
                shareKeyPair.status = tempData.optInt(id);
                infos.add(shareKeyPair);
            }
        }
    }

    public static ShareFileInfos fromJsonObject(JSONObject data, String[] fileids) {
        if (data == null) {
            return null;
        }
        return new ShareFileInfos(data, fileids);

    }

    public static class ShareKeyPair {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("status")
        @Expose
        public int status;
    }
}
