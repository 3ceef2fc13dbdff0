/*
 * Reads a document's company id, creation and modify times, creator account, id and nickname, doc
 * id and name, all as strings. The constructor hands the full object to YunData, then reads the
 * fields from its "data" child when that is an object, otherwise from the top level. Each field
 * uses optString, so a missing key gives an empty string and no field read throws.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocDataInfo extends YunData {
    @Expose
    @SerializedName("companyid")
    public final String companyid;
    @Expose
    @SerializedName("createtime")
    public final String createtime;
    @Expose
    @SerializedName("creatoraccount")
    public final String creatoraccount;
    @Expose
    @SerializedName("creatorid")
    public final String creatorid;
    @Expose
    @SerializedName("creatornickname")
    public final String creatornickname;
    @Expose
    @SerializedName("docid")
    public final String docid;
    @Expose
    @SerializedName("modifytime")
    public final String modifytime;
    @Expose
    @SerializedName("name")
    public final String name;

    public DocDataInfo(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // {"data":{"docid":"7"}} and {"docid":"7"} both give docid "7"; a "data" value that is not
        // an object falls back to the top level.
        if (jsonObject.optJSONObject("data") != null) {
            jsonObject = jsonObject.optJSONObject("data");
        }
        this.companyid = jsonObject.optString("companyid");
        this.createtime = jsonObject.optString("createtime");
        this.creatoraccount = jsonObject.optString("creatoraccount");
        this.creatorid = jsonObject.optString("creatorid");
        this.creatornickname = jsonObject.optString("creatornickname");
        this.docid = jsonObject.optString("docid");
        this.modifytime = jsonObject.optString("modifytime");
        this.name = jsonObject.optString("name");
    }

    public static DocDataInfo fromJsonObject(JSONObject jsonObject) throws JSONException {
        return new DocDataInfo(jsonObject);
    }
}
