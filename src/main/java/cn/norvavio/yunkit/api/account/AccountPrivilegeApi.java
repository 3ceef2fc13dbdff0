package cn.norvavio.yunkit.api.account;

public class AccountPrivilegeApi extends AccountBaseApi {

    public AccountPrivilegeApi(String moduleName) {
        super(moduleName);
    }
}
