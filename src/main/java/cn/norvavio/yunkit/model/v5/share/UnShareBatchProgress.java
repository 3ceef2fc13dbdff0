/*
 * Parses a JSON reply into final result, progress and done fields.
 */
package cn.norvavio.yunkit.model.v5.share;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 取消分享的返回信息
 */
public class UnShareBatchProgress extends YunData {

    public UnShareBatchProgress(JSONObject data) throws JSONException {
        super(data);
        // result is required, since getString throws JSONException when it is missing, while
        // progress and done fall back to 0 and false.
        this.result = data.getString("result");
        this.progress = data.optInt("progress");
        this.done = data.optBoolean("done");
    }

    /**
     * Unlike the other factories this one has no null check, so data must be non-null.
     */
    public static UnShareBatchProgress fromJsonObject(JSONObject data) throws JSONException {
        return new UnShareBatchProgress(data);
    }

    @SerializedName("result")
    @Expose
    public final String result;

    @SerializedName("progress")
    @Expose
    public final int progress;

    @SerializedName("done")
    @Expose
    public final boolean done;
}
