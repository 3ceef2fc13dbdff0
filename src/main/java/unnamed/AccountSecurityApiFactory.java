/*
 * Wraps the no-argument constructor of AccountSecurityApi as a Kotlin Function0, so any holder of
 * that function type can build a new instance on each call.
 */
package unnamed;

import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AccountSecurityApiFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared reference object. The constructor arguments only describe the referenced constructor
     * (owner class, name and JVM signature) as FunctionReferenceImpl metadata.
     */
    public static final AccountSecurityApiFactory INSTANCE = new AccountSecurityApiFactory(0, AccountSecurityApi.class, "<init>", "<init>()V", 0);

    public AccountSecurityApiFactory(int token, Class owner, String name, String signature, int flags) {
        super(token, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: every call returns a new object.
        return new AccountSecurityApi();
    }
}
