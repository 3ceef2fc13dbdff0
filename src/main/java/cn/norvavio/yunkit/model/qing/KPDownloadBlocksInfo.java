/*
 * Describes a file split into download blocks, with a secure key, the file SHA-1 and the ordered
 * block list. The JSON constructor accepts either a "fileinfo" wrapper or the fields at top level,
 * and it parses each block through KPDownloadBlockInfo.fromJsonObject. getBlock, getBlockCount and
 * getSize then read the list, treating a null list as empty.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPDownloadBlocksInfo extends YunData {

    private static final long serialVersionUID = -7009182714488757772L;

    @Expose
    @SerializedName("blocks")
    public final ArrayList<KPDownloadBlockInfo> blocks;

    @Expose
    @SerializedName("secure_key")
    public final String secure_key;

    @Expose
    @SerializedName("sha1")
    public final String sha1;

    public KPDownloadBlocksInfo(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("fileinfo");
        if (data == null) {
            data = json;
        }

        JSONArray arr = data.getJSONArray("blocks");
        ArrayList<KPDownloadBlockInfo> blocks = new ArrayList<KPDownloadBlockInfo>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            blocks.add(KPDownloadBlockInfo.fromJsonObject(arr.getJSONObject(i)));
        }

        secure_key = data.getString("secure_key");
        // sha1 is optional and becomes an empty string when absent, unlike the required "blocks"
        // and "secure_key".
        sha1 = data.optString("sha1");
        this.blocks = blocks;
    }

    public static KPDownloadBlocksInfo fromJsonObject(JSONObject json) throws JSONException {
        return new KPDownloadBlocksInfo(json);
    }

    public KPDownloadBlockInfo getBlock(int index) {
        // Valid indices run from 0 to count-1; with no blocks the upper bound is -1, so every
        // index returns null.
        if (index >= 0 && index <= getBlockCount() - 1) {
            if (blocks != null) {
                return blocks.get(index);
            }
        }

        return null;
    }

    public int getBlockCount() {
        return blocks == null ? 0 : blocks.size();
    }

    public long getSize() {
        // Adds up the sizes of all blocks: for example, blocks of 4194304 and 1000 bytes give
        // 4195304, and an empty or null list gives 0.
        long size = 0;
        if (blocks != null) {
            for (KPDownloadBlockInfo block : blocks) {
                size += block.size;
            }
        }

        return size;
    }

    public KPDownloadBlocksInfo(String secureKey, String sha1, ArrayList<KPDownloadBlockInfo> blocks) {
        super(EMPTY_JSON);
        this.secure_key = secureKey;
        this.sha1 = sha1;
        this.blocks = blocks;
    }
}
