/*
 * Builds and runs signed requests against the plus server in code, without annotations. create
 * chooses the server address: a plus entry in DataConfigManager is used if one exists, otherwise
 * getServer, which repeats that lookup and falls back to YunConfig's plus server.
 * getCompanyGroupPrivate takes a builder from create, adds an alias and a path, executes it, and
 * maps the JSON reply into CompanyPrivateGroups.
 */
package cn.norvavio.yunkit.api.plus;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.api.sign.PlusReqBuilder;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.plussvr.CompanyPrivateGroups;
import cn.norvavio.yunkit.model.session.Session;

import org.json.JSONObject;

import unnamed.DataConfigManager;

public class PlusApi extends ApiSignRequest {
    /**
     * The cast fixes which superclass constructor the null argument binds to.
     */
    public PlusApi() {
        super((String) null);
    }

    /**
     * action is passed unchanged to PlusReqBuilder, and setModule links the builder back to this
     * API object before it is returned.
     */
    public SignReqBuilder create(int action) {
        DataConfigManager manager = DataConfigManager.INSTANCE;
        SignReqBuilder builder;
        if (manager.findConfig("plus") != null) {
            builder = new PlusReqBuilder(manager.findConfig("plus"), action);
        } else {
            builder = new PlusReqBuilder(this.getServer(), action);
        }

        builder.setModule(this);
        return builder;
    }

    /**
     * For companyId 123 the path becomes /groups/v1/companies/123/users/self/groups/private. A
     * null companyId is appended as the text null.
     */
    public CompanyPrivateGroups getCompanyGroupPrivate(Session session, String companyId) throws YunException {
        SignReqBuilder builder = this.create(0);
        builder.addApiAlias("getCompanyGroupPrivate");
        StringBuilder sb = new StringBuilder();
        sb.append("/groups/v1/companies/");
        sb.append(companyId);
        sb.append("/users/self/groups/private");
        builder.addPath(sb.toString());
        JSONObject result = this.execute(builder);
        return this.fromJson(CompanyPrivateGroups.class, result);
    }

    @Override
    public String getServer() {
        DataConfigManager manager = DataConfigManager.INSTANCE;
        if (manager.findConfig("plus") != null) {
            return manager.findConfig("plus").url();
        } else {
            return YunConfig.instance().getPlusServer();
        }
    }

    public PlusApi(String server) {
        super(server);
    }
}
