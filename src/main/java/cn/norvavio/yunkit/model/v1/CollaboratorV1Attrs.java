package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

import unnamed.Exported;
import unnamed.SerializedKey;

/**
 * Every attribute is a string, including times and flag-like values such as conn_create_time,
 * incognito, isPlus and regtime. The key spellings must match the wire names exactly, not the
 * field names.
 */
public class CollaboratorV1Attrs extends YunData {

    /**
     * Arguments follow the field order below. Swapping two of them still compiles, because all of
     * them are strings.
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

    @Exported
    @SerializedKey("certification")
    private String certification;
    @Exported
    @SerializedKey("company_id")
    private String companyId;
    @Exported
    @SerializedKey("company_ids")
    private String companyIds;
    @Exported
    @SerializedKey("company_name")
    private String companyName;
    @Exported
    @SerializedKey("conn_create_time")
    private String connCreateTime;
    @Exported
    @SerializedKey("email")
    private String email;
    @Exported
    @SerializedKey("incognito")
    private String incognito;
    /**
     * isPlus and origPerm are camelCase on the wire, unlike the snake_case keys around them.
     */
    @Exported
    @SerializedKey("isPlus")
    private String isPlus;
    @Exported
    @SerializedKey("origPerm")
    private String origPerm;
    /**
     * real_userid has no underscore between user and id, unlike the field name.
     */
    @Exported
    @SerializedKey("real_userid")
    private String realUserId;
    @Exported
    @SerializedKey("regtime")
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
