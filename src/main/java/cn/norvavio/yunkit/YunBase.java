/*
 * Base for SDK entry points that carry a module name and create ApiRequest subclasses tagged with
 * it through reflection.
 */
package cn.norvavio.yunkit;

import cn.norvavio.yunkit.api.ApiRequest;

import java.lang.reflect.Constructor;

import unnamed.KeyPairProvider;

public abstract class YunBase {
    private final String mModuleName;

    public YunBase(String moduleName) {
        mModuleName = moduleName;
    }

    public <T extends ApiRequest> T createApi(Class<T> c) {
        try {
            Constructor[] cons = c.getDeclaredConstructors();
            cons[0].setAccessible(true);

            // Uses the public no-argument constructor. Any reflection failure returns null, so
            // callers must check for null.
            ApiRequest api = (ApiRequest) c.newInstance();
            api.setModuleAlias(mModuleName);
            return (T) api;
        } catch (Exception e) {
            return null;
        }
    }

    public KeyPairProvider getKeyPairProvider() {
        return null;
    }

    public AuthCertificateSign getAuthCertificateSign() {
        return null;
    }
}
