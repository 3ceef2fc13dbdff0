/*
 * Holds the parameters of a security document request as private fields with getters and setters,
 * and Gson annotations give each field its JSON key. Nothing is validated: each setter stores its
 * argument as given, and each getter returns the stored value or reference. A caller fills in the
 * fields it needs and serializes the object, and the serialized output uses the JSON names, not
 * the Java names.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.model.YunData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityRequestParams extends YunData {

    private static final long serialVersionUID = -3374390383249817692L;

    /**
     * 解密方式
     */
    @SerializedName("decrypt_method")
    @Expose
    private String decryptMethod;

    /**
     * Primitive int and boolean fields default to 0 and false, and Gson writes them even when they
     * were never set. Unset String and object fields are null, and Gson omits nulls by default.
     */
    @SerializedName("doccontenttype")
    @Expose
    private int docContentType;

    /**
     * 文档加密数据
     */
    @SerializedName("docencdata")
    @Expose
    private String docEncdata;

    /**
     * docGuid, docMbGuid and docName are plain strings with no format checks; an empty string is
     * kept and serialized as is.
     */
    @SerializedName("docguid")
    @Expose
    private String docGuid;

    @SerializedName("docmbguid")
    @Expose
    private String docMbGuid;

    /**
     * docMbLevel and docMbStatus are raw ints with no range enforced here, so any int, including a
     * negative one, is serialized.
     */
    @SerializedName("docmblevel")
    @Expose
    private int docMbLevel;

    @SerializedName("docmbstatus")
    @Expose
    private int docMbStatus;

    @SerializedName("docname")
    @Expose
    private String docName;

    /**
     * Sign values come in pairs: docOldSign and docNewSign here, and extDataSign and
     * extDataNewSign below. Each is set on its own, with no check that both members of a pair are
     * present.
     */
    @SerializedName("docnewsign")
    @Expose
    private String docNewSign;

    @SerializedName("docoldsign")
    @Expose
    private String docOldSign;

    /**
     * docRights is one SecurityRight, not a list, so it serializes as a single nested object made
     * of that class's exposed fields.
     */
    @SerializedName("docrights")
    @Expose
    private SecurityRight docRights;

    /**
     * 文档密钥
     */
    @SerializedName("docsecretkey")
    @Expose
    private String docSecretkey;

    @SerializedName("docsign")
    @Expose
    private String docSign;

    /**
     * 加密算法
     */
    @SerializedName("encrypt_method")
    @Expose
    private String encryptMethod;

    /**
     * extDataNewSign and extDataSign are independent of the document sign fields; setting one pair
     * does not touch the other.
     */
    @SerializedName("extdatanewsign")
    @Expose
    private String extDataNewSign;

    @SerializedName("extdatasign")
    @Expose
    private String extDataSign;

    /**
     * 是否忽略打开日志
     */
    @SerializedName("ignore_open_log")
    @Expose
    private boolean isIgnoreOpenLog;

    /**
     * 需要返回当前修改的权限
     */
    @SerializedName("modifyrights")
    @Expose
    private boolean isModifyRights;

    /**
     * 是否需要返回权限数量
     */
    @SerializedName("need_rights_count")
    @Expose
    private boolean isNeedRightsCount;

    /**
     * 是否检查可信任主机
     */
    @SerializedName("check_trusted_host")
    @Expose
    private boolean isTrustedHost;


    /**
     * 指定的公司id
     */
    @SerializedName("specified_company_id")
    @Expose
    private String specifiedCompanyId;


    /**
     * mac地址
     */
    @SerializedName("mac_addr")
    @Expose
    private String macAddr;

    /**
     * 离线文档 信息
     */
    @SerializedName("offlinedocencdata")
    @Expose
    private String offlineDocEncdata;


    /**
     * Getters return the stored value directly; for docRights the returned object is the same
     * instance passed to setDocRights, not a copy.
     */
    public String getDecryptMethod() {
        return decryptMethod;
    }

    public int getDocContentType() {
        return docContentType;
    }

    public String getDocEncdata() {
        return docEncdata;
    }

    public String getDocGuid() {
        return docGuid;
    }

    public String getDocMbGuid() {
        return docMbGuid;
    }

    public int getDocMbLevel() {
        return docMbLevel;
    }

    public int getDocMbStatus() {
        return docMbStatus;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocNewSign() {
        return docNewSign;
    }

    public String getDocOldSign() {
        return docOldSign;
    }

    public SecurityRight getDocRights() {
        return docRights;
    }

    public String getDocSecretkey() {
        return docSecretkey;
    }

    public String getDocSign() {
        return docSign;
    }

    public String getEncryptMethod() {
        return encryptMethod;
    }

    public String getExtDataNewSign() {
        return extDataNewSign;
    }

    public String getExtDataSign() {
        return extDataSign;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getOfflineDocEncdata() {
        return offlineDocEncdata;
    }

    public String getSpecifiedCompanyId() {
        return specifiedCompanyId;
    }

    /**
     * Boolean fields named isX get accessors isX() and setX(), so the getter shares the field's
     * name while the setter drops the prefix.
     */
    public boolean isIgnoreOpenLog() {
        return isIgnoreOpenLog;
    }

    public boolean isModifyRights() {
        return isModifyRights;
    }

    public boolean isNeedRightsCount() {
        return isNeedRightsCount;
    }

    public boolean isTrustedHost() {
        return isTrustedHost;
    }

    /**
     * Setters accept null for object fields, which clears the value so that Gson omits the key by
     * default.
     */
    public void setDecryptMethod(String decryptMethod) {
        this.decryptMethod = decryptMethod;
    }

    public void setDocContentType(int docContentType) {
        this.docContentType = docContentType;
    }

    public void setDocEncdata(String docEncdata) {
        this.docEncdata = docEncdata;
    }

    public void setDocGuid(String docGuid) {
        this.docGuid = docGuid;
    }

    public void setDocMbGuid(String docMbGuid) {
        this.docMbGuid = docMbGuid;
    }

    public void setDocMbLevel(int docMbLevel) {
        this.docMbLevel = docMbLevel;
    }

    public void setDocMbStatus(int docMbStatus) {
        this.docMbStatus = docMbStatus;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocNewSign(String docNewSign) {
        this.docNewSign = docNewSign;
    }

    public void setDocOldSign(String docOldSign) {
        this.docOldSign = docOldSign;
    }

    public void setDocRights(SecurityRight docRights) {
        this.docRights = docRights;
    }

    public void setDocSecretkey(String docSecretkey) {
        this.docSecretkey = docSecretkey;
    }

    public void setDocSign(String docSign) {
        this.docSign = docSign;
    }

    public void setEncryptMethod(String encryptMethod) {
        this.encryptMethod = encryptMethod;
    }

    public void setExtDataNewSign(String extDataNewSign) {
        this.extDataNewSign = extDataNewSign;
    }

    public void setExtDataSign(String extDataSign) {
        this.extDataSign = extDataSign;
    }

    /**
     * setIgnoreOpenLog writes the field serialized as ignore_open_log, so the Java name and the
     * JSON key differ.
     */
    public void setIgnoreOpenLog(boolean isIgnoreOpenLog) {
        this.isIgnoreOpenLog = isIgnoreOpenLog;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setModifyRights(boolean isModifyRights) {
        this.isModifyRights = isModifyRights;
    }

    public void setNeedRightsCount(boolean isNeedRightsCount) {
        this.isNeedRightsCount = isNeedRightsCount;
    }

    public void setOfflineDocEncdata(String offlineDocEncdata) {
        this.offlineDocEncdata = offlineDocEncdata;
    }

    public void setSpecifiedCompanyId(String specifiedCompanyId) {
        this.specifiedCompanyId = specifiedCompanyId;
    }

    /**
     * setTrustedHost writes the field serialized as check_trusted_host, so this setter's name does
     * not match the JSON key it controls.
     */
    public void setTrustedHost(boolean isTrustedHost) {
        this.isTrustedHost = isTrustedHost;
    }
}
