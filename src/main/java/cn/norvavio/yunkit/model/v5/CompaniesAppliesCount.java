/*
 * Holds a count of applies: a total and a lastest_ctime value, both read with optLong, so missing
 * or non-numeric keys give 0.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 企业申请数量
 * 
 */
public class CompaniesAppliesCount extends YunData {

	/**
	 * 申请记录数
	 */
	@Expose
	@SerializedName("total")
	public final long total;

	@Expose
	@SerializedName("lastest_ctime")
	public final long lastest_ctime;

	public CompaniesAppliesCount(JSONObject jsonObject) {
		super(jsonObject);
		total = jsonObject.optLong("total");
		lastest_ctime = jsonObject.optLong("lastest_ctime");
	}

	/**
	 * Returns null for a null input; the constructor it calls declares no checked exception of its
	 * own.
	 */
	public static CompaniesAppliesCount fromJsonObject(JSONObject jsonObject)
			throws JSONException {
		if (jsonObject == null) {
			return null;
		}
		return new CompaniesAppliesCount(jsonObject);
	}

}
