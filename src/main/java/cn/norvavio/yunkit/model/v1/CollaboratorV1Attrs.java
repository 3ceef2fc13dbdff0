/*
 * Holds a collaborator's extra attributes as eleven strings, filled by Gson or by the all-args
 * constructor and read only through getters. Gson's String handling also accepts JSON numbers and
 * booleans for these fields and stores their text. Values such as incognito, isPlus and regtime
 * therefore stay as raw strings, and any conversion is left to the code that reads them.
 */
package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollaboratorV1Attrs extends YunData {

    /**
     * The parameters follow the order in which the fields are declared. Every parameter is a
     * String, so passing them in the wrong order still compiles and silently swaps values.
     */
    public CollaboratorV1Attrs(String certification, String companyId, String companyIds,
                               String companyName, String connCreateTime, String email,
                               String incognito, String isPlus, String origPerm,
                               String realUserId, String regtime) {
        this.certification = certification;
        this.companyId = companyId;
        this.companyIds = companyIds;
        this.companyName = companyName;
        this.connCreateTime = connCreateTime;
        this.email = email;
        this.incognito = incognito;
        this.isPlus = isPlus;
        this.origPerm = origPerm;
        this.realUserId = realUserId;
        this.regtime = regtime;
    }

    @Expose
    @SerializedName("certification")
    private String certification;
    @Expose
    @SerializedName("company_id")
    private String companyId;
    /**
     * Bound as one string rather than a list, so a JSON array under company_ids would make Gson
     * fail to deserialize this object.
     */
    @Expose
    @SerializedName("company_ids")
    private String companyIds;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("conn_create_time")
    private String connCreateTime;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("incognito")
    private String incognito;
    @Expose
    @SerializedName("isPlus")
    private String isPlus;
    @Expose
    @SerializedName("origPerm")
    private String origPerm;
    /**
     * The JSON key is real_userid, with no separator between user and id, unlike the camelCase
     * field name.
     */
    @Expose
    @SerializedName("real_userid")
    private String realUserId;
    @Expose
    @SerializedName("regtime")
    private String regtime;

    public String getCertification() {
        return certification;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getConnCreateTime() {
        return connCreateTime;
    }

    public String getEmail() {
        return email;
    }

    public String getIncognito() {
        return incognito;
    }

    public String getIsPlus() {
        return isPlus;
    }

    public String getOrigPerm() {
        return origPerm;
    }

    public String getRealUserId() {
        return realUserId;
    }

    public String getRegtime() {
        return regtime;
    }
}
