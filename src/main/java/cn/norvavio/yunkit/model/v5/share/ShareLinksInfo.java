/*
 * Holds one page of share links: result, next_filter and next_offset as sent by the server, plus
 * the list of ShareLinkInfo entries built from the share array. The JSON constructor parses a
 * response, and the second constructor assembles a page from values already in hand and keeps the
 * given list reference.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareLinksInfo extends YunData {


    public ShareLinksInfo(JSONObject data) throws JSONException {
        super(data);
        this.result = data.optString("result");
        this.next_filter = data.optString("next_filter");
        this.next_offset = data.optLong("next_offset");
        this.share = new ArrayList<>();
        // Unlike the opt reads above, getJSONArray and getJSONObject throw JSONException when
        // share is missing or not an array, or when an element is not an object, so share is
        // required.
        JSONArray array = data.getJSONArray("share");
        for (int i = 0; i < array.length(); i++) {
            share.add(ShareLinkInfo.fromJsonObject(array.getJSONObject(i)));
        }
    }

    public static ShareLinksInfo fromJsonObject(JSONObject data) throws JSONException {
        if (data == null) {
            return null;
        }
        return new ShareLinksInfo(data);
    }

    public ShareLinksInfo(String result, String next_filter, long next_offset, List<ShareLinkInfo> share) {
        this.result = result;
        this.next_filter = next_filter;
        this.next_offset = next_offset;
        this.share = share;
    }

    @SerializedName("result")
    @Expose
    public final String result;

    @SerializedName("next_filter")
    @Expose
    public final String next_filter;

    @SerializedName("next_offset")
    @Expose
    public final long next_offset;

    @SerializedName("share")
    @Expose
    public final List<ShareLinkInfo> share;
}
