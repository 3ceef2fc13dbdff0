/*
 * Wraps three account agreement endpoints: one checks which of the given agreement ids a user has
 * accepted, one fetches the latest version of named agreements, and one records that the user
 * accepted agreements. Each method gets a builder from the inherited create(signType) and sets an
 * alias and a path. It adds the comma-joined ids as a query parameter or a form body field,
 * executes the request, and reads one field of the JSON reply.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.Agreement;
import cn.norvavio.yunkit.model.account.Agreements;
import cn.norvavio.yunkit.util.Util;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 协议相关接口
 */
public class AccountAgreementApi extends AccountBaseApi {

    public AccountAgreementApi(String server) {
        super(server);
    }

    public AccountAgreementApi() {
        this(null);
    }

    /**
     * 查询用户已签署的协议
     *
     * @param sid          用户sid
     * @param agreementids 协议id列表
     * @return 用户签署过的协议id列表（","分隔的id列表）
     * @throws YunException 抛出异常
     */
    public String acceptedAgreement(String sid, String[] agreementids) throws YunException {
        // Passes an empty string rather than null, so a "from" parameter is still sent, with an
        // empty value.
        return acceptedAgreement(sid, agreementids, "");
    }

    public String acceptedAgreement(String sid, String[] agreementids, String from) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("acceptedAgreement");
        builder.addPath("/api/user/agreement/accepted");
        // A null or empty id array leaves the parameter out entirely; {"a","b"} is sent as "a,b".
        if (agreementids != null && agreementids.length != 0) {
            builder.addParameter("agreementids", Util.join(',', agreementids));
        }
        // Only a null "from" is left out; the shorter overload never passes null.
        if (from != null) {
            builder.addParameter("from", from);
        }
        JSONObject json = execute(builder);
        // optString yields an empty string when "accepted_ids" is absent, so no accepted ids and a
        // missing field look the same.
        return json.optString("accepted_ids");
    }

    /**
     * 获取协议的最新版本信息列表
     *
     * @param product 协议名称列表
     */
    public ArrayList<Agreement> latestAgreement(String[] product) throws YunException {
        SignReqBuilder builder = create(0);
        builder.addApiAlias("latestAgreement");
        builder.addPath("/api/agreement/latest");
        // With no names the "names" filter is simply not sent.
        if (product != null && product.length != 0) {
            builder.addParameter("names", Util.join(',', product));
        }
        // The whole reply is mapped onto Agreements, and only its agreements list is returned.
        return fromJson(Agreements.class, execute(builder)).agreements;
    }

    /**
     * 用户更新已签署的协议
     *
     * @param sid          用户sid
     * @param agreementids 协议id列表
     * @return 签署是否成功
     * @throws YunException 抛出异常
     */
    public boolean userAgreement(String sid, String[] agreementids) throws YunException {
        return userAgreement(sid, agreementids, "");
    }

    public boolean userAgreement(String sid, String[] agreementids, String from) throws YunException {
        // Unlike the query methods, this uses sign type 2 and sends its fields as a
        // form-urlencoded body.
        SignReqBuilder builder = create(2);
        builder.addApiAlias("userAgreement");
        builder.addPath("/api/user/agreement");
        if (agreementids != null && agreementids.length != 0) {
            builder.addBodyByFormUrl("agreementids", Util.join(',', agreementids));
        }
        if (from != null) {
            builder.addBodyByFormUrl("from", from);
        }
        JSONObject json = execute(builder);
        String result = json.optString("result");
        // The comparison ignores case, so "OK" counts as success; a missing "result" becomes ""
        // and gives false.
        return "ok".equalsIgnoreCase(result);
    }
}
