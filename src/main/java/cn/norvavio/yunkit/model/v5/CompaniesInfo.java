/*
 * Company list reply built by hand from an org.json object: a result string plus one CompanyInfo
 * per element of the companies array.
 */
package cn.norvavio.yunkit.model.v5;

import cn.norvavio.yunkit.model.YunData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompaniesInfo extends YunData {

	@SerializedName("result")
	@Expose
	public final String result;

	@SerializedName("companies")
	@Expose
	public final List<CompanyInfo> companies;

	public CompaniesInfo(JSONObject jsonObject) throws JSONException {

		super(jsonObject);
		result = jsonObject.optString("result");
		// Always created, so a missing companies key leaves an empty list, never null.
		companies = new ArrayList<CompanyInfo>();
        JSONArray companiesJObj = jsonObject.optJSONArray("companies");
		if (companiesJObj != null) {
			for (int i = 0; i < companiesJObj.length(); i++) {
				// getJSONObject throws JSONException if an element is not an object, and that
				// aborts the whole parse.
				companies.add(CompanyInfo.fromJsonObject(companiesJObj.getJSONObject(i)));
			}

		}
	}

	public static CompaniesInfo fromJsonObject(JSONObject jsonObject)
			throws JSONException {
		if (jsonObject == null) {
			return null;
		}
		return new CompaniesInfo(jsonObject);
	}

}
