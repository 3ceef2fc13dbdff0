package cn.norvavio.yunkit.api.account;

public class AccountUpdateApi extends AccountBaseApi {

    public AccountUpdateApi(String moduleName) {
        super(moduleName);
    }
}
