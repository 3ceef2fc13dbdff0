/*
 * Groups the account API clients for one module name. Most clients are built once in the
 * constructor, and their getters return those same instances. The V7, config, new and passport
 * clients come from an ApiFactory on each getter call. smsRegister encrypts the password with a
 * per-number public key before the registration request.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.account.AccountAgreementApi;
import cn.norvavio.yunkit.api.account.AccountApiV7;
import cn.norvavio.yunkit.api.account.AccountAppAuthApi;
import cn.norvavio.yunkit.api.account.AccountConfigApi;
import cn.norvavio.yunkit.api.account.AccountIdentityApi;
import cn.norvavio.yunkit.api.account.AccountLoginApi;
import cn.norvavio.yunkit.api.account.AccountNewApi;
import cn.norvavio.yunkit.api.account.AccountPrivilegeApi;
import cn.norvavio.yunkit.api.account.AccountQueryApi;
import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.api.account.AccountThirdApi;
import cn.norvavio.yunkit.api.account.AccountUpdateApi;
import cn.norvavio.yunkit.api.account.PassportApi;
import cn.norvavio.yunkit.api.account.PassportOverseaApi;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.model.account.Passkey;
import cn.norvavio.yunkit.model.account.SmsSafeRegister;
import cn.norvavio.yunkit.util.RSA;
import cn.norvavio.yunkit.util.Util;

import unnamed.ThrowHelper;
import unnamed.OverseaAccountApi;

public class YunAccount extends YunBase {
    private final static String I18N = "i18n";
    private final static String CN = "cn";
    /**
     * Each of these clients is built with the same module name in the constructor, which is passed
     * on unchanged and may be null from the no-argument constructor.
     */
    private AccountLoginApi loginAccountApi;
    private AccountUpdateApi updateAccountApi;
    private AccountQueryApi queryAccountApi;
    private AccountThirdApi thirdAccountApi;
    private AccountSecurityApi securityApi;
    private AccountIdentityApi identityApi;
    private AccountPrivilegeApi privilegeApi;
    private AccountAgreementApi agreementApi;
    private AccountAppAuthApi appAuthApi;
    private OverseaAccountApi mOverseaAccountApi;
    private final ApiFactory mApiFactory;

    public YunAccount() {
        this(null);
    }

    public YunAccount(String moduleName) {
        super(moduleName);
        loginAccountApi = new AccountLoginApi(moduleName);
        updateAccountApi = new AccountUpdateApi(moduleName);
        queryAccountApi = new AccountQueryApi(moduleName);
        thirdAccountApi = new AccountThirdApi(moduleName);
        securityApi = new AccountSecurityApi(moduleName);
        identityApi = new AccountIdentityApi(moduleName);
        privilegeApi = new AccountPrivilegeApi(moduleName);
        agreementApi = new AccountAgreementApi(moduleName);
        appAuthApi = new AccountAppAuthApi(moduleName);
        mOverseaAccountApi = OverseaAccountApi.instance(moduleName);
        // The factory receives this account object and serves the getters below that call
        // createApi.
        mApiFactory = new ApiFactory(this);
    }

    private static String getTypeByServer(String server) {
        if (YunConfig.ACCOUNT_SERVER_CN.equals(server)) {
            return CN;
        } else if ("https://account.example".equals(server)) {
            return I18N;
        }
        return CN;
    }

    public AccountApiV7 getAccountApiV7() {
        return mApiFactory.createApi(AccountApiV7.class);
    }

    public AccountConfigApi getAccountConfigApi() {
        return mApiFactory.createApi(AccountConfigApi.class);
    }

    public AccountNewApi getAccountNewApi() {
        return mApiFactory.createApi(AccountNewApi.class);
    }

    public AccountAgreementApi getAgreementApi() {
        return agreementApi;
    }

    public AccountAppAuthApi getAppAuthApi() {
        return appAuthApi;
    }

    public AccountIdentityApi getIdentityApi() {
        return identityApi;
    }

    public AccountLoginApi getLoginApi() {
        return loginAccountApi;
    }

    public OverseaAccountApi getOverseaAccountApi() {
        return mOverseaAccountApi;
    }

    public PassportApi getPassportApi() {
        return mApiFactory.createApi(PassportApi.class);
    }

    public PassportOverseaApi getPassportOverseaApi() {
        return mApiFactory.createApi(PassportOverseaApi.class);
    }

    public AccountPrivilegeApi getPrivilegeApi() {
        return privilegeApi;
    }

    public AccountQueryApi getQueryApi() {
        return queryAccountApi;
    }

    public AccountSecurityApi getSecurityApi() {
        return securityApi;
    }

    public AccountThirdApi getThirdApi() {
        return thirdAccountApi;
    }

    public AccountUpdateApi getUpdateApi() {
        return updateAccountApi;
    }

    public SmsSafeRegister smsRegister(String phoneNumber, String name, String password, String reqId) throws YunException {
        // A public key is fetched for the phone number first, and the password is RSA-encrypted
        // with it.
        Passkey passkey = thirdAccountApi.getPasskey(phoneNumber);
        byte[] encryptBytes;
        try {
            // The UTF-8 bytes of the password are encrypted and later sent as Base64; a null
            // password or a failed encryption ends up in the catch below.
            encryptBytes = RSA.encryptPublicKey(password.getBytes("UTF-8"), passkey.pass_key);
        } catch (Exception exception) {
            // Hands the failure to ThrowHelper.throwYunException; the null return only follows if
            // that call returns normally.
            ThrowHelper.throwYunException(exception);
            return null;
        }
        return thirdAccountApi.smsSafeRegister(phoneNumber, name, Util.encodeToBase64(encryptBytes), reqId);
    }

    public SmsSafeRegister smsRegister(String phoneNumber, String name, String password) throws YunException {
        // Uses an empty reqId.
        return smsRegister(phoneNumber, name, password, "");
    }


    public SmsSafeRegister smsRegister(String phoneNumber) throws YunException {
        // Sends only the phone number, with no name or password.
        return thirdAccountApi.smsRegister(phoneNumber);
    }

}
