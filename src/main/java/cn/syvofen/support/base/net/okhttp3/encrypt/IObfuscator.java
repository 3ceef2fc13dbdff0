package cn.syvofen.support.base.net.okhttp3.encrypt;

import cn.syvofen.support.base.net.request.BaseHttpRequest;

public interface IObfuscator {

    byte[] encryptBody(byte[] data);

    byte[] decryptBody(byte[] response);

    String encryptUrlForGet(String url, BaseHttpRequest request);
}
