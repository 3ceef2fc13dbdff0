/*
 * Describes the server's state for one upload block: whether the block already exists, plus the
 * meta string to use for it. fromJsonArray parses a whole array in order through fromJsonObject.
 * toJsonObject writes back only the meta that matches the block's state.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPUploadBlockInfo extends YunData {

    private static final long serialVersionUID = 1780484487332390438L;

    @Expose
    @SerializedName("block_meta")
    public final String block_meta;

    @Expose
    @SerializedName("commit_meta")
    public final String commit_meta;

    @Expose
    @SerializedName("is_existed")
    public final long is_existed;

    public KPUploadBlockInfo(String block_meta, String commit_meta, long is_existed) {
        this.block_meta = block_meta;
        this.commit_meta = commit_meta;
        this.is_existed = is_existed;
    }

    public static ArrayList<KPUploadBlockInfo> fromJsonArray(JSONArray array) throws JSONException {
        ArrayList<KPUploadBlockInfo> blocks = new ArrayList<KPUploadBlockInfo>(array.length());
        for (int i = 0; i < array.length(); i++) {
            blocks.add(fromJsonObject(array.getJSONObject(i)));
        }

        return blocks;
    }

    public static KPUploadBlockInfo fromJsonObject(JSONObject json) throws JSONException {
        // Both meta strings are optional and default to an empty string, while is_existed is
        // required.
        return new KPUploadBlockInfo(json.optString("block_meta"),
                json.optString("commit_meta"), json.getLong("is_existed"));
    }

    public boolean isExist() {
        // Any nonzero value counts as existing, so 1 and 2 both return true.
        return 0 != is_existed;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("is_existed", is_existed);
        // An existing block keeps only commit_meta and a missing block keeps only block_meta; for
        // example, is_existed 0 yields {"is_existed":0,"block_meta":...}.
        if (isExist()) {
            json.put("commit_meta", commit_meta);
        } else {
            json.put("block_meta", block_meta);
        }

        return json;
    }
}
