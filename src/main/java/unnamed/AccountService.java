package unnamed;

import cn.norvavio.moffice.main.api.LoginSdkApi;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The account client; its security API comes from the login SDK's account on first use. */
public final class AccountService {
    public final Lazy securityApi = LazyKt.lazy(LoginSdkApi::provideSecurityApi);
}
