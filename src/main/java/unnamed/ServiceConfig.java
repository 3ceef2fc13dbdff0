package unnamed;

import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import kotlin.jvm.functions.Function0;

/** Creates a service; kind 6 is the account security API. */
public final class ServiceConfig implements Function0 {
    public final int kind;

    public ServiceConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new AccountSecurityApi();
    }
}
