/*
 * Pairs a sort_time value with a list of roaming records. It is built either from values through
 * the createRoamingListInfo factory or from JSON, where RoamingInfos parses the list from the same
 * object.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoamingListInfo extends YunData {

    private static final long serialVersionUID = 2319918994219098307L;

    @Expose
    @SerializedName("sort_time")
    public final long sort_time;
    @Expose
    @SerializedName("roaminginfos")
    public final ArrayList<RoamingInfo> roamingInfos;

    public static RoamingListInfo createRoamingListInfo(long sort_time,
        ArrayList<RoamingInfo> roamingInfos) {
        return new RoamingListInfo(sort_time, roamingInfos);
    }

    public static RoamingListInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new RoamingListInfo(jsonObject);
    }

    /**
     * The list is stored as passed, so the caller and this object share it.
     */
    private RoamingListInfo(long sort_time, ArrayList<RoamingInfo> roamingInfos) {
        super(EMPTY_JSON);
        this.sort_time = sort_time;
        this.roamingInfos = roamingInfos;
    }

    public RoamingListInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // The list is parsed before sort_time is read, and sort_time uses getLong, so JSON without
        // a "sort_time" key fails with a JSONException even when the list parsed.
        RoamingInfos roamingInfos = new RoamingInfos(jsonObject);
        this.sort_time = jsonObject.getLong("sort_time");
        this.roamingInfos = roamingInfos.roamingInfos;
    }
}
