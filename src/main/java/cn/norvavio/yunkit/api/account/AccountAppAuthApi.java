package cn.norvavio.yunkit.api.account;

public class AccountAppAuthApi extends AccountBaseApi {

    public AccountAppAuthApi(String moduleName) {
        super(moduleName);
    }
}
