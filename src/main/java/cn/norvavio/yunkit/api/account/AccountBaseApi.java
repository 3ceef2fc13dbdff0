/*
 * Base for the account APIs: it picks the account host and hands out AccountReqBuilder instances
 * for it. A registered "account" entry in DataConfigManager takes precedence; otherwise
 * YunConfig's account server is used. Subclasses call one of the create overloads, fill in the
 * builder, and execute it.
 */
package cn.norvavio.yunkit.api.account;

import cn.norvavio.yunkit.YunConfig;
import cn.norvavio.yunkit.api.ApiSignRequest;
import cn.norvavio.yunkit.api.sign.AccountReqBuilder;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import unnamed.DataConfigManager;

public class AccountBaseApi extends ApiSignRequest {

    public AccountBaseApi(String server) {
        super(server);
    }

    public AccountBaseApi() {
        this(null);
    }

    /**
     * The caller supplies the host directly, and unlike the other overloads the builder is not
     * given this module through setModule.
     */
    public AccountReqBuilder create(String host, int signType) {
        return new AccountReqBuilder(host, signType);
    }

    public AccountReqBuilder create(SignKeyPair keyPair, int signType) {
        DataConfigManager manager = DataConfigManager.INSTANCE;
        AccountReqBuilder builder;
        // The registered config is passed to the builder as is; getServer() is the fallback only
        // when no "account" entry exists.
        if (manager.findConfig("account") != null) {
            builder = new AccountReqBuilder(manager.findConfig("account"), keyPair, signType);
        } else {
            builder = new AccountReqBuilder(getServer(), keyPair, signType);
        }
        // Links the builder back to this API instance before it is returned.
        builder.setModule(this);
        return builder;
    }

    public AccountReqBuilder create(int signType) {
        DataConfigManager manager = DataConfigManager.INSTANCE;
        AccountReqBuilder builder;
        if (manager.findConfig("account") != null) {
            builder = new AccountReqBuilder(manager.findConfig("account"), signType);
        } else {
            builder = new AccountReqBuilder(getServer(), signType);
        }
        builder.setModule(this);
        return builder;
    }

    /**
     * Builds a new pair on every call from the global access id and secret key, so config changes
     * are picked up on the next call.
     */
    public SignKeyPair getKeyPair() {
        return new SignKeyPair(YunConfig.instance().getAccessId(), YunConfig.instance().getSecretKey());
    }

    /**
     * Applies the same precedence as create: the registered config's url first, then the
     * configured account server.
     */
    @Override
    public String getServer() {
        DataConfigManager manager = DataConfigManager.INSTANCE;
        if (manager.findConfig("account") != null) {
            return manager.findConfig("account").url();
        }
        return YunConfig.instance().getAccountServer();
    }
}
