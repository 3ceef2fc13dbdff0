/*
 * Represents the response that prepares a block upload, which comes in two shapes. One is a single
 * "stoid" string; the other is the full block plan with file meta, secure key, node URLs and
 * per-block metas. The JSON constructor picks the shape by whether "stoid" is present and nulls
 * the fields of the other shape. toJsonObject tests stoid != null to write the same shape back, so
 * a parsed object round-trips. The block accessors read block_metas, which is set only in the
 * block-plan shape.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPUploadBlocksInfo extends YunData {

    private static final long serialVersionUID = -1463136389010589345L;

    @Expose
    @SerializedName("stoid")
    public final String stoid;

    @Expose
    @SerializedName("file_meta")
    public final String file_meta;

    @Expose
    @SerializedName("secure_key")
    public final String secure_key;

    @Expose
    @SerializedName("node_urls")
    public final ArrayList<String> node_urls;

    @Expose
    @SerializedName("block_metas")
    public final ArrayList<KPUploadBlockInfo> block_metas;

    private KPUploadBlocksInfo(String stoid, String file_meta,
                               String secure_key, ArrayList<String> node_urls, ArrayList<KPUploadBlockInfo> block_metas) {
        super(EMPTY_JSON);
        this.stoid = stoid;
        this.file_meta = file_meta;
        this.secure_key = secure_key;
        this.node_urls = node_urls;
        this.block_metas = block_metas;
    }

    public KPUploadBlocksInfo(JSONObject json) throws JSONException {
        super(json);

        // The mere presence of "stoid" decides the shape, even when the other keys are also
        // present; in that case they are ignored.
        if (json.has("stoid")) {
            stoid = json.getString("stoid");
            file_meta = null;
            secure_key = null;
            node_urls = null;
            block_metas = null;
        } else {
            // In this branch node_urls, file_meta, secure_key and block_metas are all required and
            // throw JSONException when missing.
            JSONArray arr = json.getJSONArray("node_urls");
            ArrayList<String> nodeUrls = new ArrayList<String>(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                nodeUrls.add(arr.getString(i));
            }

            stoid = null;
            file_meta = json.getString("file_meta");
            secure_key = json.getString("secure_key");
            node_urls = nodeUrls;
            block_metas = KPUploadBlockInfo.fromJsonArray(json.getJSONArray("block_metas"));
        }
    }

    public static KPUploadBlocksInfo fromJsonObject(JSONObject json) throws JSONException {
        return new KPUploadBlocksInfo(json);
    }

    public KPUploadBlockInfo getBlock(int index) {
        // An out-of-range index, including any index when the list is empty, returns null instead
        // of throwing.
        if (index >= 0 && index <= getBlockCount() - 1) {
            return block_metas.get(index);
        }

        return null;
    }

    public int getBlockCount() {
        return block_metas.size();
    }

    public boolean isBlockExist(int index) {
        // A missing block is reported as not existing.
        KPUploadBlockInfo block = getBlock(index);
        if (block != null) {
            return block.isExist();
        }

        return false;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = new JSONObject();

        if (stoid != null) {
            json.put("stoid", stoid);
        } else {
            json.put("secure_key", secure_key);
            json.put("file_meta", file_meta);
            json.put("node_urls", new JSONArray(node_urls));

            JSONArray blocks = new JSONArray();
            // Each block serializes itself, so only the meta matching its existence state is
            // written.
            for (KPUploadBlockInfo block : block_metas) {
                blocks.put(block.toJsonObject());
            }

            json.put("block_metas", blocks);
        }

        return json;
    }
}
