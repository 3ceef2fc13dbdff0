package unnamed;

import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to LoginSignSdkApi.registerNotLoginStatus (register an ssid with no session): (ssid, params) -> LoginApiResult. */
public final class NotLoggedInRegisterReference extends FunctionReferenceImpl implements BinaryCallback {
    public NotLoggedInRegisterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object ssid, Object params) {
        try {
            return ((LoginSignSdkApi.Companion) receiver).registerNotLoginStatus((String) ssid, (String) params);
        } catch (Exception e) {
            throw ApiErrors.<RuntimeException>rethrow(e);
        }
    }
}
