package cn.syvofen.support.base.net.okhttp3.encrypt;

import cn.syvofen.support.base.net.request.BaseHttpRequest;
import cn.syvofen.support.base.net.util.ParamParser;

/**
 * No encryption: bodies pass unchanged and GET params go into the query as they are.
 */
public class DefaultObfuscator implements IObfuscator {

    @Override
    public byte[] encryptBody(byte[] data) {
        return data;
    }

    @Override
    public byte[] decryptBody(byte[] response) {
        return response;
    }

    @Override
    public String encryptUrlForGet(String url, BaseHttpRequest request) {
        return ParamParser.buildGetUrl(url, request.getParams());
    }
}
