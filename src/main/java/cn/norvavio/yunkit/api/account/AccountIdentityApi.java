package cn.norvavio.yunkit.api.account;

public class AccountIdentityApi extends AccountBaseApi {

    public AccountIdentityApi(String moduleName) {
        super(moduleName);
    }
}
