package cn.norvavio.yunkit.model.account;

import cn.norvavio.yunkit.model.YunData;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * License information model class.
 */
public class LicenseInfo extends YunData {
    private static final long serialVersionUID = 6235096065524954304L;

    @SerializedName("licenseid")
    @Expose
    public final String licenseid;

    @SerializedName("userid")
    @Expose
    public final String userid;

    @SerializedName("companyid")
    @Expose
    public final long companyid;

    @SerializedName("type")
    @Expose
    public final String type;

    /**
     * These keys are camelCase ("startTime", "endTime", "remainingTime"), unlike the snake_case
     * keys used elsewhere; do not rename them.
     */
    @SerializedName("startTime")
    @Expose
    public final long startTime;

    @SerializedName("endTime")
    @Expose
    public final long endTime;

    /**
     * Stored as received, not derived from endTime minus startTime. Nothing here checks that the
     * three times agree.
     */
    @SerializedName("remainingTime")
    @Expose
    public final long remainingTime;

    /**
     * Instantiates a new License info.
     *
     * @param json The JSONObject of license information
     * @throws JSONException the json exception
     */
    public LicenseInfo(JSONObject json) throws JSONException {
        // Strings default to "" and numbers to 0 when keys are absent. For example, a response
        // with only "licenseid" leaves companyid and all three times at 0.
        super(json);
        licenseid = json.optString("licenseid");
        userid = json.optString("userid");
        companyid = json.optLong("companyid");
        type = json.optString("type");
        startTime = json.optLong("startTime");
        endTime = json.optLong("endTime");
        remainingTime = json.optLong("remainingTime");
    }

    /**
     * Instantiates a new License info.
     *
     * @param obj The JSONObject of license information
     * @return the LicenseInfo instance
     * @throws JSONException the json exception
     */
    public static LicenseInfo fromJsonObject(JSONObject obj) throws JSONException {
        return new LicenseInfo(obj);
    }

    /**
     * Instantiates a new License info.
     *
     * @param licenseid     the licenseid
     * @param userid        the userid
     * @param companyid     the companyid
     * @param type          the type
     * @param startTime     the starttime
     * @param endTime       the endtime
     * @param remainingTime the remaining time
     */
    public LicenseInfo(String licenseid, String userid,
                       long companyid, String type,
                       long startTime, long endTime,
                       long remainingTime) {
        // The values come from the arguments, so the base class gets EMPTY_JSON instead of a
        // source object.
        super(EMPTY_JSON);
        this.licenseid = licenseid;
        this.userid = userid;
        this.companyid = companyid;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remainingTime = remainingTime;
    }
}
