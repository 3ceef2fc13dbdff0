package cn.norvavio.yunkit.api.sign;

import cn.norvavio.yunkit.model.session.SignKeyPair;

/**
 * Account-service builder without the app key pair; the key pair given (usually the empty one)
 * decides which headers are added.
 */
public class AccountNotSignReqBuilder extends SignReqBuilder {

    public AccountNotSignReqBuilder(String baseUrl, SignKeyPair keyPair, int requestType) {
        super(baseUrl, keyPair, requestType);
    }

    @Override
    public String getServiceIdentify() {
        return "account";
    }
}
