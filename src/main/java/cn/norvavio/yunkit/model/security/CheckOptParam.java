/*
 * Carries a document status, guid and level, a limit type and an issued flag for Gson to write
 * under the names given in @SerializedName. Each field is boxed, so it stays null when unset
 * instead of defaulting to zero or false. No constructor is declared, so Java supplies a
 * no-argument one, and the fields are set only through the setters or by Gson.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOptParam extends YunData {

    @Expose
    @SerializedName("docmbstatus")
    private Integer docmbStatus;

    @Expose
    @SerializedName("docmbguid")
    private String docmbGuid;

    @Expose
    @SerializedName("docmblevel")
    private Integer docmbLevel;

    @Expose
    @SerializedName("limit_type")
    private Integer limitType;

    @Expose
    @SerializedName("docmbissued")
    private Boolean docmbIssued;

    public String getDocmbGuid() {
        return docmbGuid;
    }

    public Boolean getDocmbIssued() {
        return docmbIssued;
    }

    public Integer getDocmbLevel() {
        return docmbLevel;
    }

    public Integer getDocmbStatus() {
        return docmbStatus;
    }

    public Integer getLimitType() {
        return limitType;
    }

    public void setDocmbGuid(String docmbGuid) {
        this.docmbGuid = docmbGuid;
    }

    public void setDocmbIssued(Boolean docmbIssued) {
        this.docmbIssued = docmbIssued;
    }

    public void setDocmbLevel(Integer docmbLevel) {
        this.docmbLevel = docmbLevel;
    }

    public void setDocmbStatus(Integer docmbStatus) {
        this.docmbStatus = docmbStatus;
    }

    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }
}
