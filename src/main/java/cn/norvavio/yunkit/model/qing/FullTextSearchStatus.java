/*
 * Holds the status of a full-text search: result must be present or JSONException is thrown, while
 * a missing status reads as 0.
 */
package cn.norvavio.yunkit.model.qing;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FullTextSearchStatus extends YunData {
  @Expose
  @SerializedName("result")
  public final String result;

  @Expose
  @SerializedName("status")
  public final int status;

  public FullTextSearchStatus(JSONObject data) throws JSONException {
    super(data);
    result = data.getString("result");
    // optInt also gives 0 for a non-numeric value.
    status = data.optInt("status");
  }

  public static FullTextSearchStatus fromJsonObject(JSONObject json) throws JSONException {
    return new FullTextSearchStatus(json);
  }
}
