/*
 * Holds the outcome of a folder download: a result code, a message, a download URL and the entries
 * that failed. It is built either from an org.json object, where each key is read only if present,
 * or directly from known values. The nested failure entry follows the same two-constructor
 * pattern. The array loop drops any slot that is not an object.
 */
package cn.norvavio.yunkit.model.v3;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownLoadFolderResult extends YunData {

    @SerializedName("result")
    @Expose
    public String result;

    @SerializedName("msg")
    @Expose
    public String msg;

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("faillist")
    @Expose
    public List<FailList> faillist;

    /**
     * Each key is checked with has before it is read, so an absent key yields null instead of a
     * JSONException.
     */
    public DownLoadFolderResult(JSONObject json) throws JSONException {
        super(json);
        if (json.has("result")) {
            result = json.getString("result");
        } else {
            result = null;
        }
        if (json.has("msg")) {
            msg = json.getString("msg");
        } else {
            msg = null;
        }
        if (json.has("url")) {
            url = json.optString("url");
        } else {
            url = null;
        }
        if (json.has("faillist")) {
            // If faillist is present but is not an array, optJSONArray gives null and the field
            // stays null rather than becoming an empty list.
            JSONArray jsonArray = json.optJSONArray("faillist");
            if (jsonArray != null) {
                ArrayList<FailList> failListsList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject gives null for a slot that is not an object, and
                    // fromJsonObject passes that null through, so the slot is skipped. For
                    // example, [{"fileid":1}, 5] yields a list with one element.
                    FailList failLists = FailList.fromJsonObject(jsonArray.optJSONObject(i));
                    if (failLists != null) {
                        failListsList.add(failLists);
                    }
                }
                faillist = failListsList;
            } else {
                faillist = null;
            }
        } else {
            faillist = null;
        }
    }

    public static DownLoadFolderResult fromJsonObject(JSONObject json) throws JSONException {
        return new DownLoadFolderResult(json);
    }

    public DownLoadFolderResult(String result, String msg, String url, List<FailList> faillist) {
        this.result = result;
        this.msg = msg;
        this.url = url;
        this.faillist = faillist;
    }

    /**
     * One file that could not be included in the download, identified by its id and name.
     */
    public static class FailList extends YunData {
        @Expose
        @SerializedName("fileid")
        public long fileid;
        @Expose
        @SerializedName("fname")
        public String fname;

        /**
         * An absent fileid becomes 0 and an absent fname becomes null.
         */
        public FailList(JSONObject json) throws JSONException {
            super(json);
            if (json.has("fileid")) {
                fileid = json.getLong("fileid");
            } else {
                fileid = 0;
            }
            if (json.has("fname")) {
                fname = json.getString("fname");
            } else {
                fname = null;
            }
        }

        /**
         * Returns null for null input, which lets the array loop above filter out slots that are
         * not objects.
         */
        public static FailList fromJsonObject(JSONObject json) throws JSONException {
            if (json == null) {
                return null;
            }
            return new FailList(json);
        }

        public FailList(long fileid, String fname) {
            this.fileid = fileid;
            this.fname = fname;
        }
    }

}
