package cn.norvavio.yunkit.model.store.KuaiPan;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress of a block upload: bytes done, the store's upload id and each block's commit meta.
 */
public class KPUploadState extends YunData {
    private long mOffset;
    private String mUploadId;
    private final List<String> mCommitMetas = new ArrayList<>();

    public long getOffset() {
        return mOffset;
    }

    public void setOffset(long offset) {
        mOffset = offset;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public void addCommitMeta(String meta) {
        mCommitMetas.add(meta);
    }

    public String[] getCommitMetas() {
        return mCommitMetas.toArray(new String[0]);
    }

    /**
     * Reads the shape toJson writes: "offset", "upload_id" and "commit_metas".
     */
    public static KPUploadState fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        KPUploadState state = new KPUploadState();
        state.mOffset = object.optLong("offset");
        state.mUploadId = object.optString("upload_id", null);
        JSONArray metas = object.optJSONArray("commit_metas");
        if (metas != null) {
            for (int i = 0; i < metas.length(); i++) {
                state.mCommitMetas.add(metas.getString(i));
            }
        }
        return state;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("offset", mOffset);
            object.put("upload_id", mUploadId);
            object.put("commit_metas", new JSONArray(mCommitMetas));
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
