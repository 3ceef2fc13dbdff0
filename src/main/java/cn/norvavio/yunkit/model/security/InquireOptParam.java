/*
 * Holds the query parameters for asking about a document: a status, guid and level under the docmb
 * names, the document's own guid, a signing company id, an operation id, a timestamp and an extend
 * flag. Gson writes each field under the name in its @SerializedName. The three docmb fields are
 * boxed and may stay null, while the timestamp and flag are primitives that default to 0 and
 * false.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InquireOptParam extends YunData {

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
    @SerializedName("guid")
    private String docGuid;

    @Expose
    @SerializedName("sign_company_id")
    private String companyId;

    @Expose
    @SerializedName("opid")
    private String optId;

    /**
     * Sent as "_r"; the caller supplies the value, which stays 0 if setTimeStamp is never called.
     */
    @Expose
    @SerializedName("_r")
    private long timeStamp;

    /**
     * The field is read by isWithExtend() and set by setWithExtend, and it goes out as
     * "with_extend".
     */
    @Expose
    @SerializedName("with_extend")
    private boolean isWithExtend;

    public String getCompanyId() {
        return companyId;
    }

    public String getDocGuid() {
        return docGuid;
    }

    public String getDocmbGuid() {
        return docmbGuid;
    }

    public Integer getDocmbLevel() {
        return docmbLevel;
    }

    public Integer getDocmbStatus() {
        return docmbStatus;
    }

    public String getOptId() {
        return optId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isWithExtend() {
        return isWithExtend;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDocGuid(String docGuid) {
        this.docGuid = docGuid;
    }

    public void setDocmbGuid(String docmbGuid) {
        this.docmbGuid = docmbGuid;
    }

    public void setDocmbLevel(Integer docmbLevel) {
        this.docmbLevel = docmbLevel;
    }

    public void setDocmbStatus(Integer docmbStatus) {
        this.docmbStatus = docmbStatus;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWithExtend(boolean withExtend) {
        isWithExtend = withExtend;
    }
}
