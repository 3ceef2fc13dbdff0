/*
 * Models the info returned when a secured document is read: creator and document ids, guid,
 * company id, secret key and access rights. fromResponse parses the API response. When signature
 * checking is enabled in YunConfig and a key is given, it also checks the Sec-Sign header against
 * the MD5 of the response body. When the header is missing or the check fails, the parsed object
 * is still returned, but its rights are first rewritten by setDocRightsReadOnly.
 */
package cn.norvavio.yunkit.model.security;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.ApiRequestResult;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.YunData;
import cn.norvavio.yunkit.util.Base64;
import cn.norvavio.yunkit.util.Codec;
import cn.norvavio.yunkit.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.ThrowHelper;

public class SecurityReadDocInfo extends YunData {

    private static final long serialVersionUID = -3374390383249817692L;

    @Expose
    @SerializedName("creatorid")
    public long creatorId;

    @Expose
    @SerializedName("docid")
    public long docId;

    @Expose
    @SerializedName("docguid")
    public final String docGuid;

    @Expose
    @SerializedName("companyid")
    public String companyId;

    @Expose
    @SerializedName("docrightscount")
    public long docRightsCount;

    @Expose
    @SerializedName("docsecretkey")
    public final String docSecretKey;

    /**
     * Final list instance: setDocRightsReadOnly replaces its contents in place rather than
     * assigning a new list.
     */
    @Expose
    @SerializedName("docrights")
    public final ArrayList<SecurityRight> rights;

    @Expose
    @SerializedName("docsigninconsistent")
    public boolean docSigninConsistent;


    /**
     * 设置当前文档权限为只读
     */
    public void setDocRightsReadOnly() {
        // Replacements are built first, then the same list is cleared and refilled, so code
        // holding a reference to rights sees the change. Each right keeps its principal id, type,
        // title and account, while its operation ids become the single value 3; for example ids
        // [1, 2, 5] become [3].
        List<SecurityRight> newRights = new ArrayList<SecurityRight>();
        for (SecurityRight right : rights) {
            // A fresh array is made for each right, so no two rights share one operation id array.
            long[] arr = {3L};
            SecurityRight nRight = new SecurityRight(right.principalid,
                    right.principaltype, arr, right.principaltitle,
                    right.principalaccount);

            newRights.add(nRight);
        }
        rights.clear();
        for (SecurityRight r : newRights) {
            rights.add(r);
        }
    }

    public SecurityReadDocInfo(JSONObject json) throws JSONException {
        super(json);

        creatorId = json.optLong("creatorid");
        docId = json.optLong("docid");
        // Missing strings become empty strings and missing numbers 0, as optString and optLong
        // supply.
        docGuid = json.optString("docguid");
        companyId = json.optString("companyid");
        docRightsCount = json.optLong("docrightscount");
        docSecretKey = json.optString("docsecretkey");
        docSigninConsistent = json.optBoolean("docsigninconsistent");

        // docrights is read as a single object, so the list holds at most one right; a missing or
        // non-object value leaves it empty.
        JSONObject jRights = json.optJSONObject("docrights");
        rights = new ArrayList<>();
        if (jRights != null) {
            SecurityRight right = SecurityRight.fromJsonObject(jRights);
            if (right != null) {
                rights.add(right);
            }
        }

    }

    public static SecurityReadDocInfo fromJsonObject(JSONObject json) throws JSONException {
        return new SecurityReadDocInfo(json);
    }


    public static SecurityReadDocInfo fromResponse(ApiResponse resp, String eKey) throws YunException {
        JSONObject json = ApiRequestResult.parseResponse(resp);
        SecurityReadDocInfo info;
        try {
            info = SecurityReadDocInfo.fromJsonObject(json);
        } catch (JSONException e) {
            // If the helper returns instead of throwing, the caller receives null.
            ThrowHelper.throwYunJsonException(json, e);
            return null;
        }
        if (!YunConfig.instance().securityDocSecSign || eKey == null) {
            // 不需要验证签名，直接返回
            return info;
        }
        // 检查签名
        String signs = resp.httpResponse.header("Sec-Sign");
        if (TextUtil.isEmpty(signs)) {
            // 没有找到签名，返回只读的docrights
            info.setDocRightsReadOnly();
            return info;
        }

        boolean signsVerfied = false;

        try {
            // The header is Base64-decoded and decrypted with AES-CBC/PKCS5, using the UTF-8 bytes
            // of eKey as the key. The result is compared, ignoring case, with the MD5 of the
            // response body text.
            byte sign_dec[] = Base64.decode(signs.getBytes("utf-8"), 2);
            byte key_src[] = eKey.getBytes("utf-8");
            String signsC = new String(Codec.decryptToAES_CBC_PKCS5Padding(sign_dec, key_src), "utf-8");
            String resData = resp.bodyString();
            String md5v = Codec.getMd5(resData);
            signsVerfied = md5v.equalsIgnoreCase(signsC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!signsVerfied) {
            // 验证失败，返回只读的docrights
            info.setDocRightsReadOnly();
            return info;
        }
        // 签名验证成功，取真实的密钥
        return info;
    }

    /**
     * Builds an instance from EMPTY_JSON with only guid, secret key and rights set, storing the
     * given list itself; ids and counts stay 0, companyId null and the flag false.
     */
    private SecurityReadDocInfo(String guid, String secKey,
                                ArrayList<SecurityRight> rights) {
        super(EMPTY_JSON);
        this.docGuid = guid;
        this.docSecretKey = secKey;
        this.rights = rights;
    }


}
