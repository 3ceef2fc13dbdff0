/*
 * Wraps the HTTP endpoints of an online document-security server behind one method per call. Each
 * public method creates a SecurityReqBuilder aimed at getServer(). Most of them also set an API
 * alias. Each then adds path segments and either query parameters or body fields, sends the built
 * request through the inherited execute, execute2 or run, and maps the reply with fromJson or a
 * model's own factory. The private checkRights helper turns SecurityRight objects into the JSON
 * array sent as "docrights" by the create and update calls. The parseResponse override checks
 * every response first, so that the /ping call can succeed on an HTTP status alone.
 */
package cn.norvavio.yunkit.api.security;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.api.sign.SecurityReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.model.company.PlainWatermark;
import cn.norvavio.yunkit.model.company.PlainWatermarkNew;
import cn.norvavio.yunkit.model.security.CheckOptParam;
import cn.norvavio.yunkit.model.security.CheckOptResult;
import cn.norvavio.yunkit.model.security.DocDataInfo;
import cn.norvavio.yunkit.model.security.InquireOptParam;
import cn.norvavio.yunkit.model.security.SecResp;
import cn.norvavio.yunkit.model.security.SecurityCreateDocInfo;
import cn.norvavio.yunkit.model.security.SecurityFileActCtl;
import cn.norvavio.yunkit.model.security.SecurityFileRight;
import cn.norvavio.yunkit.model.security.SecurityLog;
import cn.norvavio.yunkit.model.security.SecurityOfflineDocs;
import cn.norvavio.yunkit.model.security.SecurityReadDocInfo;
import cn.norvavio.yunkit.model.security.SecurityRequestParams;
import cn.norvavio.yunkit.model.security.SecurityRight;
import cn.norvavio.yunkit.model.security.SecurityUpdateDocInfo;
import cn.norvavio.yunkit.model.security.SecurityUsersInfo;
import cn.norvavio.yunkit.model.security.SecurityVersions;
import cn.norvavio.yunkit.model.security.SecurityVersionsGet;
import cn.norvavio.yunkit.util.TextUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.YunRequest;
import unnamed.ApiResponse;
import unnamed.ThrowHelper;

/**
 * Many operations appear in several overloads. The older overloads send fewer fields, or build
 * against the fixed /api/v3 paths. The class keeps no per-instance state, so calls on one instance
 * do not depend on each other's order.
 */
public class SecurityDocApi extends ApiSignRequest {
    /**
     * Version segment spliced into most paths. The plainwatermark methods hard-code the literal
     * v4, and the V3 methods hard-code /api/v3, so changing this constant does not move those
     * endpoints.
     */
    private static final String API_VER = "v4";

    /**
     * Converts rights into the JSON array sent as "docrights". A null or empty list yields null,
     * so callers that test the result leave the body field out. Each right becomes one object. It
     * gets "principalid" only when that id is non-empty, always gets "principaltype", and gets
     * "operationids" only when the array is non-null and non-empty. For example, a right with id
     * u1, type 1 and operations {3,5} becomes
     * {"principalid":"u1","principaltype":1,"operationids":[3,5]}.
     */
    private JSONArray checkRights(List<SecurityRight> list) throws YunException {
        if (list == null || list.isEmpty()) return null;
        try {
            JSONArray dr_array = new JSONArray();
            int length = list.size();
            for (int i = 0; i < length; i++) {
                JSONObject rightObj = new JSONObject();
                SecurityRight item = list.get(i);
                if (!TextUtil.isEmpty(item.principalid)) {
                    rightObj.put("principalid", item.principalid);
                }
                rightObj.put("principaltype", item.principaltype);
                if (item.operationids != null && item.operationids.length != 0) {
                    JSONArray opArray = new JSONArray();
                    for (long operationid : item.operationids) {
                        opArray.put(operationid);
                    }
                    rightObj.put("operationids", opArray);
                }
                dr_array.put(rightObj);
            }
            return dr_array;
        } catch (JSONException e) {
            // A JSONException is handed to ThrowHelper to be rethrown as a YunException. The
            // following return is reached only if that helper returns normally.
            ThrowHelper.throwYunException(e);
            return null;
        }
    }

    /**
     * 文档操作权限Check接口,用于Check 当前用户在指定的文件上是否有权进行指定的操作
     *
     * @param presskey   按键
     * @param docguid    文档ID
     * @param operation  操作
     * @param isEnterDoc 是否进入文档
     * @param param      附加参数，可为null
     * @return 操作结果
     * @throws YunException
     */
    public CheckOptResult checkOperation(String presskey, String docguid, String operation, boolean isEnterDoc, CheckOptParam param) throws YunException {
        // The third constructor argument forwards isEnterDoc to the builder. The document id and
        // the operation name become path segments, giving
        // /doc/{docguid}/operations/{operation}/exec.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0, isEnterDoc);
        builder.addApiAlias("checkOperation");
        builder.addPath("/doc/").addPath(docguid);
        builder.addPath("/operations/").addPath(operation);
        builder.addPath("/exec");

        // Every field of param is optional. Null wrapper values are skipped, as is an empty
        // docmbguid, and the rest are sent as string query parameters.
        if (param != null) {
            if (param.getLimitType() != null) {
                builder.addParameter("limit_type", String.valueOf(param.getLimitType()));
            }
            if (!TextUtil.isEmpty(param.getDocmbGuid())) {
                builder.addParameter("docmbguid", param.getDocmbGuid());
            }
            if (param.getDocmbStatus() != null) {
                builder.addParameter("docmbstatus", String.valueOf(param.getDocmbStatus()));
            }
            if (param.getDocmbIssued() != null) {
                builder.addParameter("docmbissued", String.valueOf(param.getDocmbIssued()));
            }
            if (param.getDocmbLevel() != null) {
                builder.addParameter("docmblevel", String.valueOf(param.getDocmbLevel()));
            }
        }

        // A YunJsonException from execute or fromJson makes this method return null instead of
        // throwing. Other YunExceptions still propagate, so callers must handle both a null result
        // and an exception.
        try {
            JSONObject ret = execute(builder.buildRequest());
            return fromJson(CheckOptResult.class, ret);
        } catch (YunJsonException e) {
            return null;
        }
    }

    /**
     * Same check with isEnterDoc false and no extra parameters.
     */
    public CheckOptResult checkOperationWithResult(String presskey, String docguid, String operation) throws YunException {
        return checkOperation(presskey, docguid, operation, false, null);
    }


    /**
     * 新建文件
     *
     * @param presskey         按键
     * @param securityParamObj 文件信息
     * @throws YunException
     */
    public SecurityCreateDocInfo createDoc(String presskey, SecurityRequestParams securityParamObj) throws YunException {
        // Builds /api/{API_VER}/doc/new. Only docname is guarded against null; every other field
        // is passed to addBody whatever its value.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("createDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/new");

        if (securityParamObj.getDocName() != null) {
            builder.addBody("docname", securityParamObj.getDocName());
        }
        builder.addBody("docsign", securityParamObj.getDocSign());
        builder.addBody("extdatasign", securityParamObj.getExtDataSign());
        builder.addBody("docsecretkey", securityParamObj.getDocSecretkey());
        builder.addBody("doccontenttype", securityParamObj.getDocContentType());
        builder.addBody("specified_company_id", securityParamObj.getSpecifiedCompanyId());
        builder.addBody("encrypt_method", securityParamObj.getEncryptMethod());
        builder.addBody("mac_addr", securityParamObj.getMacAddr());
        builder.addBody("check_trusted_host", securityParamObj.isTrustedHost());
        builder.addBody("docmbguid", securityParamObj.getDocMbGuid());
        // The params object carries a single SecurityRight. It is wrapped in a one-element list so
        // checkRights sends an array with exactly one object.
        if (securityParamObj.getDocRights() != null) {
            ArrayList<SecurityRight> arrayRights = new ArrayList<>();
            arrayRights.add(securityParamObj.getDocRights());
            JSONArray dr_array = checkRights(arrayRights);
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityCreateDocInfo.class, ret);
    }

    /**
     * 新建文件
     *
     * @param presskey
     * @param docname
     * @param sign
     * @param securityKey
     * @param rights
     * @throws YunException
     */
    public SecurityCreateDocInfo createDocV3(String presskey, String docname, String sign, String securityKey, List<SecurityRight> rights) throws YunException {
        // Older creation call on the fixed v3 path. It sends only name, sign, key and rights.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("createDocV3");
        builder.addPath("/api/v3/doc/new");

        if (docname != null) {
            builder.addBody("docname", docname);
        }
        builder.addBody("docsign", sign);
        builder.addBody("docsecretkey", securityKey);

        // A non-null but empty list makes checkRights return null, and that null is still passed
        // to addBody under "docrights".
        if (rights != null) {
            JSONArray dr_array = checkRights(rights);
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityCreateDocInfo.class, ret);
    }

    /**
     * 获取加密文档信息
     *
     * @param LinkId
     * @param LinkKey
     */
    public SecResp getEncryptorInformation(String LinkId, String LinkKey) throws YunException {
        // The link id is concatenated into /api/{API_VER}/share/{LinkId}/docinfo. No API alias is
        // set on this builder.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addPath("/api/" + API_VER + "/share/" + LinkId + "/docinfo");
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecResp.class, ret);
    }

    /**
     * 离线模式下获取当前允许访问的信息
     *
     * @param userId
     * @param guids
     * @param md5s
     * @param offset
     * @throws YunException
     */
    public SecurityOfflineDocs getOfflineDocs(String userId, String encry_method, String guids, String md5s, long offset) throws YunException {
        // Requests the offline document list. guids and md5s are passed through as given, and
        // offset is sent as a number.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("getOfflineDocs");
        builder.addPath("/api/" + API_VER + "/offline/docs");
        builder.addParameter("guids", guids);
        builder.addParameter("md5s", md5s);
        builder.addParameter("offset", offset);
        // 离线模式下秘钥方式
        builder.addParameter("encrypt_method", encry_method);
        // "per" is always sent as true, whatever the caller passes.
        builder.addParameter("per", true);

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityOfflineDocs.class, ret);
    }

    /**
     * 获取企业的组织架构ID
     *
     * @throws YunException
     */
    public String getOrgStrctreId(String password) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("getOrgStrctreId");
        builder.addPath("/departments/orgstrctre");

        // The id is read from the nested "structre" object. When that object is missing the method
        // returns the fixed string "0". When the object exists but lacks "id", optString yields an
        // empty string.
        JSONObject ret = execute(builder.buildRequest());
        JSONObject structre = ret.optJSONObject("structre");
        if (structre == null) {
            return "0";
        }
        return structre.optString("id");
    }

    /**
     * Every builder in this class is aimed at this address, so all calls go to the online security
     * server held by the YunConfig singleton.
     */
    @Override
    public String getServer() {
        return YunConfig.instance().getOnlineSecurityServer();
    }

    /**
     * 获取当前用户对文档的权限
     *
     * @param userId  用户ID
     * @param param   获取操作权限入参
     * @return FileRight
     * @throws YunException
     */
    public SecurityFileRight inquireOperation(String userId, InquireOptParam param) throws YunException {
        // The document guid from param becomes a path segment of
        // /api/{API_VER}/docs/{guid}/myrights. sign_company_id, with_extend and _r are always
        // sent.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("inquireOperation");
        builder.addPath("/api/" + API_VER + "/docs/").addPath(param.getDocGuid());
        builder.addPath("/myrights");
        builder.addParameter("sign_company_id", param.getCompanyId());
        // Unlike checkOperation, docmbguid is tested only for null here, so an empty string is
        // still sent.
        if (param.getDocmbLevel() != null) {
            builder.addParameter("docmblevel", String.valueOf(param.getDocmbLevel()));
        }
        if (param.getDocmbStatus() != null) {
            builder.addParameter("docmbstatus", String.valueOf(param.getDocmbStatus()));
        }
        if (param.getDocmbGuid() != null) {
            builder.addParameter("docmbguid", param.getDocmbGuid());
        }
        builder.addParameter("with_extend", param.isWithExtend());
        // "_r" carries the caller's timestamp as a string, so two requests with different
        // timestamps differ in their query.
        builder.addParameter("_r", String.valueOf(param.getTimeStamp()));
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityFileRight.class, ret);
    }

    /**
     * 获取当前在线文档操作控制接口,用于返回Web Office相关操作
     *
     * @param userId     -用户id
     * @param guid       -只检查us本地文档 ,多个用;分隔
     * @param mbInfoGuid -只检查us保存文档留痕和保存到本地相关的水印guid,多个用;分隔
     * @throws YunException
     */
    public SecurityFileActCtl inquireOptCtrl(String userId, String guid, String mbInfoGuid) throws YunException {
        // The alias "inquireOperationWebOffice" differs from the method name. Each filter is added
        // only when it is non-empty, and with both empty the request has no query parameters.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("inquireOperationWebOffice");
        builder.addPath("/api/" + API_VER + "/weboffice/is_action_control");
        if (!TextUtil.isEmpty(guid)) {
            builder.addParameter("guid", guid);
        }
        if (!TextUtil.isEmpty(mbInfoGuid)) {
            builder.addParameter("mb_info_guid", mbInfoGuid);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityFileActCtl.class, ret);
    }

    /**
     * 查询是否关注了某个文档.
     *
     * @param presskey 按键
     * @param docGuid
     * @throws YunException
     */
    public boolean isFollow(String presskey, String docGuid) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("isFollow");
        builder.addPath("/wxapi/v1/doc/" + docGuid + "/is_follow");

        // optBoolean returns false when "follow" is missing, so a reply without the key reads as
        // not followed.
        JSONObject ret = execute(builder.buildRequest());
        return ret.optBoolean("follow");
    }

    /**
     * 判断安全文档离线密码是否已经被设置
     *
     * @param presskey
     * @return true为未被设置
     */
    public boolean isSetOfflinePasswd(String presskey) throws YunException {
        // Shares the alias and path of setOfflinePasswd but is built with 0 instead of 1. The
        // result is the "empty" flag, so true means no password has been set, and a missing key
        // gives false.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("setOfflinePasswd");
        builder.addPath("/api/" + API_VER + "/offline/passwd");
        JSONObject ret = execute(builder.buildRequest());
        return ret.optBoolean("empty");
    }

    @Override
    public JSONObject parseResponse(ApiResponse response, String remark) throws YunException {
        // 下面的/ping情况为特例
        boolean isPing = false;
        try {
            URL url = new URL(remark);
            isPing = "/ping".equals(url.getPath());
        } catch (MalformedURLException e) {
            throw new YunException("invalid ping url");
        }
        // For /ping only the HTTP status counts: 200 or 204 returns null and any other code throws
        // "ping fail". All other paths go through the normal parsing in the superclass.
        if (isPing) {
            int code = response.httpResponse.code();
            if (code == 200 || code == 204) {
                return null;
            }
            throw new YunException("ping fail");
        }
        return super.parseResponse(response, remark);
    }

    /**
     * 访问PING接口
     *
     * @throws YunException
     */
    public void ping() throws YunException {
        // Uses the builder constructor that takes a boolean before the integer. The null result
        // produced by parseResponse for /ping is discarded, so a normal return from this method
        // means the status was 200 or 204.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), false, 0);
        builder.addApiAlias("ping");
        builder.addPath("/ping");
        execute(builder.buildRequest());
    }

    /**
     * 获取普通水印
     *
     * @param userId
     */
    public PlainWatermark plainWatermark(String userId) throws YunException {
        // Sends no query parameters. The fixed path and the alias "watermark" are shared with both
        // plainWatermarkNew overloads, which differ only in what they add to the query.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("watermark");
        builder.addPath("/api/v4/plainwatermark");
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(PlainWatermark.class, ret);
    }

    /**
     * 获取动态水印
     *
     * @param userId
     */
    public PlainWatermarkNew plainWatermarkNew(String userId, String version, String group_id, String company_id, String exclude_extensions, String source) throws YunException {
        // Sends version, group_id, company_id and source as query parameters. exclude_extensions
        // is not added to the request.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("watermark");
        builder.addPath("/api/v4/plainwatermark");
        builder.addParameter("version", version);
        builder.addParameter("group_id", group_id);
        builder.addParameter("company_id", company_id);
        builder.addParameter("source", source);
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(PlainWatermarkNew.class, ret);
    }

    /**
     * 打开金融安全文件
     *
     * @param presskey         按键
     * @param openDocParamsObj 打开文档信息
     * @return SecurityReadDocInfo
     * @throws YunException
     */
    public SecurityReadDocInfo readDoc(String presskey, SecurityRequestParams openDocParamsObj) throws YunException {
        // The body carries the full open request, including the offline data, the rights-count and
        // open-log flags, the device fields and the document-mark fields.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("readDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/open");
        builder.addBody("docguid", openDocParamsObj.getDocGuid());
        builder.addBody("docsign", openDocParamsObj.getDocSign());
        builder.addBody("extdatasign", openDocParamsObj.getExtDataSign());
        builder.addBody("docencdata", openDocParamsObj.getDocEncdata());
        builder.addBody("offlinedocencdata", openDocParamsObj.getOfflineDocEncdata());
        builder.addBody("docname", openDocParamsObj.getDocName());
        builder.addBody("need_rights_count", openDocParamsObj.isNeedRightsCount());
        builder.addBody("ignore_open_log", openDocParamsObj.isIgnoreOpenLog());
        builder.addBody("decrypt_method", openDocParamsObj.getDecryptMethod());
        builder.addBody("mac_addr", openDocParamsObj.getMacAddr());
        builder.addBody("check_trusted_host", openDocParamsObj.isTrustedHost());
        builder.addBody("docmbguid", openDocParamsObj.getDocMbGuid());
        builder.addBody("docmbstatus", openDocParamsObj.getDocMbStatus());
        builder.addBody("docmblevel", openDocParamsObj.getDocMbLevel());

        // Uses execute2, so SecurityReadDocInfo builds itself from the raw ApiResponse and the
        // request's remark rather than from parsed JSON. The four-argument readDoc takes the
        // fromJson path instead.
        YunRequest request = builder.buildRequest();
        ApiResponse response = execute2(request);
        return SecurityReadDocInfo.fromResponse(response, request.remark);
    }

    /**
     * 打开金融安全文件
     *
     * @param presskey
     * @param docguid
     * @param sign
     * @param docEncdata
     * @param enableGrpRights
     * @throws YunException
     */
    public SecurityReadDocInfo readDocV3(String presskey, String docguid, String sign, String docEncdata, Boolean enableGrpRights, String enOffDocData, String docName) throws YunException {
        // v3 variant of opening a document. Offline data and the document name are sent only when
        // they are non-null, while enablegrprights is sent even if it is null.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("readDocV3");
        builder.addPath("/api/v3/doc/open");
        builder.addBody("docguid", docguid);
        builder.addBody("docsign", sign);
        builder.addBody("docencdata", docEncdata);
        builder.addBody("enablegrprights", enableGrpRights);
        if (enOffDocData != null) {
            builder.addBody("offlinedocencdata", enOffDocData);
        }
        if (docName != null) {
            builder.addBody("docname", docName);
        }
        YunRequest request = builder.buildRequest();
        ApiResponse response = execute2(request);
        return SecurityReadDocInfo.fromResponse(response, request.remark);
    }

    /**
     * 请求文件相关信息和授权策略
     *
     * @param presskey
     * @param docid
     * @throws YunException
     */
    public DocDataInfo requestDocData(String presskey, String docid) throws YunException {
        // The document id is concatenated straight into /api/{API_VER}/docs/{docid}. The JSON
        // reply goes directly into DocDataInfo.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("requestDocData");
        builder.addPath("/api/" + API_VER + "/docs/" + docid);

        return fromJson(DocDataInfo.class, execute(builder.buildRequest()));
    }

    /**
     * Each id is copied into a JSON array sent as "operation_ids". A null array leaves the body
     * without that field, while an empty array sends [].
     */
    public void requestWXApiAuth(String presskey, String doc_guid, int[] operationIds) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("requestWXApiAuth");
        builder.addPath("/wxapi/v1/doc/" + doc_guid + "/request");
        if (operationIds != null) {
            JSONArray array = new JSONArray();
            for (int operationId : operationIds) {
                array.put(operationId);
            }
            builder.addBody("operation_ids", array);
        }
        execute(builder.buildRequest());
    }

    /**
     * 设置离线密码
     */
    public void setOfflinePasswd(String presskey, String oldPasswd, String newPasswd) throws YunException {
        // The only builder here created with 1. Both the old and the new password travel in the
        // body of the same path that isSetOfflinePasswd reads.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 1);
        builder.addApiAlias("setOfflinePasswd");
        builder.addPath("/api/" + API_VER + "/offline/passwd");
        builder.addBody("oldpasswd", oldPasswd);
        builder.addBody("newpasswd", newPasswd);

        execute(builder.buildRequest());
    }

    /**
     * 保存安全文件
     *
     * @param presskey
     * @param params
     * @throws YunException
     */
    public SecurityUpdateDocInfo updateDoc(String presskey, SecurityRequestParams params) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("updateDoc");
        // Saving needs the old sign to identify the stored version and the new sign for the saved
        // content. docname and offlinedocencdata are the only fields skipped when null.
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/save");

        if (params.getDocName() != null) {
            builder.addBody("docname", params.getDocName());
        }
        builder.addBody("docguid", params.getDocGuid());
        builder.addBody("docoldsign", params.getDocOldSign());
        builder.addBody("docnewsign", params.getDocNewSign());
        builder.addBody("extdatasign", params.getExtDataSign());
        builder.addBody("docencdata", params.getDocEncdata());

        if (params.getOfflineDocEncdata() != null) {
            builder.addBody("offlinedocencdata", params.getOfflineDocEncdata());
        }
        builder.addBody("need_rights_count", params.isNeedRightsCount());
        builder.addBody("ignore_open_log", params.isIgnoreOpenLog());
        builder.addBody("decrypt_method", params.getDecryptMethod());
        builder.addBody("encrypt_method", params.getEncryptMethod());
        builder.addBody("extdatanewsign", params.getExtDataNewSign());
        builder.addBody("mac_addr", params.getMacAddr());
        builder.addBody("check_trusted_host", params.isTrustedHost());
        builder.addBody("docmbguid", params.getDocMbGuid());
        builder.addBody("docmbstatus", params.getDocMbStatus());
        builder.addBody("docmblevel", params.getDocMbLevel());
        builder.addBody("docsecretkey", params.getDocSecretkey());

        // As in createDoc, the single right is wrapped in a one-element list, so "docrights" holds
        // exactly one object.
        if (params.getDocRights() != null) {
            ArrayList<SecurityRight> arrayRights = new ArrayList<>();
            arrayRights.add(params.getDocRights());
            // rights are converted and sent as "docrights"
            builder.addBody("docrights", checkRights(arrayRights));
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityUpdateDocInfo.class, ret);
    }

    /**
     * 保存安全文件
     *
     * @param presskey
     * @param docname
     * @param rights
     * @throws YunException
     */
    public SecurityUpdateDocInfo updateDocV3(String presskey, String docname, String docguid, String oldsign, String docEncdata, String newSign, String docSecKey, ArrayList<SecurityRight> rights, Boolean enableGrpRights, String enOffDocData) throws YunException {
        // Unlike updateDoc, docname is always sent here. docrights is sent only when checkRights
        // returns an array, so a null or empty list omits the field.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("updateDocV3");
        builder.addPath("/api/v3/doc/save");
        builder.addBody("docname", docname);
        builder.addBody("docguid", docguid);
        builder.addBody("docoldsign", oldsign);
        builder.addBody("docnewsign", newSign);
        builder.addBody("docencdata", docEncdata);
        builder.addBody("docsecretkey", docSecKey);
        builder.addBody("enablegrprights", enableGrpRights);
        if (enOffDocData != null) {
            builder.addBody("offlinedocencdata", enOffDocData);
        }
        // checkRights returns null for a null or empty list, which is what the test below relies
        // on.
        JSONArray dr_array = checkRights(rights);
        if (dr_array != null) {
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityUpdateDocInfo.class, ret);
    }

    /**
     * 上传离线日志文件
     *
     * @param userId
     * @param logs
     * @throws YunException
     */
    public void uploadOfflineLogs(String userId, SecurityLog[] logs) throws YunException {
        // Every log is converted before any request is built. A JSONException on one log is
        // rethrown as YunJsonException, so nothing is uploaded unless all logs convert.
        JSONArray log_array = new JSONArray();
        for (YunData log : logs) {
            try {
                JSONObject logObject = log.toJsonObject();
                log_array.put(logObject);
            } catch (JSONException e) {
                throw new YunJsonException(e.getMessage(), e);
            }
        }

        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("uploadOfflineLogs");
        builder.addPath("/api/" + API_VER + "/offline/logs");
        builder.addBody("logs", log_array);
        execute(builder.buildRequest());
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return UserInfo
     * @throws YunException
     */
    public SecurityUsersInfo userInfo(String presskey, String userId) throws YunException {
        // userId is concatenated into /api/{API_VER}/users/{userId}/info. No API alias is set.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addPath("/api/" + API_VER + "/users/" + userId + "/info");
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityUsersInfo.class, ret);
    }

    /**
     * 获取版本信息
     *
     * @param presskey 按键
     * @return SecurityVersions
     * @throws YunException
     */
    public SecurityVersions versions(String presskey) throws YunException {
        // Parses the whole /versions reply as SecurityVersionsGet and returns only its versions
        // field. versionsNew returns the wrapper itself.
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("versions");
        builder.addPath("/versions");
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityVersionsGet.class, ret).versions;
    }

    /**
     * 获取版本信息
     *
     * @param presskey 密钥
     * @return versionjsondata 版本号信息
     * @throws YunException
     */
    public SecurityVersionsGet versionsNew(String presskey) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("versions");
        builder.addPath("/versions");
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityVersionsGet.class, ret);
    }

    /**
     * Same request as the six-argument overload but without the source parameter.
     * exclude_extensions is not sent.
     */
    public PlainWatermarkNew plainWatermarkNew(String userId, String version, String group_id, String company_id, String exclude_extensions) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("watermark");
        builder.addPath("/api/v4/plainwatermark");
        builder.addParameter("version", version);
        builder.addParameter("group_id", group_id);
        builder.addParameter("company_id", company_id);
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(PlainWatermarkNew.class, ret);
    }

    /**
     * Shorter v3 open call. Unlike the seven-argument overload, it uses execute and fromJson
     * rather than execute2 and SecurityReadDocInfo.fromResponse.
     */
    public SecurityReadDocInfo readDocV3(String presskey, String docguid, String sign, String docEncdata, Boolean enableGrpRights) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("readDocV3");
        builder.addPath("/api/v3/doc/open");
        builder.addBody("docguid", docguid);
        builder.addBody("docsign", sign);
        builder.addBody("docencdata", docEncdata);
        builder.addBody("enablegrprights", enableGrpRights);
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityReadDocInfo.class, ret);
    }

    /**
     * Sends the single id as a plain number under "operation_ids", not wrapped in an array as the
     * int[] overload does.
     */
    public void requestWXApiAuth(String presskey, String doc_guid, int operationId) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("requestWXApiAuth");
        builder.addPath("/wxapi/v1/doc/" + doc_guid + "/request");
        builder.addBody("operation_ids", operationId);

        execute(builder.buildRequest());
    }

    /**
     * Delegates with null offline data, so offlinedocencdata is left out of the body.
     */
    public SecurityUpdateDocInfo updateDocV3(String presskey, String docname, String docguid, String oldsign, String docEncdata, String newSign, String docSecKey, ArrayList<SecurityRight> rights, Boolean enableGrpRights) throws YunException {
        return updateDocV3(presskey, docname, docguid, oldsign, docEncdata, newSign, docSecKey, rights, enableGrpRights, null);
    }

    /**
     * Minimal rights query that sends only sign_company_id. It has no document-mark filters,
     * with_extend or _r.
     */
    public SecurityFileRight inquireOperation(String userId, String docGuid, String companyId) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0);
        builder.addApiAlias("inquireOperation");
        builder.addPath("/api/" + API_VER + "/docs/").addPath(docGuid);
        builder.addPath("/myrights");
        builder.addParameter("sign_company_id", companyId);
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityFileRight.class, ret);
    }

    /**
     * Same request as the CheckOptResult variant, but the reply is discarded. A YunJsonException
     * ends the method quietly, while other YunExceptions propagate.
     */
    public void checkOperation(String presskey, String docguid, String operation, boolean isEnterDoc) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0, isEnterDoc);
        builder.addApiAlias("checkOperation");
        builder.addPath("/doc/").addPath(docguid);
        builder.addPath("/operations/").addPath(operation);
        builder.addPath("/exec");

        try {
            execute(builder.buildRequest());
        } catch (YunJsonException e) {
            return;
        }
    }

    /**
     * Defaults isEnterDoc to false.
     */
    public void checkOperation(String presskey, String docguid, String operation) throws YunException {
        checkOperation(presskey, docguid, operation, false);
    }


    /**
     * Sets the built request's readTimeout from readTimeoutSeconds, which must happen before run
     * sends the request. A YunJsonException is swallowed just as in the overload without a
     * timeout.
     */
    public void checkOperation(String presskey, String docguid, String operation, boolean isEnterDoc, int readTimeoutSeconds) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 0, isEnterDoc);
        builder.addApiAlias("checkOperation");
        builder.addPath("/doc/").addPath(docguid);
        builder.addPath("/operations/").addPath(operation);
        builder.addPath("/exec");

        try {
            YunRequest request = builder.buildRequest();
            request.readTimeout = readTimeoutSeconds;
            run(request);
        } catch (YunJsonException e) {
            return;
        }
    }

    /**
     * Same endpoint as the params-based createDoc, with doccontenttype taken from the int
     * argument. docname is sent even when null.
     */
    public SecurityCreateDocInfo createDoc(String presskey, String docname, String sign, String securityKey, List<SecurityRight> rights, int docContentType) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("createDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/new");

        builder.addBody("docname", docname);
        builder.addBody("docsign", sign);
        builder.addBody("docsecretkey", securityKey);
        builder.addBody("doccontenttype", docContentType);
        if (rights != null) {
            JSONArray dr_array = checkRights(rights);
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityCreateDocInfo.class, ret);
    }

    /**
     * Same as the overload above but without doccontenttype.
     */
    public SecurityCreateDocInfo createDoc(String presskey, String docname, String sign, String securityKey, List<SecurityRight> rights) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        builder.addApiAlias("createDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/new");

        builder.addBody("docname", docname);
        builder.addBody("docsign", sign);
        builder.addBody("docsecretkey", securityKey);
        if (rights != null) {
            JSONArray dr_array = checkRights(rights);
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityCreateDocInfo.class, ret);
    }

    /**
     * Opens through execute2 and SecurityReadDocInfo.fromResponse like the params-based readDoc.
     * Offline data and docname are sent as given, even when null.
     */
    public SecurityReadDocInfo readDoc(String presskey, String docguid, String sign, String docEncdata, String enOffDocData, String docName) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("readDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/open");
        builder.addBody("docguid", docguid);
        builder.addBody("docsign", sign);
        builder.addBody("docencdata", docEncdata);
        builder.addBody("offlinedocencdata", enOffDocData);
        builder.addBody("docname", docName);
        YunRequest request = builder.buildRequest();
        ApiResponse response = execute2(request);
        return SecurityReadDocInfo.fromResponse(response, request.remark);
    }

    /**
     * Sends only guid, sign and encrypted data, and maps the reply through fromJson.
     */
    public SecurityReadDocInfo readDoc(String presskey, String docguid, String sign, String docEncdata) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("readDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/open");
        builder.addBody("docguid", docguid);
        builder.addBody("docsign", sign);
        builder.addBody("docencdata", docEncdata);
        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityReadDocInfo.class, ret);
    }

    /**
     * Saves with the basic fields only. Offline data is added when it is non-null, and docrights
     * only when checkRights returns an array.
     */
    public SecurityUpdateDocInfo updateDoc(String presskey, String docname, String docguid, String oldsign, String docEncdata, String newSign, String docSecKey, ArrayList<SecurityRight> rights, String enOffDocData) throws YunException {
        SignReqBuilder builder = new SecurityReqBuilder(getServer(), 2);
        //fill body
        builder.addApiAlias("updateDoc");
        builder.addPath("/api/").addPath(API_VER).addPath("/doc/save");
        builder.addBody("docname", docname);
        builder.addBody("docguid", docguid);
        builder.addBody("docoldsign", oldsign);
        builder.addBody("docnewsign", newSign);
        builder.addBody("docencdata", docEncdata);
        builder.addBody("docsecretkey", docSecKey);
        if (enOffDocData != null) {
            builder.addBody("offlinedocencdata", enOffDocData);
        }
        JSONArray dr_array = checkRights(rights);
        if (dr_array != null) {
            builder.addBody("docrights", dr_array);
        }

        JSONObject ret = execute(builder.buildRequest());
        return fromJson(SecurityUpdateDocInfo.class, ret);
    }

    /**
     * Delegates with null offline data, so offlinedocencdata is left out of the body.
     */
    public SecurityUpdateDocInfo updateDoc(String presskey, String docname, String docguid, String oldsign, String docEncdata, String newSign, String docSecKey, ArrayList<SecurityRight> rights) throws YunException {
        return updateDoc(presskey, docname, docguid, oldsign, docEncdata, newSign, docSecKey, rights, null);
    }
}
